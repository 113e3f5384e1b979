/*
 * Lists the favourite matches kept in the local database. onCreate makes the list view, the
 * database helper and the click handler once. onResume reads every stored row into partita_live
 * objects and sets a fresh adapter, so changes to the stored favourites show whenever the screen
 * comes back to the front.
 */
package com.example.cornerscore.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.example.cornerscore.adapter.PartiteFavoriteAdapterClass;
import com.example.cornerscore.classes.partita_live;
import com.example.cornerscore.utils.DatabaseHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored favourites, read again each time the screen is shown; a row opens the match screen
 * its TYPE calls for, on the match's own date.
 */
public class FavoritesActivity extends FragmentActivity {

    /**
     * Made in onCreate as the whole content view; onResume only swaps its adapter.
     */
    ListView PartiteListView;
    DatabaseHelper myDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDb = new DatabaseHelper(this);
        setContentView(PartiteListView = new ListView(this));
        // The handler is set once and reads the tapped item through the adapter, so it keeps
        // working after onResume replaces the adapter.
        PartiteListView.setOnItemClickListener((parent, v, position, id) -> {
            partita_live partita = (partita_live) parent.getItemAtPosition(position);
            // LocalDate.parse expects the stored date in ISO yyyy-MM-dd form and throws
            // DateTimeParseException otherwise. The result is reformatted in the device locale for
            // the match screen's title.
            TabbedActivity.openMatch(this, partita.partitaType, partita.partitaId, partita.partitaData,
                    LocalDate.parse(partita.partitaData).format(DateTimeFormatter.ofPattern("EEE, dd MMMM yyyy")),
                    partita.partitaLega, partita.partitaLegaName, partita.partitaLegaFlag);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<partita_live> partiteList = new ArrayList<>();
        // try-with-resources closes the cursor even when a column read throws partway through the
        // rows.
        try (Cursor res = myDb.getAllRows()) {
            while (res.moveToNext()) {
                partita_live partita = new partita_live();
                // Only the id is read as an int; every other column goes through text as a string.
                partita.partitaId = res.getInt(res.getColumnIndex(DatabaseHelper.ID));
                partita.partitaLega = text(res, DatabaseHelper.ID_LEGA);
                partita.partitaLegaName = text(res, DatabaseHelper.NAME_LEGA);
                partita.partitaLegaFlag = text(res, DatabaseHelper.FLAG_LEGA);
                partita.partitaData = text(res, DatabaseHelper.DATA);
                partita.partitaOrario = text(res, DatabaseHelper.ORARIO);
                // insertFav's callers pass the match status in the TIME slot.
                partita.partitaStatus = text(res, DatabaseHelper.TIME);
                partita.partitaHome = text(res, DatabaseHelper.HOME);
                partita.partitaAway = text(res, DatabaseHelper.AWAY);
                partita.partitaHomeGol = text(res, DatabaseHelper.HOME_GOL);
                partita.partitaAwayGol = text(res, DatabaseHelper.AWAY_GOL);
                partita.partitaHomeCorner = text(res, DatabaseHelper.HOME_CORNER);
                partita.partitaAwayCorner = text(res, DatabaseHelper.AWAY_CORNER);
                partita.partitaHomeFlag = text(res, DatabaseHelper.HOME_FLAG);
                partita.partitaAwayFlag = text(res, DatabaseHelper.AWAY_FLAG);
                partita.partitaType = text(res, DatabaseHelper.TYPE);
                partita.partitaHomeRC = text(res, DatabaseHelper.HOME_RED);
                partita.partitaAwayRC = text(res, DatabaseHelper.AWAY_RED);
                partiteList.add(partita);
            }
        }
        // A new adapter on each resume replaces the rows read last time rather than adding to
        // them.
        PartiteListView.setAdapter(new PartiteFavoriteAdapterClass(partiteList, this));
    }

    /**
     * Looks the column up by name on each call. getColumnIndex gives -1 for an unknown name, which
     * makes getString throw.
     */
    static String text(Cursor res, String column) {
        return res.getString(res.getColumnIndex(column));
    }
}
