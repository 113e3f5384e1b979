/*
 * Shows one switch per notification setting. Each switch is checked from the settings table and
 * writes its new value straight back through DatabaseHelper when toggled.
 */
package com.example.cornerscore.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.example.cornerscore.utils.DatabaseHelper;

import java.util.function.IntConsumer;

/**
 * One switch per notification kind, showing the settings row and writing each change back.
 */
public class SettingsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseHelper myDb = new DatabaseHelper(this);
        // The three arrays are parallel: index i ties a label, its column and its update method,
        // so they must keep the same order and length.
        String[] labels = {"Match start", "Goal", "Corner kicks", "Cards", "Half time", "Full time"};
        String[] columns = {DatabaseHelper.START_SETTINGS, DatabaseHelper.GOL_SETTINGS, DatabaseHelper.CORNER_SETTINGS,
                DatabaseHelper.CARD_SETTINGS, DatabaseHelper.HALF_SETTINGS, DatabaseHelper.FULL_SETTINGS};
        IntConsumer[] writes = {myDb::updateNotificationStart, myDb::updateNotificationGoal, myDb::updateNotificationCorner,
                myDb::updateNotificationCards, myDb::updateNotificationHalf, myDb::updateNotificationFull};

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Reads the settings row whose ID_SETTINGS is 1, and try-with-resources closes the cursor
        // once the switches are built.
        try (Cursor res = myDb.getReadableDatabase().rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_NAME_SETTINGS
                + " WHERE " + DatabaseHelper.ID_SETTINGS + "=?", new String[]{"1"})) {
            res.moveToFirst();
            for (int i = 0; i < labels.length; i++) {
                Switch notification = new Switch(this);
                notification.setText(labels[i]);
                // Only a stored 1 shows as on; any other value shows as off.
                notification.setChecked(res.getInt(res.getColumnIndex(columns[i])) == 1);
                IntConsumer write = writes[i];
                // The listener is attached after setChecked, so setting the initial state writes
                // nothing. Each toggle stores 1 or 0.
                notification.setOnCheckedChangeListener((button, checked) -> write.accept(checked ? 1 : 0));
                layout.addView(notification);
            }
        }
        setContentView(layout);
    }
}
