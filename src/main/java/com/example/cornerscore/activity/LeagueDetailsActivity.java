package com.example.cornerscore.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.cornerscore.adapter.LeagueDetailsAdapter;

/**
 * A league's screen: its name over the table, results and statistics tabs, in LeagueDetailsAdapter's
 * order, opened with the league screen's extras.
 */
public class LeagueDetailsActivity extends TabbedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // This screen is titled with the league's name, not the date. It has three pages, so the
        // count 3 and the three titles follow LeagueDetailsAdapter's order together.
        setupPager(intent.getStringExtra("nameLega"), new LeagueDetailsAdapter(this, getSupportFragmentManager(), 3,
                        intent.getStringExtra("idLega"), intent.getStringExtra("date"), intent.getStringExtra("dateT"),
                        intent.getStringExtra("nameLega"), intent.getStringExtra("flagLega")),
                "Table", "Results", "Stats");
    }
}
