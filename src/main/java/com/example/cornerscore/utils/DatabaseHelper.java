/*
 * Keeps favourite football matches on the device in a SQLite database with three tables: one row
 * per match holding its live score fields and per-match notification flags, an events table keyed
 * by match and event id, and a settings table of global notification switches. Adding or removing
 * a favourite also sends a GET request with the match id and device token through a static Volley
 * queue, but only the local write decides the return value. Each boolean check runs a query and
 * reports only whether any row matched, then closes its cursor. The three row-reading methods hand
 * an open cursor to the caller. The settings update methods change nothing until init_settings has
 * inserted row 1, which hasSettings detects.
 */
package com.example.cornerscore.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used only to build the shared Volley request queue the first time a favourite is added or
     * removed.
     */
    private Context context;
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    public static final String DATABASE_NAME = "favorites.db";
    // Table Name
    public static final String TABLE_NAME = "favourites_matches";
    /**
     * Events are linked to a match only through ID_MATCH, with no foreign key, so removing a
     * favourite leaves its event rows in place.
     */
    public static final String TABLE_NAME_EVENTS = "favourites_matches_events";
    /**
     * Holds global switches that the settings update methods write. The per-match notification
     * checks read the flags in the matches table instead.
     */
    public static final String TABLE_NAME_SETTINGS = "favourites_matches_settings";
    // Table columns
    public static final String ID = "ID";
    public static final String ID_LEGA = "ID_LEGA";
    public static final String NAME_LEGA = "NAME_LEGA";
    public static final String FLAG_LEGA = "FLAG_LEGA";
    public static final String DATA  = "DATA";
    public static final String ORARIO = "ORARIO";
    public static final String TIME = "TIME";
    public static final String HOME = "HOME";
    public static final String AWAY = "AWAY";
    /**
     * Goals, corners and red cards are TEXT columns, so they keep whatever strings callers pass
     * and compare and sort as text.
     */
    public static final String HOME_GOL = "HOME_GOL";
    public static final String AWAY_GOL = "AWAY_GOL";
    public static final String HOME_CORNER = "HOME_CORNER";
    public static final String AWAY_CORNER = "AWAY_CORNER";
    public static final String HOME_FLAG = "HOME_FLAG";
    public static final String AWAY_FLAG = "AWAY_FLAG";
    public static final String TYPE = "TYPE";
    public static final String HOME_RED = "HOME_RED";
    public static final String AWAY_RED = "AWAY_RED";
    /**
     * Per-match flags are stored as INT, and the notification checks count a flag as on only when
     * it equals exactly 1.
     */
    public static final String FAV_MATCH_START = "FAV_MATCH_START";
    public static final String FAV_MATCH_GOL = "FAV_MATCH_GOL";
    public static final String FAV_MATCH_CORNER = "FAV_MATCH_CORNER";
    public static final String FAV_MATCH_YELLOW_CARD = "FAV_MATCH_YELLOW_CARD";
    public static final String FAV_MATCH_RED_CARD = "FAV_MATCH_RED_CARD";
    public static final String FAV_MATCH_HT = "FAV_MATCH_HT";
    public static final String FAV_MATCH_FT = "FAV_MATCH_FT";
    // Events table columns
    public static final String ID_MATCH = "ID_MATCH";
    public static final String ID_EVENT = "ID_EVENT";
    public static final String TEXT_EVENT = "TEXT_EVENT";
    // Settings table columns
    public static final String ID_SETTINGS = "ID";
    /**
     * Mirrors the per-match flags, except that yellow and red cards share the single CARD switch.
     */
    public static final String START_SETTINGS = "START";
    public static final String GOL_SETTINGS = "GOL";
    public static final String CORNER_SETTINGS = "CORNER";
    public static final String CARD_SETTINGS = "CARD";
    public static final String HALF_SETTINGS = "HALF_TIME";
    public static final String FULL_SETTINGS = "FULL_TIME";

    /**
     * Built by the first insertFav or removeFav call and shared by every helper after it.
     */
    static RequestQueue queue;

    public DatabaseHelper(Context context) {
        // Passing the version makes SQLiteOpenHelper call onCreate for a new file and onUpgrade
        // when the stored version is lower than this one.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // ID is an integer PRIMARY KEY without AUTOINCREMENT, so the caller's match id becomes the
        // rowid. Inserting the same id twice fails, and insertFav then returns false.
        String CREATE_FAVOURITES_MATCHES = "CREATE table " + TABLE_NAME + " " +
                "(" + ID + " integer PRIMARY KEY," + ID_LEGA + " TEXT,"  + NAME_LEGA + " TEXT," + FLAG_LEGA + " TEXT,"
                + DATA + " TEXT," + ORARIO + " TEXT," + TIME + " TEXT,"
                + HOME + " TEXT," + AWAY + " TEXT,"
                + HOME_GOL + " TEXT," + AWAY_GOL + " TEXT,"
                + HOME_CORNER + " TEXT," + AWAY_CORNER + " TEXT,"
                + HOME_FLAG + " TEXT," + AWAY_FLAG + " TEXT,"
                + TYPE + " TEXT,"
                + HOME_RED + " TEXT," + AWAY_RED + " TEXT,"
                + FAV_MATCH_START + " INT,"
                + FAV_MATCH_GOL + " INT,"
                + FAV_MATCH_CORNER + " INT,"
                + FAV_MATCH_YELLOW_CARD + " INT,"
                + FAV_MATCH_RED_CARD + " INT, "
                + FAV_MATCH_HT + " INT, "
                + FAV_MATCH_FT + " INT)";
        db.execSQL(CREATE_FAVOURITES_MATCHES);
        // ID autoincrements here, so callers never supply it. Nothing makes the (ID_MATCH,
        // ID_EVENT) pair unique, so the same event can be stored twice.
        String CREATE_FAVOURITES_EVENTS = "CREATE table " + TABLE_NAME_EVENTS + " " +
                "(" + ID + " integer PRIMARY KEY AUTOINCREMENT,"
                + ID_MATCH + " INT,"
                + ID_EVENT + " INT,"
                + TEXT_EVENT + " TEXT)";
        db.execSQL(CREATE_FAVOURITES_EVENTS);
        String CREATE_FAVOURITES_SETTINGS = "CREATE table " + TABLE_NAME_SETTINGS + " " +
                "(" + ID + " integer PRIMARY KEY,"
                + START_SETTINGS + " INT,"
                + GOL_SETTINGS + " INT,"
                + CORNER_SETTINGS + " INT,"
                + CARD_SETTINGS + " INT,"
                + HALF_SETTINGS + " INT,"
                + FULL_SETTINGS + " INT)";
        db.execSQL(CREATE_FAVOURITES_SETTINGS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping all three tables deletes every favourite, event and setting on a version
        // change. The settings row then has to be recreated by init_settings.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_EVENTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_SETTINGS);
        // Rebuilds the empty schema so the helper is usable again right after the drop.
        onCreate(db);
    }

    public boolean insertFav (String deviceToken, int id, String id_lega, String name_lega, String flag_lega, String data, String orario, String time, String home, String away, String home_gol, String away_gol, String home_corner, String away_corner, String home_flag, String away_flag, String type, String home_red, String away_red,
                              int fav_match_start, int fav_match_gol, int fav_match_corner, int fav_match_yellow_card, int fav_match_red_card, int fav_match_ht, int fav_match_ft)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ID, id);
        contentValues.put(ID_LEGA, id_lega);
        contentValues.put(NAME_LEGA, name_lega);
        contentValues.put(FLAG_LEGA, flag_lega);
        contentValues.put(DATA, data);
        contentValues.put(ORARIO, orario);
        contentValues.put(TIME, time);
        contentValues.put(HOME, home);
        contentValues.put(AWAY, away);
        contentValues.put(HOME_GOL, home_gol);
        contentValues.put(AWAY_GOL, away_gol);
        contentValues.put(HOME_CORNER, home_corner);
        contentValues.put(AWAY_CORNER, away_corner);
        contentValues.put(HOME_FLAG, home_flag);
        contentValues.put(AWAY_FLAG, away_flag);
        contentValues.put(TYPE, type);
        contentValues.put(HOME_RED, home_red);
        contentValues.put(AWAY_RED, away_red);
        contentValues.put(FAV_MATCH_START, fav_match_start);
        contentValues.put(FAV_MATCH_GOL, fav_match_gol);
        contentValues.put(FAV_MATCH_CORNER, fav_match_corner);
        contentValues.put(FAV_MATCH_YELLOW_CARD, fav_match_yellow_card);
        contentValues.put(FAV_MATCH_RED_CARD, fav_match_red_card);
        contentValues.put(FAV_MATCH_HT, fav_match_ht);
        contentValues.put(FAV_MATCH_FT, fav_match_ft);
        // db.insert reports failure, such as a duplicate ID, by returning -1 rather than throwing.
        long result = db.insert(TABLE_NAME, null, contentValues);
        Log.i("Service status", "Match inserito: " + result);

        String url = "http://api.example/app/add_favorites.php?id=" + id + "&deviceToken=" + deviceToken;
        // Built lazily from this helper's context. Later helpers reuse the same queue even if they
        // hold a different context.
        if (queue == null) queue = Volley.newRequestQueue(context);

        // Both listeners are empty, so the server's answer and any network error are never seen by
        // callers.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) { }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) { }
        });
        // The request is queued whatever the insert returned, so the server is told about the
        // favourite even when the local row was not written.
        queue.add(request);

        // The result reflects only the local insert. For example, a duplicate id gives -1 and
        // false, even though the request above was still sent.
        if (result == -1) return false;
        else return true;
    }

    /**
     * Writes row ID 1 with every switch set to 1. A second call hits the primary key, db.insert
     * returns -1 without throwing, and the existing row is left unchanged.
     */
    public void init_settings () {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ID_SETTINGS, 1);
        contentValues.put(START_SETTINGS, 1);
        contentValues.put(GOL_SETTINGS, 1);
        contentValues.put(CORNER_SETTINGS, 1);
        contentValues.put(CARD_SETTINGS, 1);
        contentValues.put(HALF_SETTINGS, 1);
        contentValues.put(FULL_SETTINGS, 1);
        db.insert(TABLE_NAME_SETTINGS, null, contentValues);

        Log.v("SETTINGS: ", "INSERITI");
    }

    /**
     * Returns false only when SQLite rejects the insert. Because nothing is unique apart from the
     * generated ID, duplicate events are accepted.
     */
    public boolean insertEvent (int id_match, int id_event, String text_event)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ID_MATCH, id_match);
        contentValues.put(ID_EVENT, id_event);
        contentValues.put(TEXT_EVENT, text_event);
        long result = db.insert(TABLE_NAME_EVENTS, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Only the live fields change; league, teams, date and the notification flags keep their
     * inserted values. If the id is not stored, no row is touched and the method returns false.
     */
    public boolean updateMatch (int id, String time, String homeGol, String awayGol, String cornerCasa, String cornerFuori, String type, String redCardHome, String redCardAway)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TIME, time);
        contentValues.put(HOME_GOL, homeGol);
        contentValues.put(AWAY_GOL, awayGol);
        contentValues.put(HOME_CORNER, cornerCasa);
        contentValues.put(AWAY_CORNER, cornerFuori);
        contentValues.put(HOME_RED, redCardHome);
        contentValues.put(AWAY_RED, redCardAway);
        contentValues.put(TYPE, type);
        // The where clause is built from an int, so it selects at most the one row whose primary
        // key equals id.
        long result = db.update(TABLE_NAME, contentValues,"ID=" +id, null );
        if (result == 0) return false;
        else return true;
    }

    public boolean isFav (int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The %s wraps id in quotes. SQLite applies the ID column's integer affinity to the text
        // literal, so '7' still matches the row with ID 7.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + ID + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean hasSettings () {
        SQLiteDatabase db = this.getReadableDatabase();
        // Looks only for the row with ID 1, the single row init_settings inserts. Any other row in
        // this table does not count.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME_SETTINGS + " WHERE " + ID + "='%s'", 1), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            Log.v("SETTINGS: ", "ESISTENTI");
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean hasStarted(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // A favourite counts as started once an event row with ID_EVENT 0 exists for its ID_MATCH.
        // For example, after insertEvent(5, 0, text), hasStarted(5) returns true.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME_EVENTS + " WHERE ID_EVENT=0 AND " + ID_MATCH + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean isEventPresent (int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Filters on ID_EVENT alone, so an event id stored under any match makes this return true.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME_EVENTS + " WHERE " + ID_EVENT + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean removeFav(int id, String deviceToken)
    {
        // Unlike insertFav, the removal request is queued before the local change, and it is sent
        // whether or not the match is stored.
        if (queue == null) queue = Volley.newRequestQueue(context);
        String url = "http://api.example/app/remove_favorites.php?id=" + id + "&deviceToken=" + deviceToken;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) { }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) { }
        });
        queue.add(request);

        SQLiteDatabase db = this.getWritableDatabase();
        // delete returns the number of rows removed. Since ID is the primary key that is 0 or 1,
        // so true means the favourite existed. Its rows in the events table stay.
        return db.delete(TABLE_NAME, "ID=" +id, null) != 0;
    }

    public Cursor getAllRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Sorting is done on TEXT columns, so each key compares as a string. The caller owns the
        // returned cursor and must close it.
        Cursor cursore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " ORDER BY " + TYPE + " ASC," + DATA + " ASC," + ORARIO + " ASC", null), null);
        return cursore;
    }

    public Cursor getAllRowsPlaying() {
        SQLiteDatabase db = this.getReadableDatabase();
        // A row whose TYPE is NULL is left out as well, because comparing NULL with != yields
        // NULL, not true.
        Cursor cursore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + TYPE + "!='RESULT'", null), null);
        return cursore;
    }

    public Cursor leggiPartita(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns an open cursor with zero or one row, because ID is the primary key. The caller
        // checks for emptiness and closes it.
        Cursor cursore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + ID + "='%s'", id), null);
        return cursore;
    }

    public boolean notificationStart(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // True only when the match is stored and its start flag is exactly 1. A missing match and
        // a flag of 0 both give false.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + FAV_MATCH_START + "=1 AND " + ID + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean notificationGoal(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same pattern as notificationStart, applied to the goal flag of the given match.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + FAV_MATCH_GOL + "=1 AND " + ID + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean notificationCorner(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same pattern, applied to the corner flag.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + FAV_MATCH_CORNER + "=1 AND " + ID + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean notificationYellowCard(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The query string is built before running it so the same text can be logged below.
        String query = String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + FAV_MATCH_YELLOW_CARD + "=1 AND " + ID + "='%s'", id);
        Cursor contatore = db.rawQuery(query, null);
        Log.i("Service status", "Notifica yellow card: " + query);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean notificationRedCard(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same pattern as the yellow card check, applied to the red card flag.
        String query = String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + FAV_MATCH_RED_CARD + "=1 AND " + ID + "='%s'", id);
        Log.i("Service status", "Notifica red card: " + query);
        Cursor contatore = db.rawQuery(query, null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean notificationHalf(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same pattern, applied to the half-time flag.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + FAV_MATCH_HT + "=1 AND " + ID + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean notificationFull(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same pattern, applied to the full-time flag.
        Cursor contatore = db.rawQuery(String.format("SELECT * FROM " + TABLE_NAME + " WHERE " + FAV_MATCH_FT + "=1 AND " + ID + "='%s'", id), null);
        if (contatore.getCount() > 0) {
            contatore.close();
            return true;
        } else {
            contatore.close();
            return false;
        }
    }

    public boolean updateNotificationStart (int value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(START_SETTINGS, value);
        // The null where clause updates every row of the settings table. With only row 1 stored
        // that is exactly the one settings row, and with no row stored nothing changes.
        long result = db.update(TABLE_NAME_SETTINGS, contentValues,null, null );
        if (result == -1) return false;
        else return true;
    }

    public boolean updateNotificationGoal (int value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(GOL_SETTINGS, value);
        // Same whole-table update as updateNotificationStart, applied to the goal switch.
        long result = db.update(TABLE_NAME_SETTINGS, contentValues,null, null );
        if (result == -1) return false;
        else return true;
    }

    public boolean updateNotificationCorner (int value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CORNER_SETTINGS, value);
        // Same whole-table update, applied to the corner switch.
        long result = db.update(TABLE_NAME_SETTINGS, contentValues,null, null );
        if (result == -1) return false;
        else return true;
    }

    public boolean updateNotificationCards (int value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CARD_SETTINGS, value);
        // Sets the single CARD switch, which covers both yellow and red cards.
        long result = db.update(TABLE_NAME_SETTINGS, contentValues,null, null );
        if (result == -1) return false;
        else return true;
    }

    public boolean updateNotificationHalf (int value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(HALF_SETTINGS, value);
        // Same whole-table update, applied to the half-time switch.
        long result = db.update(TABLE_NAME_SETTINGS, contentValues,null, null );
        if (result == -1) return false;
        else return true;
    }

    public boolean updateNotificationFull (int value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FULL_SETTINGS, value);
        // Same whole-table update, applied to the full-time switch.
        long result = db.update(TABLE_NAME_SETTINGS, contentValues,null, null );
        if (result == -1) return false;
        else return true;
    }

}
