/*
 * Builds the finished match screen from its launching intent. onCreate reads every extra once and
 * hands them to the adapter before TabbedActivity.setupPager lays out the title, the tabs and the
 * pager.
 */
package com.example.cornerscore.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.cornerscore.adapter.MatchRisultatoAdapter;

/**
 * The finished match screen: its tabs in MatchRisultatoAdapter's order, for the match in the "id" extra.
 */
public class DettaglioMatchRisultatoActivity extends TabbedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setupPager, because the base activity has to be created before its
        // content view is set.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setupPager(intent.getStringExtra("dateT"), new MatchRisultatoAdapter(this, getSupportFragmentManager(), 6,
                        intent.getStringExtra("id"), intent.getStringExtra("date"), intent.getStringExtra("dateT"),
                        intent.getStringExtra("idLega"), intent.getStringExtra("nameLega"), intent.getStringExtra("flagLega")),
                "Info", "Details", "Line-ups", "Events", "Matches", "Table");
    }
}
