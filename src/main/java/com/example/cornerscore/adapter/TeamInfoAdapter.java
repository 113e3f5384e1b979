/*
 * Supplies team tabs to a ViewPager, creating a results, schedule or table fragment for positions
 * 0, 1 and 2, each built with the same id, date strings and context.
 */
package com.example.cornerscore.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.cornerscore.fragment.ResultsTeamFragment;
import com.example.cornerscore.fragment.ScheduleTeamFragment;
import com.example.cornerscore.fragment.TableTeamFragment;

public class TeamInfoAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;
    String id;
    String strDate;
    String strDateText;

    public TeamInfoAdapter(Context c, FragmentManager fm, int totalTabs, String id, String strDate, String strDateText) {
        super(fm);
        myContext = c;
        this.totalTabs = totalTabs;
        this.id = id;
        this.strDate = strDate;
        this.strDateText = strDateText;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 have a fragment; the pager asks only for positions below getCount,
        // which is totalTabs as passed in.
        switch (position) {
            case 0:
                ResultsTeamFragment resultsTab = new ResultsTeamFragment(id, strDate, strDateText, myContext);
                return resultsTab;
            case 1:
                ScheduleTeamFragment scheduleTab = new ScheduleTeamFragment(id, strDate, strDateText, myContext);
                return scheduleTab;
            case 2:
                TableTeamFragment tableTab = new TableTeamFragment(id, strDate, strDateText, myContext);
                return tableTab;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The tab count comes from the caller, not from the cases in getItem.
        return totalTabs;
    }

}
