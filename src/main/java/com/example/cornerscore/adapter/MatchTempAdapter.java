/*
 * Supplies the four pages of a match's tabbed view built from InfoFragmentTemp,
 * PartiteFragmentTemp, ClassificaFragmentTemp and StatsFragment. Each page fragment is created new
 * on request from the match id, the date strings and, for the standings page, the league fields.
 * Any position above 3 yields null, so totalTabs must be four or less.
 */
package com.example.cornerscore.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.cornerscore.fragment.ClassificaFragmentTemp;
import com.example.cornerscore.fragment.InfoFragmentTemp;
import com.example.cornerscore.fragment.PartiteFragmentTemp;
import com.example.cornerscore.fragment.StatsFragment;

public class MatchTempAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;
    /**
     * Constructor values held for the adapter's life and copied into each fragment it creates.
     */
    String id, strDate, strDateText, idLega, nameLega, flagLega;

    public MatchTempAdapter(Context context, FragmentManager fm, int totalTabs,
                            String id, String strDate, String strDateText, String idLega , String nameLega, String flagLega) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.id = id;
        this.strDate = strDate;
        this.strDateText = strDateText;
        this.idLega =  idLega;
        this.nameLega = nameLega;
        this.flagLega = flagLega;
    }

    // this is for load fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Position order fixes page order. ClassificaFragmentTemp is the only page given idLega,
        // nameLega and flagLega.
        switch (position) {
            case 0:
                InfoFragmentTemp infoFragment = new InfoFragmentTemp(id, strDate, strDateText);
                return infoFragment;
            case 1:
                PartiteFragmentTemp partiteFragment = new PartiteFragmentTemp(id, strDate, strDateText);
                return partiteFragment;
            case 2:
                ClassificaFragmentTemp classificaFragment = new ClassificaFragmentTemp(id,  idLega, nameLega, flagLega, strDate, strDateText);
                return classificaFragment;
            case 3:
                StatsFragment statsFragment = new StatsFragment(id, strDate, strDateText);
                return statsFragment;
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        // Whatever count the caller supplied; getItem can serve only positions 0 to 3.
        return totalTabs;
    }
}
