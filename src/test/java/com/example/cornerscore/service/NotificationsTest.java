/*
 * Tests the favourites poller service and the push message handler under Robolectric, reading
 * their effects from the app database and the notification manager's shadow. Favourites are stored
 * with chosen notification switches, the poller is started, and the main looper's clock is
 * advanced 30 s at a time so that each advance lets one polling pass run, after which the test
 * waits for the network answers to land. Later passes check that stored events are not repeated,
 * that finished matches are skipped, and that the request queue's threads are reused and end with
 * the service. Push tests call onMessageReceived directly on a freshly created service.
 */
package com.example.cornerscore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;
import com.cornerscore.R;
import com.example.cornerscore.TestServer;
import com.example.cornerscore.activity.DettaglioMatchLiveActivity;
import com.example.cornerscore.utils.DatabaseHelper;
import com.example.cornerscore.utils.PushNotificationService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The favourites poller (passes against the stand-in's get_match_updates) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Robolectric gives each test a fresh application, so the database these helpers use starts
     * empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(app);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Stores a LIVE favourite with the start and half-time switches on. */
    private void fav(int id, int goal, int corner, int card, int ft) {
        // The card argument fills two adjacent switches with the same value, and "tok" is the
        // token removeFav must be given later to delete the row.
        db.insertFav("tok", id, "135", "Serie A", "flag_italia", "2026-12-12", "15:00", "", "Home", "Away",
                "0", "0", "0", "0", "h.png", "a.png", "LIVE", "", "", 1, goal, corner, card, card, 1, ft);
    }

    private ServiceController<UpdateFavoritesService> startPoller() {
        return Robolectric.buildService(UpdateFavoritesService.class, new Intent(app, UpdateFavoritesService.class)).create().startCommand(0, 0);
    }

    /** Lets the next pass run (15 s after start, then every 30 s) and waits for its answers. */
    private void pass(BooleanSupplier landed) {
        // One 30 s advance covers exactly one pass: the first call reaches 30 s and runs the pass
        // due at 15 s, the next reaches 60 s and runs the one due at 45 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Answers arrive on other threads, so the condition is waited for rather than checked
        // once.
        TestServer.waitFor(landed);
    }

    private long events(int id) {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), DatabaseHelper.TABLE_NAME_EVENTS, "ID_MATCH=?", new String[]{"" + id});
    }

    private String column(int id, String column) {
        try (Cursor c = db.leggiPartita(id)) {
            // The result of moveToFirst is not checked, so a missing favourite makes getString
            // throw.
            c.moveToFirst();
            return c.getString(c.getColumnIndexOrThrow(column));
        }
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // Checked while collecting, so every call of texts also asserts that each notification
            // uses channel "1".
            assertEquals("1", n.getChannelId());
            out.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return out;
    }

    private static long count(List<String> texts, String part) {
        return texts.stream().filter(t -> t.contains(part)).count();
    }

    @Test
    public void firstPassAnnouncesTheStartThenEachEventIsPostedAndStoredOnce() throws Exception {
        fav(1014, 1, 1, 1, 1);
        startPoller();
        pass(() -> db.hasStarted(1014));
        // The first pass posts only the start notice and stores one event, the start marker, while
        // already copying the minute 67' into the row.
        assertEquals(List.of("Match Started"), texts());
        assertEquals(1, events(1014));
        assertEquals("67'", column(1014, DatabaseHelper.TIME));

        Notification started = shadowOf(nm).getAllNotifications().get(0);
        started.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DettaglioMatchLiveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1014", opened.getStringExtra("id"));

        // 3 goals, 6 corners, 4 yellow cards and the half time, after the start marker
        pass(() -> events(1014) == 15);
        List<String> texts = texts();
        assertEquals(15, texts.size());
        assertEquals(3, count(texts, "Goal"));
        assertEquals(6, count(texts, "Corner"));
        assertEquals(4, count(texts, "Yellow Card"));
        assertEquals(1, count(texts, "First Half Ended"));

        // Overwriting TIME in every favourite shows when a further pass has run: the wait below
        // ends only once a pass has written 67' back.
        db.getWritableDatabase().execSQL("UPDATE favourites_matches SET TIME='x'");
        pass(() -> "67'".equals(column(1014, DatabaseHelper.TIME)));
        // Answered the same events again with all switches on, the counts stay at 15, so no event
        // is stored or posted twice.
        assertEquals(15, events(1014));
        assertEquals(15, shadowOf(nm).size());
    }

    @Test
    public void eachMatchsNotificationOpensItsOwnMatch() throws Exception {
        fav(1014, 0, 0, 0, 1);
        fav(2014, 0, 0, 0, 1);
        startPoller();
        pass(() -> db.hasStarted(1014) && db.hasStarted(2014));
        for (int id : new int[]{1014, 2014}) {
            // Notifications are tagged "match" with the match id as their id; each content intent
            // must open its own match.
            shadowOf(nm).getNotification("match", id).contentIntent.send();
            assertEquals("" + id, shadowOf(app).getNextStartedActivity().getStringExtra("id"));
        }
    }

    @Test
    public void aSwitchedOffKindIsStoredButNotPosted() {
        fav(2014, 0, 1, 0, 1);
        startPoller();
        pass(() -> db.hasStarted(2014));
        // 4 corners posted; the goal and the 3 yellow cards only stored
        pass(() -> events(2014) == 8);
        List<String> texts = texts();
        // The 5 texts are the start notice and the 4 corners; with goal and card switches at 0,
        // the stored goal and cards post nothing.
        assertEquals(5, texts.size());
        assertEquals(4, count(texts, "Corner"));
        assertTrue(db.isEventPresent(201403));
        assertTrue(db.isEventPresent(201404));
    }

    @Test
    public void fullTimeMarksTheRowResultWhateverItsSwitchAndLaterPassesSkipIt() {
        // 1013's full-time switch is off and 3007's is on; 1014 stays live, and its 15 events show
        // that the pass has finished.
        fav(1013, 1, 0, 0, 0);
        fav(3007, 1, 0, 0, 1);
        fav(1014, 1, 0, 0, 1);
        startPoller();
        pass(() -> db.hasStarted(1013) && db.hasStarted(3007) && db.hasStarted(1014));
        pass(() -> "RESULT".equals(column(1013, DatabaseHelper.TYPE)) && "RESULT".equals(column(3007, DatabaseHelper.TYPE))
                && events(1014) == 15);
        // Only 3007 posts the end notice; 1013 turns RESULT without one.
        assertEquals(1, count(texts(), "Match Ended"));

        db.getWritableDatabase().execSQL("UPDATE favourites_matches SET TIME='x'");
        pass(() -> "67'".equals(column(1014, DatabaseHelper.TIME)));
        // The finished rows keep the overwritten 'x', so later passes no longer poll them, while
        // 1014 is still polled and stays LIVE.
        assertEquals("x", column(1013, DatabaseHelper.TIME));
        assertEquals("x", column(3007, DatabaseHelper.TIME));
        assertEquals("RESULT", column(1013, DatabaseHelper.TYPE));
        assertEquals("LIVE", column(1014, DatabaseHelper.TYPE));
    }

    private static long volleyThreads() {
        // Volley runs its network workers as NetworkDispatcher threads, so their count shows
        // whether a queue was added or stopped.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void requestQueuesAreReusedAcrossPassesAndFavouriteChangesAndStoppedWithThePoller() {
        fav(1014, 0, 0, 0, 1);
        long before = volleyThreads();
        ServiceController<UpdateFavoritesService> poller = startPoller();
        pass(() -> db.hasStarted(1014));
        long polling = volleyThreads();
        fav(2014, 0, 0, 0, 1);
        db.removeFav(2014, "tok");
        fav(2014, 0, 0, 0, 1);
        pass(() -> db.hasStarted(2014));
        pass(() -> events(2014) == 8);
        // Adding, removing and re-adding 2014 between passes must leave the worker count where it
        // was while polling.
        assertEquals(polling, volleyThreads());
        poller.destroy();
        TestServer.waitFor(() -> volleyThreads() == before);
    }

    /** Polls 1014 until its start is stored, then hands the poller's request events to the listener. */
    private ServiceController<UpdateFavoritesService> polling(RequestQueue.RequestEventListener listener) {
        fav(1014, 0, 0, 0, 1);
        ServiceController<UpdateFavoritesService> poller = startPoller();
        pass(() -> db.hasStarted(1014));
        // Added only after the start is stored, so the listener sees requests from later passes
        // alone.
        poller.get().requestQueue.addRequestEventListener(listener);
        return poller;
    }

    @Test
    public void aRepeatedStartKeepsOnePollingLoopAndDestroyEndsIt() {
        AtomicInteger requests = new AtomicInteger();
        ServiceController<UpdateFavoritesService> poller = polling((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) requests.incrementAndGet();
        });
        poller.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // With one favourite, a single 30 s advance after the repeated start queues exactly one
        // request; a second loop would queue another.
        assertEquals(1, requests.get());
        poller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Another 60 s after destroy would cover two passes, yet no further request is queued.
        assertEquals(1, requests.get());
    }

    @Test
    public void anAnswerForAFavouriteRemovedWhileItsRequestIsPendingIsDropped() {
        AtomicInteger answered = new AtomicInteger();
        polling((request, event) -> {
            // Removing the favourite once its request is queued makes the answer arrive for a
            // match no longer stored.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) db.removeFav(1014, "tok");
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) answered.incrementAndGet();
        });
        pass(() -> answered.get() == 1);
        // Only the start marker remains, so the late answer's events were not stored.
        assertEquals(1, events(1014));
    }

    private static final String PUSH = "{\"data\":{\"type\":\"LIVE\",\"time\":\"67'\",\"home_gol\":\"2\",\"away_gol\":\"1\","
            + "\"home_corner\":\"5\",\"away_corner\":\"3\",\"home_red\":\"0\",\"away_red\":\"1\"},"
            + "\"eventi\":[{\"id\":50002,\"text\":\"23' - 1st Goal - (Home)\"}]}";

    private void push(String id) {
        // A fresh service is created for each push, and the message carries the match id and the
        // JSON under text.
        Robolectric.buildService(PushNotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage(Map.of("id", id, "text", PUSH)));
    }

    @Test
    public void aPushForAStoredMatchUpdatesItsRowAndPostsTheCustomNotification() {
        fav(1014, 1, 1, 1, 1);
        push("1014");
        assertEquals("2", column(1014, DatabaseHelper.HOME_GOL));
        assertEquals("1", column(1014, DatabaseHelper.AWAY_RED));
        // The first push for a match not yet started updates the row but posts only the start
        // notice.
        assertEquals(List.of("Match Started"), texts());

        push("1014");
        Notification goal = shadowOf(nm).getNotification(50002);
        assertEquals("1", goal.getChannelId());
        assertEquals(R.layout.custom_push, goal.contentView.getLayoutId());
        // Applying the remote view inflates the custom layout so its text fields can be read.
        View v = goal.contentView.apply(app, new FrameLayout(app));
        // The title joins the stored team names; the score and corner lines join the push's home
        // and away values, 2 and 1, 5 and 3.
        assertEquals("Home-Away", ((TextView) v.findViewById(R.id.title)).getText().toString());
        assertEquals("23' - 1st Goal - (Home)", ((TextView) v.findViewById(R.id.text)).getText().toString());
        assertEquals("2-1", ((TextView) v.findViewById(R.id.textGol)).getText().toString());
        assertEquals("5-3", ((TextView) v.findViewById(R.id.textCorner)).getText().toString());
        // The start marker and event 50002.
        assertEquals(2, events(1014));
    }

    @Test
    public void aPushForAMatchNotStoredChangesNothing() {
        push("1015");
        assertEquals(0, shadowOf(nm).size());
        assertFalse(db.hasStarted(1015));
        assertFalse(db.isFav(1015));
    }
}
