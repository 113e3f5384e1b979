/*
 * Robolectric tests of the three match screens against the test server. The helpers chain: build
 * starts a screen with the extras its callers pass, page selects a pager page and takes the list
 * from that page's fragment, row waits until enough rows are laid out, and text reads one view.
 * match, stats and leader combine these into one string per tab. The last tests build adapters
 * directly to check that rows follow later changes to the list, that unknown row types still get a
 * view, and that the text null leaves a lineup slot blank.
 */
package com.example.cornerscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cornerscore.R;
import com.example.cornerscore.TestServer;
import com.example.cornerscore.adapter.FormazioniAdapterClass;
import com.example.cornerscore.adapter.InfoAdapterClass;
import com.example.cornerscore.adapter.InfoAdapterClassLive;
import com.example.cornerscore.adapter.InfoAdapterClassTemp;
import com.example.cornerscore.adapter.LineupAdapterClass;
import com.example.cornerscore.adapter.PartiteGiocateAdapterClass;
import com.example.cornerscore.classes.DettaglioFormazione;
import com.example.cornerscore.classes.DettaglioLineup;
import com.example.cornerscore.classes.DettaglioPartita;
import com.example.cornerscore.classes.DettaglioPartitaGiocata;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The three match screens through the server stand-in: today's 1013 (finished), 1014 (live) and 1015 (scheduled). */
@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {

    /**
     * Short names for the screen classes; build also compares against RESULT to decide which
     * extras to leave out.
     */
    private static final Class<DettaglioMatchRisultatoActivity> RESULT = DettaglioMatchRisultatoActivity.class;
    private static final Class<DettaglioMatchLiveActivity> LIVE = DettaglioMatchLiveActivity.class;
    private static final Class<DettaglioMatchTempActivity> TEMP = DettaglioMatchTempActivity.class;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Started as its callers start it: the lists put id, date and dateT, the live and scheduled ones the league too. */
    private static ActivityController<? extends Activity> build(Class<? extends Activity> screen, String id) {
        LocalDate today = LocalDate.now();
        // dateT is formatted in English here, independent of the default locale.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id).putExtra("date", today.toString())
                .putExtra("dateT", today.format(DateTimeFormatter.ofPattern("EEE, dd MMMM yyyy", Locale.ENGLISH)));
        // Only the live and scheduled screens get the league extras; the result screen is built
        // without them.
        if (screen != RESULT) i.putExtra("idLega", "135").putExtra("nameLega", "Serie A").putExtra("flagLega", "flag_italia");
        return Robolectric.buildActivity(screen, i).setup();
    }

    private static TabbedActivity open(Class<? extends Activity> screen, String id) {
        return (TabbedActivity) build(screen, id).get();
    }

    /** Selects the page and gives its list. */
    private static ListView page(TabbedActivity a, int page, int listId) {
        a.pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        // The page's fragment is found by the tag FragmentPagerAdapter gives it,
        // android:switcher:<pager id>:<position>, so the list comes from that page even when
        // another loaded page has a view with the same id.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(listId);
    }

    private static View row(ListView list, int row) {
        // Waits on laid-out children rather than on the adapter, because getChildAt needs the row
        // as a view; row 1 needs two children.
        TestServer.waitFor(() -> list.getChildCount() > row);
        return list.getChildAt(row);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The team on the table's first row after its header: the league leader. */
    private static String leader(TabbedActivity a, int page) {
        // Row 0 is the table header, so row 1 holds first place.
        return text(row(page(a, page, R.id.listviewClassifica), 1), R.id.classificaTeam);
    }

    private static String match(TabbedActivity a) {
        View r = row(page(a, 0, R.id.listviewInfo), 0);
        // Home and away names with goals joined by -, e.g. Castello United 3-2 Atletico Lago; for
        // the scheduled match the goal texts and the separator read ---.
        return text(r, R.id.dettaglioHome) + " " + text(r, R.id.dettaglioHomeGol) + "-" + text(r, R.id.dettaglioAwayGol) + " " + text(r, R.id.dettaglioAway);
    }

    @Test
    public void eachScreenShowsItsMatchOnTheFirstTab() {
        assertEquals("Castello United 3-2 Atletico Lago", match(open(RESULT, "1013")));
        assertEquals("Borgo Verde 2-1 Delfini Calcio", match(open(LIVE, "1014")));
        assertEquals("Fiume Azzurro --- Etna Rossa", match(open(TEMP, "1015")));
    }

    private static String stats(TabbedActivity a) {
        // Page 1 holds the statistics; corners and possession are each joined home-away.
        View r = row(page(a, 1, R.id.listview3), 0);
        return text(r, R.id.dettaglioStatsCKHome) + "-" + text(r, R.id.dettaglioStatsCKAway) + " "
                + text(r, R.id.dettaglioStatsPossessoHome) + "-" + text(r, R.id.dettaglioStatsPossessoAway);
    }

    @Test
    public void detailsTabShowsTheStatistics() {
        assertEquals("5-2 37%-63%", stats(open(RESULT, "1013")));
        assertEquals("4-2 40%-60%", stats(open(LIVE, "1014")));
    }

    @Test
    public void lineUpsEventsAndTableTabsShowTheirRows() {
        TabbedActivity live = open(LIVE, "1014");
        assertEquals("Borgo Verde", text(row(page(live, 2, R.id.listviewFormazioni), 0), R.id.homeTeamFormazione));
        // An event row puts minute, event, player and team into one text.
        assertEquals("5' Yellow Card - C. Sartori (Delfini Calcio)", text(row(page(live, 3, R.id.listview4), 0), R.id.eventoText));
        // The table is page 5 on the finished and live screens and page 2 on the scheduled one.
        assertEquals("Castello United", leader(live, 5));
        TabbedActivity result = open(RESULT, "1013");
        assertEquals("4' Corner (Atletico Lago)", text(row(page(result, 3, R.id.listview4), 0), R.id.eventoText));
        assertEquals("Castello United", leader(result, 5));
        assertEquals("Castello United", leader(open(TEMP, "1015"), 2));
    }

    /** Row 0 is the home team's header (ID "0"), row 1 its latest match before this one. */
    private static void rowOpensFinishedMatch(Class<? extends Activity> screen, String id, int page, String latest) {
        TabbedActivity a = open(screen, id);
        ListView list = page(a, page, R.id.listviewPartite);
        list.performItemClick(row(list, 0), 0, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        // A finished match in the history opens the result screen with its id, whichever screen it
        // was tapped from.
        list.performItemClick(row(list, 1), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RESULT.getName(), next.getComponent().getClassName());
        assertEquals(latest, next.getStringExtra("id"));
    }

    @Test
    public void matchesTabRowOpensThatFinishedMatchAndHeaderNothing() {
        // The history is page 4 on the finished and live screens and page 1 on the scheduled one;
        // before 1013 the latest is 1011, before 1014 and 1015 it is 1012.
        rowOpensFinishedMatch(RESULT, "1013", 4, "1011");
        rowOpensFinishedMatch(LIVE, "1014", 4, "1012");
        rowOpensFinishedMatch(TEMP, "1015", 1, "1012");
    }

    /** Each tab opened, then the screen recreated as after a rotation: the system rebuilds the tabs, and they keep their match. */
    @Test
    public void recreatedScreenKeepsItsMatchOnEachTab() {
        Object[][] screens = {{RESULT, "1013", 5, "Castello United 3-2 Atletico Lago"},
                {LIVE, "1014", 5, "Borgo Verde 2-1 Delfini Calcio"}, {TEMP, "1015", 2, "Fiume Azzurro --- Etna Rossa"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> screen = build((Class<? extends Activity>) s[0], (String) s[1]);
            TabbedActivity before = (TabbedActivity) screen.get();
            // Visiting every page makes the pager create each fragment, so all of them are rebuilt
            // on recreate; the count comes from the adapter because the screens have different
            // numbers of tabs.
            for (int page = 0; page < before.pager.getAdapter().getCount(); page++) {
                before.pager.setCurrentItem(page);
                shadowOf(Looper.getMainLooper()).idle();
            }
            TabbedActivity after = (TabbedActivity) screen.recreate().get();
            assertEquals(s[3], match(after));
            // s[2] is the table's page for that screen.
            assertEquals("Castello United", leader(after, (int) s[2]));
        }
    }

    private static ListView statsAnswered(int button) {
        // Page 3 of the scheduled screen asks a yes/no question in a dialog; the latest dialog is
        // that one.
        ListView list = page(open(TEMP, "1015"), 3, R.id.listview_stats);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void statsTabYesShowsTheStatsAndNoNone() {
        View r = row(statsAnswered(AlertDialog.BUTTON_POSITIVE), 0);
        assertEquals("Fiume Azzurro Etna Rossa", text(r, R.id.statsHome) + " " + text(r, R.id.statsAway));
        ListView none = statsAnswered(AlertDialog.BUTTON_NEGATIVE);
        // Answering no leaves the list without an adapter and hides it.
        assertNull(none.getAdapter());
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void emptyInfoAnswerLeavesAnEmptyTab() {
        for (Class<? extends Activity> screen : List.of(RESULT, LIVE, TEMP)) {
            // For id 999 the server's answer is empty; the tab stays visible with a zero-row
            // adapter.
            ListView list = page(open(screen, "999"), 0, R.id.listviewInfo);
            TestServer.waitFor(() -> list.getAdapter() != null);
            assertEquals(0, list.getAdapter().getCount());
            assertEquals(View.VISIBLE, list.getVisibility());
        }
    }

    /** Lays the list out again after the adapter is notified, as the screen's next frame does. */
    private static void notified(BaseAdapter adapter, AbsListView list) {
        // Robolectric does not lay views out again after a notify, so the list is measured and
        // laid out at 2000 by 2000 pixels, room for the few rows here, before getChildAt is read.
        adapter.notifyDataSetChanged();
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
    }

    private static DettaglioPartitaGiocata played(String home) {
        DettaglioPartitaGiocata p = new DettaglioPartitaGiocata();
        // Only the type and home team are set, as only the home text is checked.
        p.DettaglioPartitaTipo = "GARA";
        p.DettaglioPartitaHome = home;
        return p;
    }

    /** The adapters read the caller's list: set while it is empty or short, then filled or changed and notified. */
    @Test
    public void listsShowRowsAddedOrChangedAfterTheAdapterIsSet() {
        Context c = RuntimeEnvironment.getApplication();
        List<DettaglioLineup> lineups = new ArrayList<>();
        LineupAdapterClass lineupAdapter = new LineupAdapterClass(lineups, c);
        GridView grid = new GridView(c);
        grid.setAdapter(lineupAdapter);
        for (String bench : List.of("Rossi", "Bianchi")) {
            // The same list object is cleared and refilled twice; only an adapter that reads this
            // list when it draws shows Bianchi.
            lineups.clear();
            lineups.add(new DettaglioLineup());
            lineups.get(0).H1 = bench;
            notified(lineupAdapter, grid);
        }
        assertEquals("Bianchi", text(grid.getChildAt(0), R.id.R1H));
        List<DettaglioPartitaGiocata> rows = new ArrayList<>(List.of(played("A"), played("B")));
        PartiteGiocateAdapterClass adapter = new PartiteGiocateAdapterClass(rows, c);
        ListView list = new ListView(c);
        list.setAdapter(adapter);
        notified(adapter, list);
        // Three rows, then the first replaced: the list reads D, B, C.
        rows.add(played("C"));
        notified(adapter, list);
        rows.set(0, played("D"));
        notified(adapter, list);
        assertEquals("D", text(list.getChildAt(0), R.id.partitaGiocataHome));
        assertEquals("C", text(list.getChildAt(2), R.id.partitaGiocataHome));
    }

    /** A row type the adapter has no layout for, such as a penalty shoot-out or the coaches. */
    @Test
    public void rowOfAnUnknownTypeStillGetsAView() {
        Context c = RuntimeEnvironment.getApplication();
        DettaglioPartita penalties = new DettaglioPartita();
        penalties.DettaglioTipo = "RIGORI";
        DettaglioFormazione coaches = new DettaglioFormazione();
        coaches.DettaglioFormazioneTipo = "ALLENATORI";
        ListView list = new ListView(c);
        // Each adapter gets a one-element list and is asked for position 0 with no view to reuse.
        assertNotNull(new InfoAdapterClass(List.of(penalties), c).getView(0, null, list));
        assertNotNull(new InfoAdapterClassLive(List.of(penalties), c).getView(0, null, list));
        assertNotNull(new InfoAdapterClassTemp(List.of(penalties), c).getView(0, null, list));
        assertNotNull(new FormazioniAdapterClass(List.of(coaches), c).getView(0, null, list));
    }

    /** A pitch slot whose answer is the text "null" is an empty slot, as the literal is. */
    @Test
    public void lineUpGridLeavesNullSlotsBlank() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        DettaglioLineup lineup = new DettaglioLineup();
        // The quoted element is the four-letter text null, which getString returns as it is; the
        // slot must render empty.
        lineup.Maglia_1 = new JSONArray("[\"null\"]").getString(0);
        assertEquals("", text(new LineupAdapterClass(List.of(lineup), c).getView(0, null, new GridView(c)), R.id.maglia_1));
    }
}
