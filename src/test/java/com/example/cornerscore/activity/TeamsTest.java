/*
 * Drives the team list and team detail screens under Robolectric against the test server started
 * once for the class, checking what their lists show and which screens their rows open. Each list
 * is read by waiting for its adapter and then binding rows through that adapter directly. The
 * detail screen is built from an intent carrying a team id and name, and its table tab is reached
 * by moving the pager to page 2 and idling the main looper before the list is looked up.
 */
package com.example.cornerscore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cornerscore.R;
import com.example.cornerscore.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static RecyclerView loaded(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Waits only for an adapter to be set; tests that need a given row count wait for it
        // separately, as teamList does.
        TestServer.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The row at position, bound by the list's own adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound on each call instead of reading the list's children,
        // so any position can be read without a layout pass; raw types are used because the
        // adapter's holder type is not known here.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView teamList(TeamsActivity activity, String query, int count) {
        RecyclerView list = loaded(activity, R.id.teamsList);
        ((EditText) activity.findViewById(R.id.searchTeams)).setText(query);
        // The item count reaching count is the only sign that the query has been applied; if the
        // list already has count rows, the wait ends at once.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void teamListShowsTheTeamsAndSearchNarrowsThem() {
        TeamsActivity activity = Robolectric.buildActivity(TeamsActivity.class).setup().get();
        RecyclerView list = teamList(activity, "", 16);
        assertEquals("Ashford Town", text(row(list, 0), R.id.teamName));
        // The query has outer spaces and capitals yet must give the two Atl teams; the expected
        // order puts "Atletico" before "Atlético", as comparing character codes would, since 'e'
        // comes before 'é'.
        teamList(activity, " ATL ", 2);
        assertEquals("Atletico Lago", text(row(list, 0), R.id.teamName));
        assertEquals("Atlético Cierzo", text(row(list, 1), R.id.teamName));
        teamList(activity, "", 16);
    }

    @Test
    public void aTeamRowOpensThatTeamsScreen() {
        TeamsActivity activity = Robolectric.buildActivity(TeamsActivity.class).setup().get();
        row(teamList(activity, "cierzo", 1), 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as the string "15", not as an int.
        assertEquals("15", next.getStringExtra("id"));
        assertEquals("Atlético Cierzo", next.getStringExtra("name"));
    }

    /**
     * Returns the controller rather than the activity so the rotation test can call recreate on
     * it.
     */
    private static ActivityController<TeamInfoActivity> teamController() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class)
                .putExtra("id", "6").putExtra("name", "Fiume Azzurro");
        return Robolectric.buildActivity(TeamInfoActivity.class, intent).setup();
    }

    private static TeamInfoActivity teamScreen() {
        return teamController().get();
    }

    @Test
    public void resultsTabListsTheTeamsFinishedMatchesAndOpensOne() {
        TeamInfoActivity activity = teamScreen();
        assertEquals("Fiume Azzurro", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The results and schedule lists are found without touching the pager because a ViewPager
        // keeps the page next to the current one built; the table on page 2 is not.
        RecyclerView list = loaded(activity, R.id.incontriTeamList);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 0 is the latest finished match, with Borgo Verde away on 3 goals.
        View latest = row(list, 0);
        assertEquals("Borgo Verde", text(latest, R.id.partitaGiocataAway));
        assertEquals("3", text(latest, R.id.partitaGiocataAwayGol));
        latest.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DettaglioMatchRisultatoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1012", next.getStringExtra("id"));
        // The date extra is today's date in LocalDate's yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), next.getStringExtra("date"));
    }

    @Test
    public void scheduleTabListsTheTeamsComingMatches() {
        RecyclerView list = loaded(teamScreen(), R.id.scheduleTeamList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Etna Rossa", text(row(list, 0), R.id.partitaGiocataAway));
        assertEquals("Castello United", text(row(list, 1), R.id.partitaGiocataHome));
    }

    @Test
    public void aScheduledMatchOnTheScheduleTabOpensTheScheduledMatchScreen() {
        TeamInfoActivity activity = teamScreen();
        row(loaded(activity, R.id.scheduleTeamList), 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DettaglioMatchTempActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1015", next.getStringExtra("id"));
    }

    private static RecyclerView table(TeamInfoActivity activity) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // Idling runs the queued creation of page 2; without it findViewById returns null and the
        // wait in loaded fails on it.
        shadowOf(Looper.getMainLooper()).idle();
        return loaded(activity, R.id.tableTeamList);
    }

    /** Each tab opened, then the screen recreated as after a rotation: the system rebuilds the tabs, and they keep the team. */
    @Test
    public void recreatedTeamScreenKeepsTheTeamOnEachTab() {
        ActivityController<TeamInfoActivity> screen = teamController();
        table(screen.get());
        TeamInfoActivity after = screen.recreate().get();
        assertEquals(7, table(after).getAdapter().getItemCount());
        ((ViewPager) after.findViewById(R.id.pager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, loaded(after, R.id.incontriTeamList).getAdapter().getItemCount());
        assertEquals(2, loaded(after, R.id.scheduleTeamList).getAdapter().getItemCount());
    }

    @Test
    public void tableTabShowsTheStandings() {
        RecyclerView list = table(teamScreen());
        assertEquals(7, list.getAdapter().getItemCount());
        // The leader is read at position 1, not 0: of the 7 rows, row 1 must carry Castello United
        // on 10 points.
        View leader = row(list, 1);
        assertEquals("Castello United", text(leader, R.id.classificaTeam));
        assertEquals("10", text(leader, R.id.classificaPoint));
    }
}
