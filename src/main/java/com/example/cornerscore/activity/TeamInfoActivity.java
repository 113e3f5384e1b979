package com.example.cornerscore.activity;

import android.os.Bundle;

import com.example.cornerscore.adapter.TeamInfoAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A team's screen: its name over the results, schedule and table tabs. Nobody passes a date, so it
 * takes today's, formatted as the services format theirs.
 */
public class TeamInfoActivity extends TabbedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Date today = new Date();
        // The title comes from the "name" extra. Both date strings come from the same Date, so
        // they name one day. The three pages match the three titles.
        setupPager(getIntent().getStringExtra("name"), new TeamInfoAdapter(this, getSupportFragmentManager(), 3,
                        getIntent().getStringExtra("id"), new SimpleDateFormat("yyyy-MM-dd").format(today),
                        new SimpleDateFormat("EEE, dd MMMM yyyy").format(today)),
                "Results", "Schedule", "Table");
    }
}
