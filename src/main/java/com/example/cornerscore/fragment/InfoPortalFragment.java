/*
 * Shows one of three per-league statistics lists in a child container and swaps between them when
 * the buttons are tapped. The league id is kept in the argument bundle, read back in onCreateView
 * and handed to each child fragment it creates.
 */
package com.example.cornerscore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cornerscore.R;

/**
 * A league's per-team statistics: goals, corners or cards for the league id, one at a time, picked
 * with the three buttons. Goals show first.
 */
public class InfoPortalFragment extends Fragment {

    String id;

    public InfoPortalFragment() {
    }

    /**
     * Keeps the id in the arguments rather than only in a field, because a fragment the system
     * recreates is built through the empty constructor and gets back only its bundle.
     */
    public InfoPortalFragment(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        id = args.getString("id");
        View v = inflater.inflate(R.layout.fragment_info_portal, container, false);
        v.findViewById(R.id.portalGol).setOnClickListener(b -> show(new GolFragment(id)));
        v.findViewById(R.id.portalCorner).setOnClickListener(b -> show(new CornerFragment(id)));
        v.findViewById(R.id.portalCard).setOnClickListener(b -> show(new CardFragment(id)));
        // Goals are shown on every onCreateView, replacing whatever child the container held.
        show(new GolFragment(id));
        return v;
    }

    void show(Fragment fragment) {
        // replace keeps one child in the container at a time; commit runs later on the main
        // looper, so the new list appears after it idles.
        getChildFragmentManager().beginTransaction().replace(R.id.portalContent, fragment).commit();
    }
}
