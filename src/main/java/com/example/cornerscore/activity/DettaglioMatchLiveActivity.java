/*
 * Builds the live match screen from its launching intent. onCreate reads every extra once and
 * passes them to the adapter, then TabbedActivity.setupPager lays out the title, the tab row and
 * the pager.
 */
package com.example.cornerscore.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.cornerscore.adapter.MatchLiveAdapter;

/**
 * The live match screen: its tabs in MatchLiveAdapter's order, for the match in the "id" extra.
 */
public class DettaglioMatchLiveActivity extends TabbedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The title is the dateT text, and the titles pair with the adapter's pages by position.
        setupPager(intent.getStringExtra("dateT"), new MatchLiveAdapter(this, getSupportFragmentManager(), 6,
                        intent.getStringExtra("id"), intent.getStringExtra("date"), intent.getStringExtra("dateT"),
                        intent.getStringExtra("idLega"), intent.getStringExtra("nameLega"), intent.getStringExtra("flagLega")),
                "Info", "Details", "Line-ups", "Events", "Matches", "Table");
    }
}
