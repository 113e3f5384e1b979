/*
 * Supplies the pages of a live match's tabbed view. Each page position creates a new fragment and
 * passes it the match id. Depending on the page, it also passes the two date strings and the
 * league id, name and flag stored at construction. getCount reports the tab count given by the
 * caller, but getItem builds fragments only for positions 0 to 5 and returns null beyond them.
 * That count must therefore be six or less.
 */
package com.example.cornerscore.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.cornerscore.fragment.ClassificaFragmentLive;
import com.example.cornerscore.fragment.DettagliFragmentLive;
import com.example.cornerscore.fragment.EventiFragmentLive;
import com.example.cornerscore.fragment.FormazioniFragmentLive;
import com.example.cornerscore.fragment.InfoFragmentLive;
import com.example.cornerscore.fragment.PartiteFragmentLive;

public class MatchLiveAdapter extends FragmentPagerAdapter {

    private final Context myContext;
    int totalTabs;
    /**
     * Kept unchanged for the adapter's life and forwarded to each fragment as it is created, so
     * every page shows the same match and league.
     */
    String id, strDate, strDateText, idLega, nameLega, flagLega;

    public MatchLiveAdapter(Context context, FragmentManager fm, int totalTabs,
                            String id, String strDate, String strDateText, String idLega , String nameLega, String flagLega) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.id = id;
        this.strDate = strDate;
        this.strDateText = strDateText;
        this.idLega = idLega;
        this.nameLega = nameLega;
        this.flagLega = flagLega;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Case order is page order: InfoFragmentLive, DettagliFragmentLive,
        // FormazioniFragmentLive, EventiFragmentLive, PartiteFragmentLive, ClassificaFragmentLive.
        // Only ClassificaFragmentLive receives the league fields, and the lineup and event pages
        // get the id alone.
        switch (position) {
            case 0:
                InfoFragmentLive infoFragment = new InfoFragmentLive(id, strDate, strDateText);
                return infoFragment;
            case 1:
                DettagliFragmentLive dettagliFragment = new DettagliFragmentLive(id, strDate, strDateText);
                return dettagliFragment;
            case 2:
                FormazioniFragmentLive formazioniFragmentLive = new FormazioniFragmentLive(id);
                return formazioniFragmentLive;
            case 3:
                EventiFragmentLive eventiFragmentLive = new EventiFragmentLive(id);
                return eventiFragmentLive;
            case 4:
                PartiteFragmentLive partiteFragmentLive = new PartiteFragmentLive(id, strDate, strDateText);
                return partiteFragmentLive;
            case 5:
                ClassificaFragmentLive classificaFragmentLive = new ClassificaFragmentLive(id, idLega, nameLega, flagLega, strDate, strDateText);
                return classificaFragmentLive;
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        // Taken as given from the constructor and not checked against the six pages that getItem
        // can build.
        return totalTabs;
    }
}
