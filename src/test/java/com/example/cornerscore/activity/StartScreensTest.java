/*
 * Robolectric tests of the start screens against the test server: home with its competition list,
 * search and buttons, the live list and its favourite heart, the favourites list, news, and the
 * settings switches stored in the database. The favourites tests write their rows straight into
 * DatabaseHelper through fav. Rows are compared as strings that rows builds from chosen views, so
 * each check is one list equality.
 */
package com.example.cornerscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.cornerscore.R;
import com.example.cornerscore.TestServer;
import com.example.cornerscore.service.UpdateFavoritesService;
import com.example.cornerscore.utils.DatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Today in the yyyy-MM-dd form the screens pass as the date extra.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Robolectric gives each test a fresh application, so the database starts empty; the
     * hasSettings check at the start of a test depends on this.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Each row as the screen draws it: the texts of the given views, and "live" when the live marker is set. */
    private static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView with no view to reuse inflates a fresh row for each position, so rows that
            // are not laid out are read too.
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                View v = row.findViewById(id);
                // Texts are joined by single spaces, and an ImageView adds live only when it holds
                // a drawable, e.g. Serie A, 3 and a set marker give Serie A 3 live.
                if (v instanceof TextView) text.append(text.length() > 0 ? " " : "").append(((TextView) v).getText());
                if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) text.append(" live");
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private static ListView loaded(ListView list) {
        TestServer.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The list the screen shows as its whole content. */
    private static ListView list(Activity activity) {
        // The first child of the content root is the screen's list.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void waitForRows(ListView list, List<String> expected, int... ids) {
        // Polls until the rows match, since the list changes some time after the text is typed,
        // not at once.
        TestServer.waitFor(() -> rows(list, ids).equals(expected));
    }

    private void fav(int id, String type, String data, String time) {
        // Stores a favourite in league 135 with teams Home id and Away id, the given type, date
        // and time, and every trailing int set to 1.
        db.insertFav("tok", id, "135", "Serie A", "flag_italia", data, "15:00", time, "Home " + id, "Away " + id,
                "1", "0", "3", "2", "h.png", "a.png", type, "", "", 1, 1, 1, 1, 1, 1, 1);
    }

    @Test
    public void homeListsTodaysCompetitionsAndTheSearchNarrowsThemByNameOrNation() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = loaded(home.findViewById(R.id.listviewLeghe));
        int[] ids = {R.id.textView1, R.id.textViewNumber, R.id.liveFlag};
        // Three competitions today; Serie A and Premier League carry the live marker.
        assertEquals(List.of("Serie A 3 live", "Premier League 3 live", "La Liga 2"), rows(list, ids));

        EditText search = home.findViewById(R.id.search);
        // The search ignores case and also matches the nation: LIGA finds La Liga, england finds
        // Premier League, and clearing it brings back all three.
        search.setText("LIGA");
        waitForRows(list, List.of("La Liga 2"), ids);
        search.setText("england");
        waitForRows(list, List.of("Premier League 3 live"), ids);
        search.setText("");
        waitForRows(list, List.of("Serie A 3 live", "Premier League 3 live", "La Liga 2"), ids);
    }

    @Test
    public void homeStartsTheSettingsAndTheServiceAndItsButtonsOpenTheScreens() {
        // No settings row exists before the first launch; creating home writes it.
        assertFalse(db.hasSettings());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(db.hasSettings());
        // Robolectric records the service start rather than running the service.
        assertEquals(UpdateFavoritesService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());

        int[] buttons = {R.id.buttonLive, R.id.buttonFavorites, R.id.buttonNews, R.id.buttonTeams, R.id.buttonSettings};
        Class<?>[] screens = {LiveActivity.class, FavoritesActivity.class, NewsActivity.class, TeamsActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes what it returns, so each pass sees only the screen
            // its own button started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTappedCompetitionOpensItsLeagueScreenEvenWhenTheListIsFiltered() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = loaded(home.findViewById(R.id.listviewLeghe));
        ((EditText) home.findViewById(R.id.search)).setText("spain");
        waitForRows(list, List.of("La Liga"), R.id.textView1);

        // After filtering, position 0 must give La Liga (140), not Serie A, which is row 0 of the
        // full list.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LegaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("140", intent.getStringExtra("idLega"));
        assertEquals("La Liga", intent.getStringExtra("nameLega"));
        assertEquals("flag_spagna", intent.getStringExtra("flagLega"));
        assertEquals(TODAY, intent.getStringExtra("date"));
        // dateT is today in the default locale's text form.
        assertEquals(new SimpleDateFormat("EEE, dd MMMM yyyy").format(new Date()), intent.getStringExtra("dateT"));
    }

    @Test
    public void liveShowsLeagueHeadersOverTheirMatchesAndItsHeartStoresALiveFavourite() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ListView list = loaded(list(live));
        // Each league header comes before its live matches: 1014 under Serie A, one match under
        // Premier League.
        assertEquals(List.of("Serie A", "Borgo Verde 2 Delfini Calcio 1", "Premier League", "Bramley Rovers 0 Dunmore Athletic 1"),
                rows(list, R.id.legaName, R.id.home, R.id.homeGol, R.id.away, R.id.awayGol));

        View row = list.getAdapter().getView(1, null, list);
        // The heart opens a dialog; the positive button confirms the favourite.
        row.findViewById(R.id.fav).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is polled for rather than read straight after the click.
        TestServer.waitFor(() -> db.isFav(1014));
        try (Cursor c = db.leggiPartita(1014)) {
            c.moveToFirst();
            assertEquals("LIVE", c.getString(c.getColumnIndexOrThrow(DatabaseHelper.TYPE)));
            // A live favourite keeps the current minute, 67', as its time.
            assertEquals("67'", c.getString(c.getColumnIndexOrThrow(DatabaseHelper.TIME)));
        }

        // The league header starts nothing; the match row opens the live screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNull(shadowOf(live).getNextStartedActivity());
        list.performItemClick(row, 1, 1);
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(DettaglioMatchLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1014", intent.getStringExtra("id"));
        assertEquals(TODAY, intent.getStringExtra("date"));
        assertEquals("135", intent.getStringExtra("idLega"));
        assertEquals("Serie A", intent.getStringExtra("nameLega"));
        assertEquals("flag_italia", intent.getStringExtra("flagLega"));
    }

    @Test
    public void favouritesListTheStoredRowsInOrderAndTheHeartRemovesOneOnTheNextShowing() {
        // Inserted as 7, 5, 6.
        fav(7, "TEMP", "2020-01-20", "18:00");
        fav(5, "RESULT", "2020-01-10", "FT");
        fav(6, "LIVE", "2020-01-15", "67'");
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        ListView list = list(controller.get());
        // The live match 6 shows its minute and comes first; 5 and 7 follow in date order and show
        // their date as dd.MM.
        assertEquals(List.of("67' Home 6", "10.01 Home 5", "20.01 Home 7"), rows(list, R.id.matchStatus, R.id.home));

        // The click removes the row from the database at once, but the list keeps it until the
        // screen is shown again.
        list.getAdapter().getView(1, null, list).findViewById(R.id.fav).performClick();
        assertFalse(db.isFav(5));
        // Pausing and resuming reloads the list from the database.
        controller.pause().resume();
        assertEquals(List.of("67' Home 6", "20.01 Home 7"), rows(list, R.id.matchStatus, R.id.home));
    }

    @Test
    public void aFavouriteOpensTheMatchScreenForItsTypeOnItsOwnDate() {
        fav(5, "RESULT", "2020-01-10", "FT");
        fav(6, "LIVE", "2020-01-15", "67'");
        fav(7, "TEMP", "2020-01-20", "18:00");
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        ListView list = list(favourites);
        Class<?>[] screens = {DettaglioMatchLiveActivity.class, DettaglioMatchRisultatoActivity.class, DettaglioMatchTempActivity.class};
        String[] ids = {"6", "5", "7"};
        String[] dates = {"2020-01-15", "2020-01-10", "2020-01-20"};
        // dateT is built from each favourite's own date, not today's.
        String[] datesText = {"Wed, 15 January 2020", "Fri, 10 January 2020", "Mon, 20 January 2020"};
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent intent = shadowOf(favourites).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
            assertEquals(dates[i], intent.getStringExtra("date"));
            assertEquals(datesText[i], intent.getStringExtra("dateT"));
            // All three share league 135 from fav.
            assertEquals("135", intent.getStringExtra("idLega"));
        }
    }

    @Test
    public void newsShowsTheServersItems() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = loaded(list(news));
        // The titles appear in the server's order.
        assertEquals(List.of("Atletico Lago win in stoppage time", "Crestwood City sign a new goalkeeper",
                "La Liga: Real Almendra name a new captain"), rows(list, R.id.newsTitle));
    }

    @Test
    public void aSettingsSwitchIsStoredAndShownAgainWhenTheScreenReopens() {
        // The settings row is written first so the screen has stored values to show.
        db.init_settings();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((Switch) switches(settings).getChildAt(1)).setChecked(false);
        // Unchecking the switch is stored without any save step: goal becomes 0 while start stays
        // 1.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_NAME_SETTINGS, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow(DatabaseHelper.GOL_SETTINGS)));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow(DatabaseHelper.START_SETTINGS)));
        }
        LinearLayout reopened = switches(Robolectric.buildActivity(SettingsActivity.class).setup().get());
        assertEquals("Goal", ((Switch) reopened.getChildAt(1)).getText().toString());
        // Six switches; after reopening, only index 1 is off.
        for (int i = 0; i < 6; i++) {
            assertEquals(i != 1, ((Switch) reopened.getChildAt(i)).isChecked());
        }
    }

    /**
     * The settings screen's content is a LinearLayout holding its Switch views.
     */
    private static LinearLayout switches(Activity activity) {
        return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
