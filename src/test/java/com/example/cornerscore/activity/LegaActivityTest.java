/*
 * Robolectric tests of the Serie A league screen (id 135) fed by the test server. They cover the
 * day's list under its date header, a day with no matches, storing and removing a favourite with
 * its notification choices and the server's token registration, where each row leads, and the
 * league details screen with its table, statistics buttons and recreation. Screens are built
 * through lega, which waits until the list has an adapter, so every assertion runs against loaded
 * data.
 */
package com.example.cornerscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cornerscore.R;
import com.example.cornerscore.TestServer;
import com.example.cornerscore.classes.DettaglioRigaClassifica;
import com.example.cornerscore.classes.partita;
import com.example.cornerscore.utils.DatabaseHelper;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.ScoresServer;

@RunWith(RobolectricTestRunner.class)
public class LegaActivityTest {

    /**
     * Both are today's date: date in the yyyy-MM-dd form of the intent extra, dateT in the default
     * locale's text form, which the header row carries back unchanged.
     */
    private final String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final String dateT = new SimpleDateFormat("EEE, dd MMMM yyyy").format(new Date());

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Serie A today: 1013 RESULT 12:30, 1014 LIVE 15:00, 1015 TEMP 20:45, under one date header. */
    private LegaActivity lega(String day) {
        // The extras match those the home screen passes when a competition is tapped; day is a
        // parameter so that a date without matches can be requested.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegaActivity.class)
                .putExtra("idLega", "135").putExtra("nameLega", "Serie A").putExtra("flagLega", "flag_italia")
                .putExtra("date", day).putExtra("dateT", dateT);
        LegaActivity activity = Robolectric.buildActivity(LegaActivity.class, intent).setup().get();
        // The list is filled from a background request, so the adapter exists only after waitFor
        // has run the main looper.
        TestServer.waitFor(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static ListView list(LegaActivity activity) {
        return activity.findViewById(R.id.listviewPartite);
    }

    @Test
    public void showsTheDaysMatchesUnderTheirDateHeader() {
        ListView list = list(lega(date));
        // Four rows: the date header plus three matches.
        assertEquals(4, list.getCount());
        partita header = (partita) list.getItemAtPosition(0);
        // The header is a partita with id 0 whose time field holds the formatted date.
        assertEquals(0, header.partitaId);
        assertEquals(dateT, header.partitaOrario);
        // Rows 1 to 3 hold 1013, 1014 and 1015, in kickoff order 12:30, 15:00, 20:45.
        for (int i = 1; i < 4; i++) assertEquals(new int[]{1013, 1014, 1015}[i - 1], ((partita) list.getItemAtPosition(i)).partitaId);
    }

    @Test
    public void aDayWithoutMatchesShowsAnEmptyList() {
        // A day with no matches still gets an adapter, since lega waits for one, but with zero
        // rows.
        assertEquals(0, list(lega("2000-01-01")).getCount());
    }

    @Test
    public void heartStoresTheFavouriteWithItsNotificationsAndASecondTapRemovesIt() {
        ListView list = list(lega(date));
        // The app's messaging token; the server records it against the match id once the favourite
        // is stored.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Position 3 is 1015, the scheduled match.
        View heart = list.getAdapter().getView(3, null, list).findViewById(R.id.fav);

        heart.performClick();
        // idleFor also advances the clock, which the dialog needs before its items can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lays the dialog's list out
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The items start checked, so this click turns Goal off, and goal becomes the one flag
        // stored as 0 below.
        shadowOf(dialog).clickOnItem(1); // Goal
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        try (Cursor c = db.leggiPartita(1015)) {
            assertTrue(c.moveToFirst());
            assertEquals("TEMP", c.getString(c.getColumnIndexOrThrow(DatabaseHelper.TYPE)));
            for (String flag : new String[]{DatabaseHelper.FAV_MATCH_START, DatabaseHelper.FAV_MATCH_GOL, DatabaseHelper.FAV_MATCH_CORNER,
                    DatabaseHelper.FAV_MATCH_YELLOW_CARD, DatabaseHelper.FAV_MATCH_RED_CARD, DatabaseHelper.FAV_MATCH_HT, DatabaseHelper.FAV_MATCH_FT}) {
                // The column name is the assertion message, so a failure names the flag that
                // differs.
                assertEquals(flag, flag.equals(DatabaseHelper.FAV_MATCH_GOL) ? 0 : 1, c.getInt(c.getColumnIndexOrThrow(flag)));
            }
        }
        // Registration happens in the background, so the test polls the server's token set for
        // 1015.
        TestServer.waitFor(() -> ScoresServer.tokens("1015").contains(token));

        // The same heart toggles: the second click deletes the row at once, while the server's
        // unregistration is awaited separately.
        heart.performClick();
        assertFalse(db.isFav(1015));
        TestServer.waitFor(() -> !ScoresServer.tokens("1015").contains(token));
    }

    @Test
    public void eachMatchRowOpensTheScreenForItsTypeAndTheHeaderNothing() {
        LegaActivity activity = lega(date);
        ListView list = list(activity);
        // Position 0 is the header and starts nothing.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Class<?>[] screens = {DettaglioMatchRisultatoActivity.class, DettaglioMatchLiveActivity.class, DettaglioMatchTempActivity.class};
        for (int i = 1; i < 4; i++) {
            list.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i - 1].getName(), started.getComponent().getClassName());
            // The id is 1012 plus the row, e.g. row 2 opens 1014 on the live screen.
            assertEquals(String.valueOf(1012 + i), started.getStringExtra("id"));
            assertEquals(date, started.getStringExtra("date"));
            assertEquals(dateT, started.getStringExtra("dateT"));
            assertEquals("135", started.getStringExtra("idLega"));
            assertEquals("Serie A", started.getStringExtra("nameLega"));
            assertEquals("flag_italia", started.getStringExtra("flagLega"));
        }
    }

    private ActivityController<LeagueDetailsActivity> detailsScreen() {
        LegaActivity lega = lega(date);
        lega.findViewById(R.id.details).performClick();
        // Robolectric records started activities without launching them, so the details screen is
        // built from the recorded intent.
        Intent intent = shadowOf(lega).getNextStartedActivity();
        // The controller is returned, not the activity, so a test can call recreate on it.
        return Robolectric.buildActivity(LeagueDetailsActivity.class, intent).setup();
    }

    private LeagueDetailsActivity details() {
        return detailsScreen().get();
    }

    /**
     * Switches the pager, idles so that page's fragment is attached, then waits for its list to
     * load.
     */
    private static ListView loaded(LeagueDetailsActivity activity, int page, int id) {
        activity.pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(id);
        TestServer.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Each tab opened, then the screen recreated as after a rotation: the system rebuilds the tabs, and they keep the league. */
    @Test
    public void recreatedDetailsKeepTheLeagueOnEachTab() {
        ActivityController<LeagueDetailsActivity> screen = detailsScreen();
        // Visiting pages 1 and 2 makes the pager create their fragments, so recreation has to
        // restore those as well.
        loaded(screen.get(), 1, R.id.listviewPartite);
        loaded(screen.get(), 2, R.id.listviewGolStats);
        LeagueDetailsActivity after = screen.recreate().get();
        // Seven rows, header plus six teams, on the statistics page and then on the table page
        // after the rebuild.
        assertEquals(7, loaded(after, 2, R.id.listviewGolStats).getCount());
        assertEquals(7, loaded(after, 0, R.id.listviewClassifica).getCount());
    }

    @Test
    public void detailsTableShowsTheLeagueStandings() {
        LeagueDetailsActivity activity = details();
        ListView table = activity.findViewById(R.id.listviewClassifica);
        TestServer.waitFor(() -> table.getAdapter() != null);
        assertEquals(7, table.getCount()); // header + six teams
        // Teams in table order with their points, from 10 down to 1.
        String[][] expected = {{"Castello United", "10"}, {"Atletico Lago", "9"}, {"Borgo Verde", "7"},
                {"Fiume Azzurro", "6"}, {"Etna Rossa", "4"}, {"Delfini Calcio", "1"}};
        for (int i = 0; i < 6; i++) {
            DettaglioRigaClassifica row = (DettaglioRigaClassifica) table.getItemAtPosition(i + 1);
            assertEquals(expected[i][0], row.DettaglioRigaSquadra);
            assertEquals(expected[i][1], row.DettaglioRigaPunti);
        }
    }

    @Test
    public void statisticsTabShowsTheGoalCornerAndCardLists() {
        LeagueDetailsActivity activity = details();
        // Page 2 holds the statistics buttons.
        activity.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.portalGol, R.id.portalCorner, R.id.portalCard};
        int[] lists = {R.id.listviewGolStats, R.id.listviewCornerStats, R.id.listviewCardStats};
        for (int i = 0; i < 3; i++) {
            // Each button swaps the child fragment; idle lets that commit run before the list is
            // looked up by id.
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView stats = activity.findViewById(lists[i]);
            TestServer.waitFor(() -> stats.getAdapter() != null);
            assertEquals(7, stats.getCount()); // header + six teams
        }
    }
}
