/*
 * Runs as a started service that polls a web endpoint every 30 seconds, on the main-thread
 * Handler, for each match the DatabaseHelper reports as playing. Each pass reads those rows and
 * queues one Volley GET per match. The response listener also runs on the main thread and acts
 * only on answers whose type is LIVE. For a match that hasStarted reports as not started, it
 * records a start event and may post a start notification; otherwise it walks the event list,
 * stores each unseen event and posts a notification when that match's switch for the event type
 * allows it. Each LIVE answer then writes the clock, score, corners, red cards and status back
 * through updateMatch.
 */
package com.example.cornerscore.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cornerscore.R;
import com.example.cornerscore.activity.DettaglioMatchLiveActivity;
import com.example.cornerscore.utils.DatabaseHelper;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFavoritesService extends Service{

    /**
     * Set only by the one-argument constructor; the rest of the class reaches the system through
     * getApplicationContext() instead.
     */
    Context context;

    public UpdateFavoritesService(Context context) {
        super();
        this.context=context;
        Log.i("HERE","here service created!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("EXIT","ondestroy!");
        // Ends the polling loop and releases what it holds; a new start begins them again.
        mHandler.removeCallbacks(mRunnable);
        if (requestQueue != null) requestQueue.stop();
        if (myDb != null) myDb.close();
        // Announces the stop to any receiver registered for BROADCAST_ACTION; the intent carries
        // no extras.
        Intent broadcastIntent = new Intent(BROADCAST_ACTION);
        sendBroadcast(broadcastIntent);
    }

    /**
     * Android instantiates services through this no-argument constructor, and in that case context
     * stays null.
     */
    public UpdateFavoritesService() {
    }


    /**
     * Null until the first onStartCommand; once it is set, later starts do not post a second loop.
     */
    public Runnable mRunnable = null;
    final Handler mHandler = new Handler();
    // Created on the first pass and shared by all passes until onDestroy.
    RequestQueue requestQueue;
    /**
     * Passed into updateMatch as a parameter, so each response listener writes through the same
     * helper the pass used.
     */
    DatabaseHelper myDb;
    Date date = new Date();
    /**
     * Set at the start of each pass and read later by the response listeners, so an answer handled
     * after the next pass has begun sees that pass's values.
     */
    String strDate,strDateText;
    /**
     * Both formats use the default locale and time zone; the first gives year-month-day digits,
     * the second a short weekday, two-digit day, full month name and year.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat dateFormatText = new SimpleDateFormat("EEE, dd MMMM yyyy");
    /**
     * Every notification goes to this one channel, so the lights, vibration and importance set
     * below are shared by all of them.
     */
    private final static String DEFAULT_NOTIFICATION_CHANNEL_ID = "1";
    static final String BROADCAST_ACTION = "ac.in.ActivityRecognition.RestartSensor";

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first pass runs 15 seconds after the first start; a repeated start keeps that loop.
        // Each pass then re-posts itself through mRunnable, so polling repeats every 30 seconds on
        // the main thread, where the service and its handler are created.
        if (mRunnable == null) mHandler.postDelayed(mRunnable =new Runnable() {
            @Override
            public void run() {
                // Both dates are set at each pass, so notification extras carry the day of that pass.
                date = new Date();
                strDate= dateFormat.format(date);
                strDateText= dateFormatText.format(date);
                // onDestroy checks both for null because a service destroyed before its first
                // pass, within 15 seconds of starting, never created them.
                if (requestQueue == null) requestQueue= Volley.newRequestQueue(getApplicationContext());
                if (myDb == null) myDb= new DatabaseHelper(getApplicationContext());
                // The loop only enqueues requests; each response is handled later on the main
                // thread, after run has returned.
                Cursor res = myDb.getAllRowsPlaying();
                while (res.moveToNext()) {
                    Date date = new Date();
                    Timestamp epoch = new Timestamp(date.getTime());
                    // Columns are looked up by name, so the playing-rows query must return ID,
                    // ID_LEGA, NAME_LEGA and FLAG_LEGA.
                    int id= res.getInt(res.getColumnIndex("ID"));
                    String id_lega=res.getString(res.getColumnIndex("ID_LEGA"));
                    String name_lega=res.getString(res.getColumnIndex("NAME_LEGA"));
                    String flag_lega=res.getString(res.getColumnIndex("FLAG_LEGA"));
                    // The league values are passed along only so the Full Time notification can
                    // add them to its intent.
                    updateMatch(myDb,id,requestQueue,id_lega,name_lega,flag_lega);

                }
                // Closing before the re-post is possible because each request got its row's values
                // as arguments and does not read the cursor.
                res.close();
                mHandler.postDelayed(mRunnable, 30000);
            }
        }, 15000);

        // With START_STICKY the system may recreate the service after killing it and call this
        // with a null intent; the intent is never read here, so the loop is posted again as on a
        // first start.
        return START_STICKY;
    }

    /**
     * Queues one GET for match id on the shared queue and returns at once; the listener below does
     * all database and notification work when the answer arrives, and the error listener only
     * logs, so a failed request leaves the stored match unchanged.
     */
    public void  updateMatch(DatabaseHelper myDb, int id, RequestQueue requestQueue, String id_lega, String name_lega, String flag_lega){
        String url= "http://api.example/scores/get_match_updates.php?id="+id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    response.has("events");
                    // Every field is read from the data object before any branch, and a missing
                    // key throws JSONException.
                    String status=response.getJSONObject("data").getString("type");
                    String time=response.getJSONObject("data").getString("time");
                    String home_gol=response.getJSONObject("data").getString("home_gol");
                    String away_gol=response.getJSONObject("data").getString("away_gol");
                    String home_corner=response.getJSONObject("data").getString("home_corner");
                    String away_corner=response.getJSONObject("data").getString("away_corner");
                    String home_red=response.getJSONObject("data").getString("home_red");
                    String away_red=response.getJSONObject("data").getString("away_red");

                    // Answers of any other type touch neither the database nor the notifications.
                    if(status.equalsIgnoreCase("LIVE")){
                        Cursor res1=myDb.leggiPartita(id);
                        // The favourite may have been removed while its request was pending; then
                        // nothing is stored or notified.
                        if (!res1.moveToNext()) { res1.close(); return; }
                        String home=res1.getString(res1.getColumnIndex("HOME"));
                        String away=res1.getString(res1.getColumnIndex("AWAY"));
                        res1.close();
                        String title=home+"-"+away;
                        // While hasStarted returns false, only the start is handled and this
                        // answer's events array is not read; its events are handled on a later
                        // answer that still lists them.
                        if(!myDb.hasStarted(id)){
                            // The start event is stored below whether or not this switch allows a
                            // notification.
                            if(myDb.notificationStart(id)) {
                                String idNotify=""+id;
                                Intent notificationIntent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                notificationIntent.putExtra("id",idNotify);
                                notificationIntent.putExtra("date",strDate);
                                notificationIntent.putExtra("dateT",strDateText);
                                // If a detail screen is already in the task, the activities above
                                // it are finished before it is shown.
                                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The match id is the request code, so each match keeps its own
                                // PendingIntent; FLAG_UPDATE_CURRENT refreshes that match's extras.
                                PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, "Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                notificationChannel.enableLights(true);
                                notificationChannel.enableVibration(true);
                                // Android reads the pattern as alternating off and on durations in
                                // milliseconds, starting with a 100 ms wait before the first
                                // vibration.
                                notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});


                                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.createNotificationChannel(notificationChannel);

                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_NOTIFICATION_CHANNEL_ID)
                                        .setContentTitle(title)
                                        .setContentText("Match Started")
                                        .setContentIntent(intent)
                                        .setSmallIcon(R.mipmap.applogo);
                                Notification notification = notificationBuilder.build();
                                // The match id is the notification id under the "match" tag, so
                                // it never replaces an event notification keyed by the same number.
                                notificationManager.notify("match", id, notification);

                            }
                            // The start is stored as event 0 with a fixed text.
                            myDb.insertEvent(id, 0,"MATCH STARTED");

                        }else {
                            // Events are taken in array order, so when several new ones arrive in
                            // one answer their notifications are posted in that order.
                            JSONArray eventi_arr = response.getJSONArray("eventi");

                            for (int i = 0; i < eventi_arr.length(); i++) {
                                JSONObject jsonObject = eventi_arr.getJSONObject(i);
                                int idEvent = jsonObject.getInt("id");
                                String event = jsonObject.getString("text");

                                // An event id already known to the database is skipped entirely,
                                // with no notification and no second insert.
                                if (!myDb.isEventPresent(idEvent)) {
                                    // The branches are tried in order and the first that matches
                                    // wins, so a text holding both "Corner" and "Red Card" goes
                                    // only to this branch and is never treated as a card.
                                    if (event.contains("Goal") || event.contains("Corner")) {
                                        // && binds tighter than ||, so after the three exclusions
                                        // the test is (Goal and goal switch) or (Corner and corner
                                        // switch). Example: "Corner - Away" with the goal switch
                                        // off and the corner switch on is notified; "Race to 5
                                        // Corners" contains "Race" and is only stored.
                                        if (!event.contains("Race") && !event.contains("Goals") && !event.contains("Corners")
                                                && (event.contains("Goal") && myDb.notificationGoal(id)
                                                || event.contains("Corner") && myDb.notificationCorner(id))) {
                                            String idNotify=""+id;
                                            Intent notificationIntent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                            notificationIntent.putExtra("id",idNotify);
                                            notificationIntent.putExtra("date",strDate);
                                            notificationIntent.putExtra("dateT",strDateText);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                            NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, "Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                            notificationChannel.enableLights(true);
                                            notificationChannel.enableVibration(true);
                                            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});

                                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            notificationManager.createNotificationChannel(notificationChannel);

                                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_NOTIFICATION_CHANNEL_ID)
                                                    .setContentTitle(title)
                                                    .setContentText(event)
                                                    .setContentIntent(intent)
                                                    .setSmallIcon(R.mipmap.applogo);
                                            Notification notification = notificationBuilder.build();
                                            // Keyed by the event id without a tag, so each event
                                            // keeps its own notification instead of replacing the
                                            // match's previous one.
                                            notificationManager.notify(idEvent, notification);
                                        }
                                    }else if(event.contains("Full Time")){
                                        // The Full Time event marks the match "RESULT" whatever
                                        // the switch; only the notification follows it.
                                        status = "RESULT";
                                        // The changed status is what the final updateMatch stores,
                                        // so a Full Time event in an answer whose type is still
                                        // LIVE is saved as RESULT.
                                        if(myDb.notificationFull(id)) {
                                            String idNotify=""+id;
                                            Intent notificationIntent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                            notificationIntent.putExtra("id",idNotify);
                                            // Only this intent adds the league extras; because it
                                            // shares the match's PendingIntent, earlier
                                            // notifications of the match also open with them until
                                            // a later notification of that match replaces the
                                            // extras with ones that lack them.
                                            notificationIntent.putExtra("idLega",id_lega);
                                            notificationIntent.putExtra("nameLega",name_lega);
                                            notificationIntent.putExtra("flagLega",flag_lega);
                                            notificationIntent.putExtra("date",strDate);
                                            notificationIntent.putExtra("dateT",strDateText);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                            NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, "Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                            notificationChannel.enableLights(true);
                                            notificationChannel.enableVibration(true);
                                            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});


                                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            notificationManager.createNotificationChannel(notificationChannel);

                                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_NOTIFICATION_CHANNEL_ID)
                                                    .setContentTitle(title)
                                                    .setContentText("Match Ended")
                                                    .setContentIntent(intent)
                                                    .setSmallIcon(R.mipmap.applogo);
                                            Notification notification = notificationBuilder.build();
                                            notificationManager.notify(idEvent, notification);
                                        }
                                    }else if (event.contains("First Half")) {
                                        // Any text containing "First Half" lands here, and the
                                        // notification shows the fixed "First Half Ended" instead
                                        // of the event's own text.
                                        if(myDb.notificationHalf(id)) {
                                            String idNotify=""+id;
                                            Intent notificationIntent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                            notificationIntent.putExtra("id",idNotify);
                                            notificationIntent.putExtra("date",strDate);
                                            notificationIntent.putExtra("dateT",strDateText);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                            NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, "Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                            notificationChannel.enableLights(true);
                                            notificationChannel.enableVibration(true);
                                            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});


                                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            notificationManager.createNotificationChannel(notificationChannel);
                                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_NOTIFICATION_CHANNEL_ID)
                                                    .setContentTitle(title)
                                                    .setContentText("First Half Ended")
                                                    .setContentIntent(intent)
                                                    .setSmallIcon(R.mipmap.applogo);
                                            Notification notification = notificationBuilder.build();
                                            notificationManager.notify(idEvent, notification);
                                        }
                                    }else if(event.contains("Yellow Card")){
                                        // Card notifications show the event text as it arrives,
                                        // each gated by its own switch for the match.
                                        if(myDb.notificationYellowCard(id)) {
                                            String idNotify=""+id;
                                            Intent notificationIntent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                            notificationIntent.putExtra("id",idNotify);
                                            notificationIntent.putExtra("date",strDate);
                                            notificationIntent.putExtra("dateT",strDateText);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                            NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, "Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                            notificationChannel.enableLights(true);
                                            notificationChannel.enableVibration(true);
                                            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});


                                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            notificationManager.createNotificationChannel(notificationChannel);

                                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_NOTIFICATION_CHANNEL_ID)
                                                    .setContentTitle(title)
                                                    .setContentText(event)
                                                    .setContentIntent(intent)
                                                    .setSmallIcon(R.mipmap.applogo);
                                            Notification notification = notificationBuilder.build();
                                            notificationManager.notify(idEvent, notification);
                                        }
                                    }else if(event.contains("Red Card")){
                                        // Checked after Yellow Card, so a text containing both
                                        // phrases counts only as yellow.
                                        if(myDb.notificationRedCard(id)) {
                                            String idNotify=""+id;
                                            Intent notificationIntent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                            notificationIntent.putExtra("id",idNotify);
                                            notificationIntent.putExtra("date",strDate);
                                            notificationIntent.putExtra("dateT",strDateText);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                            NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, "Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                            notificationChannel.enableLights(true);
                                            notificationChannel.enableVibration(true);
                                            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});

                                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            notificationManager.createNotificationChannel(notificationChannel);
                                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_NOTIFICATION_CHANNEL_ID)
                                                    .setContentTitle(title)
                                                    .setContentText(event)
                                                    .setContentIntent(intent)
                                                    .setSmallIcon(R.mipmap.applogo);
                                            Notification notification = notificationBuilder.build();
                                            notificationManager.notify(idEvent, notification);
                                        }
                                    }
                                    // Each unseen event is stored here, notified or not, including
                                    // texts that match no branch, under the same idEvent that
                                    // isEventPresent is asked about on later answers.
                                    myDb.insertEvent(id, idEvent, event);
                                }
                            }
                        }
                        // Runs for every LIVE answer that parsed fully, after either the start or
                        // the event pass, with status LIVE, or RESULT when a new Full Time event
                        // was in this answer.
                        myDb.updateMatch(id, time, home_gol, away_gol, home_corner, away_corner, status,home_red,away_red);
                    }
                } catch (JSONException e) {
                    // A failure part way through the events keeps the events already stored; the
                    // rest and the match update wait for a later answer.
                    e.printStackTrace();
                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only logged; the next pass queues a new request while the match is still
                        // among the playing rows.
                        Log.d("Error.Response", error.toString());

                    }
                });
        // Adding the request starts it; Volley sends it on its own threads and calls both
        // listeners on the main thread.
        requestQueue.add(request);
    }
}
