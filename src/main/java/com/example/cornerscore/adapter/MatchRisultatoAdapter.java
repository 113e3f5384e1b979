/*
 * Supplies the pages of a finished match's tabbed view. Each position gets a newly built fragment
 * that carries the match id, plus the date strings or league data that its page needs. Apart from
 * the fragment classes, the position layout matches the live pager. Position 2 uses
 * FormazioniFragmentLive, the same lineup fragment class as the live pager. getItem returns null
 * for any position above 5, so the totalTabs passed in must be six or less.
 */
package com.example.cornerscore.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.cornerscore.fragment.ClassificaFragment;
import com.example.cornerscore.fragment.DettagliFragment;
import com.example.cornerscore.fragment.EventiFragment;
import com.example.cornerscore.fragment.FormazioniFragmentLive;
import com.example.cornerscore.fragment.InfoFragment;
import com.example.cornerscore.fragment.PartiteFragment;

public class MatchRisultatoAdapter extends FragmentPagerAdapter {

    private final Context myContext;
    int totalTabs;
    /**
     * Stored once and forwarded to each page's fragment on creation, so every page refers to one
     * match and one league.
     */
    String id, strDate, strDateText, idLega, nameLega, flagLega;

    public MatchRisultatoAdapter(Context context, FragmentManager fm, int totalTabs,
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
        // Pages in order: InfoFragment, DettagliFragment, FormazioniFragmentLive, EventiFragment,
        // PartiteFragment, ClassificaFragment. Only ClassificaFragment receives the league id,
        // name and flag.
        switch (position) {
            case 0:
                InfoFragment infoFragment = new InfoFragment(id, strDate, strDateText);
                return infoFragment;
            case 1:
                DettagliFragment dettagliFragment = new DettagliFragment(id, strDate, strDateText);
                return dettagliFragment;
            case 2:
                FormazioniFragmentLive formazioniFragmentLive = new FormazioniFragmentLive(id);
                return formazioniFragmentLive;
            case 3:
                EventiFragment eventiFragment = new EventiFragment(id);
                return eventiFragment;
            case 4:
                PartiteFragment partiteFragment = new PartiteFragment(id, strDate, strDateText);
                return partiteFragment;
            case 5:
                ClassificaFragment classificaFragment = new ClassificaFragment(id, idLega, nameLega, flagLega, strDate, strDateText);
                return classificaFragment;
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        // Returns the caller's tab count unchanged, so it alone decides how many of the six
        // positions are ever requested.
        return totalTabs;
    }
}
