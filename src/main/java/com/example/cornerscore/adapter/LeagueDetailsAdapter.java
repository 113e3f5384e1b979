/*
 * Supplies the fragments of a league detail pager, passing the strings given to the constructor on
 * to each tab's fragment. FragmentPagerAdapter calls getItem only for a tab whose fragment the
 * FragmentManager does not already hold, so each call here builds a new fragment. getCount returns
 * the tab count the caller supplied.
 */
package com.example.cornerscore.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.cornerscore.fragment.InfoPortalFragment;
import com.example.cornerscore.fragment.ResultsFragment;
import com.example.cornerscore.fragment.TableFragment;

public class LeagueDetailsAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;
    String id, strDate, strDateText, name, flag;

    public LeagueDetailsAdapter(Context context, FragmentManager fm, int totalTabs, String id, String strDate,
                                String strDateText, String name, String flag) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.id = id;
        this.strDate = strDate;
        this.strDateText = strDateText;
        this.name = name;
        this.flag = flag;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Tab 0 is the table, tab 1 is the results for the given date, and tab 2 is the info
        // portal. Positions from 3 up return null, while getCount reports whatever totalTabs
        // holds.
        switch (position) {
            case 0:
                return new TableFragment(id, name, flag);
            case 1:
                return new ResultsFragment(id, strDate, strDateText);
            case 2:
                return new InfoPortalFragment(id);
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }
}
