/*
 * Builds the scheduled match screen from its launching intent. onCreate reads the extras once and
 * passes them, with four tab titles, to TabbedActivity.setupPager.
 */
package com.example.cornerscore.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.cornerscore.adapter.MatchTempAdapter;

/**
 * The scheduled match screen: its tabs in MatchTempAdapter's order, for the match in the "id" extra.
 */
public class DettaglioMatchTempActivity extends TabbedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // There are only four titles here, against six on the live and result screens, and the 4
        // passed to the adapter matches that count.
        setupPager(intent.getStringExtra("dateT"), new MatchTempAdapter(this, getSupportFragmentManager(), 4,
                        intent.getStringExtra("id"), intent.getStringExtra("date"), intent.getStringExtra("dateT"),
                        intent.getStringExtra("idLega"), intent.getStringExtra("nameLega"), intent.getStringExtra("flagLega")),
                "Info", "Matches", "Table", "Stats");
    }
}
