/*
 * Checks DatabaseHelper's favourites, row ordering, notification switches, event markers and
 * settings table on Robolectric's SQLite, with a fresh database in each test.
 */
package com.example.cornerscore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Only id, type, date, time and the goal switch vary; every other switch is 1 and the minute
     * is "45'"; returns insertFav's result.
     */
    private boolean fav(int id, String type, String data, String orario, int goal) {
        return db.insertFav("tok", id, "135", "Serie A", "flag_italia", data, orario, "45'", "Alpha FC", "Beta United",
                "1", "0", "3", "2", "h.png", "a.png", type, "", "", 1, goal, 1, 1, 1, 1, 1);
    }

    @Test
    public void favouritesAreStoredOnceAndRemovedOnce() {
        assertTrue(fav(10, "LIVE", "2026-12-12", "15:00", 1));
        assertTrue(db.isFav(10));
        try (Cursor c = db.leggiPartita(10)) {
            assertTrue(c.moveToFirst());
            assertEquals("Alpha FC", c.getString(c.getColumnIndexOrThrow(DatabaseHelper.HOME)));
            assertEquals("45'", c.getString(c.getColumnIndexOrThrow(DatabaseHelper.TIME)));
        }
        // Inserting an id that is already stored returns false, and a second removal returns false
        // once the row is gone.
        assertFalse(fav(10, "LIVE", "2026-12-12", "15:00", 1));
        assertTrue(db.removeFav(10, "tok"));
        assertFalse(db.removeFav(10, "tok"));
        assertFalse(db.isFav(10));
    }

    @Test
    public void rowsAreOrderedByTypeDateAndTimeAndPlayingLeavesOutResults() {
        fav(5, "TEMP", "2026-12-13", "18:00", 1);
        fav(6, "LIVE", "2026-12-12", "20:45", 1);
        fav(7, "LIVE", "2026-12-12", "15:00", 1);
        fav(8, "RESULT", "2026-12-11", "15:00", 1);
        // LIVE rows come first, earlier kick-off first (7 at 15:00 before 6 at 20:45), then
        // RESULT, then TEMP, matching an ascending sort on the type text.
        assertEquals(List.of(7, 6, 8, 5), ids(db.getAllRows()));
        // The playing list leaves out the RESULT row 8.
        assertEquals(List.of(5, 6, 7), ids(db.getAllRowsPlaying()));
    }

    @Test
    public void notificationChecksFollowTheMatchFlags() {
        fav(11, "LIVE", "2026-12-12", "15:00", 0);
        assertTrue(db.notificationStart(11));
        // Goal was stored as 0 while start and full time are 1; an unknown match gives false
        // rather than failing.
        assertFalse(db.notificationGoal(11));
        assertTrue(db.notificationFull(11));
        assertFalse(db.notificationStart(99));
    }

    @Test
    public void eventsMarkTheStartAndAreFoundById() {
        assertFalse(db.hasStarted(12));
        db.insertEvent(12, 501, "Goal");
        assertTrue(db.isEventPresent(501));
        // An ordinary event is not the start; only the start marker, inserted here with event id
        // 0, marks it, and only for its own match.
        assertFalse(db.hasStarted(12));
        db.insertEvent(12, 0, "Match Started");
        assertTrue(db.hasStarted(12));
        assertFalse(db.hasStarted(13));
    }

    @Test
    public void settingsAreInitialisedOnce() {
        assertFalse(db.hasSettings());
        db.init_settings();
        db.init_settings();
        assertTrue(db.hasSettings());
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_NAME_SETTINGS, null)) {
            // A second init_settings must not add a second row.
            assertEquals(1, c.getCount());
        }
    }

    private static List<Integer> ids(Cursor c) {
        List<Integer> ids = new ArrayList<>();
        while (c.moveToNext()) ids.add(c.getInt(0));
        c.close();
        return ids;
    }
}
