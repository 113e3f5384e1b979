/*
 * Turns each Firebase Cloud Messaging data message about a live match into local database updates
 * and, where the per-match settings allow, into system notifications. The payload's "id" names the
 * match. Its "text" holds JSON whose "data" object carries the current time, goals, corners and
 * red cards, and whose "eventi" array lists match events. Only a LIVE update that updateMatch
 * accepts goes further: the stored row supplies team names and score lines. Then either the match
 * start is recorded, or each event id not yet stored is matched by its text, possibly notified,
 * and recorded. Every notification opens DettaglioMatchLiveActivity for that match and the day the
 * message arrived.
 */
package com.example.cornerscore.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.cornerscore.R;
import com.example.cornerscore.activity.DettaglioMatchLiveActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class overrides only onMessageReceived, and the date fields below are the only state it
 * keeps between messages.
 */
public class PushNotificationService extends FirebaseMessagingService {

    /**
     * The date fields are computed again for each message, so notification intents carry the day
     * the message arrived.
     */
    Date date = new Date();
    /**
     * Formats the arrival day as a four-digit year, two-digit month and two-digit day joined by
     * dashes; each notification intent carries this string as its "date" extra.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats a readable day with abbreviated weekday, day number, full month name and year, using
     * the default locale's names; each intent carries it as its "dateT" extra.
     */
    DateFormat dateFormatText = new SimpleDateFormat("EEE, dd MMMM yyyy");
    /**
     * onMessageReceived reassigns both strings before any intent is built, so the values set here
     * never reach a notification.
     */
    String strDate = dateFormat.format(date);
    String strDateText = dateFormatText.format(date);

    /**
     * Runs once per incoming message. The order matters: the match is updated first and then read
     * back, so the names and score lines in any notification come from the stored row rather than
     * straight from the payload.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Refreshing the date before anything else makes the "date" and "dateT" extras name the
        // day this message arrived, even when the service instance stays alive across midnight.
        date = new Date();
        strDate = dateFormat.format(date);
        strDateText = dateFormatText.format(date);
        // All database reads and writes for this message go through this one helper, created anew
        // for each message.
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        Map<String,String> data = remoteMessage.getData();
        // Both "id" and "text" must be present. A missing key makes get return null and toString
        // throw a NullPointerException, which the JSONException handler at the end does not catch.
        String idPartita = data.get("id").toString();
        Log.i("COSA ABBIAMO RICEVUTO", idPartita );
        // The "text" value is itself a JSON document, parsed below. Both raw values are logged
        // before any parsing.
        String datiPartita = data.get("text").toString();
        Log.i("COSA ABBIAMO RICEVUTO", datiPartita );

        try {
            // Expected shape: an object holding a "data" object and, for matches already started,
            // an "eventi" array of objects that each have an "id" and a "text".
            JSONObject mainObject = new JSONObject(datiPartita);

            // All eight fields of "data" are required. getString throws JSONException for any
            // missing one, so an incomplete update is dropped before any database write.
            String tipo = mainObject.getJSONObject("data").getString("type");
            String ora = mainObject.getJSONObject("data").getString("time");
            String home_gol = mainObject.getJSONObject("data").getString("home_gol");
            String away_gol = mainObject.getJSONObject("data").getString("away_gol");
            String home_corner = mainObject.getJSONObject("data").getString("home_corner");
            String away_corner = mainObject.getJSONObject("data").getString("away_corner");
            String home_red = mainObject.getJSONObject("data").getString("home_red");
            String away_red = mainObject.getJSONObject("data").getString("away_red");
            Log.d("Tipo partita ricevuta", tipo);

            // The match id must parse as an int; a non-numeric id throws NumberFormatException,
            // which the handler below does not catch. The same int later serves as the
            // PendingIntent request code and as the start notification's id.
            int id = Integer.parseInt(idPartita);

            //aggiorno i dati della partita
            if (tipo.equalsIgnoreCase("LIVE")) {
                // Only a type equal to LIVE, ignoring case, reaches this call; any other type ends
                // the method with no database call. Everything after depends on updateMatch
                // returning true. When it returns false, no notification is shown and no event is
                // recorded for this message.
                if (db.updateMatch(id, ora, home_gol, away_gol, home_corner, away_corner, tipo, home_red, away_red)) {
                    //prendo i dati che ho memorizzato del match, per utilizzarli nella notifica
                    Cursor cursorPartita = db.leggiPartita(id);
                    // leggiPartita is expected to return the row for this id. moveToNext places
                    // the fresh cursor on its first row before the column reads.
                    cursorPartita.moveToNext();
                    String home_team = cursorPartita.getString(cursorPartita.getColumnIndex("HOME"));
                    String away_team = cursorPartita.getString(cursorPartita.getColumnIndex("AWAY"));
                    String home_gol_old = cursorPartita.getString(cursorPartita.getColumnIndex("HOME_GOL"));
                    String away_gol_old = cursorPartita.getString(cursorPartita.getColumnIndex("AWAY_GOL"));
                    String home_corner_old = cursorPartita.getString(cursorPartita.getColumnIndex("HOME_CORNER"));
                    String away_corner_old = cursorPartita.getString(cursorPartita.getColumnIndex("AWAY_CORNER"));
                    String id_lega = cursorPartita.getString(cursorPartita.getColumnIndex("ID_LEGA"));
                    String name_lega = cursorPartita.getString(cursorPartita.getColumnIndex("NAME_LEGA"));
                    String flag_lega = cursorPartita.getString(cursorPartita.getColumnIndex("FLAG_LEGA"));
                    // The cursor is closed once all nine values are copied out, before any
                    // notification work starts.
                    cursorPartita.close();
                    // Example: HOME "Alpha", AWAY "Beta", goals "2" and "1", and corners "5" and
                    // "3" give the title "Alpha-Beta", the score line "2-1" and the corner line
                    // "5-3".
                    String nomePartita = home_team + "-" + away_team;
                    String parziale = home_gol_old + "-" + away_gol_old;
                    String parziale_corner = home_corner_old + "-" + away_corner_old;
                    //inserisco inizio del match
                    if (!db.hasStarted(id)) {
                        // The start notification is shown only when notificationStart allows it.
                        // The insertEvent call below still records the start event either way.
                        if (db.notificationStart(id)) {
                            // The id goes into the intent as a String, the form in which the
                            // activity receives its "id" extra.
                            String myidPartita = "" + id;
                            Intent myintent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                            myintent.putExtra("id", myidPartita);
                            myintent.putExtra("date", strDate);
                            myintent.putExtra("dateT", strDateText);
                            // With CLEAR_TOP, an existing DettaglioMatchLiveActivity in the task
                            // comes forward and the activities above it are removed, instead of a
                            // new copy being stacked on top.
                            myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The match id is the request code, so each match keeps its own
                            // PendingIntent; FLAG_UPDATE_CURRENT refreshes that match's extras.
                            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // Channel "1" is created again for every notification. For a channel
                            // that already exists, the system keeps the importance, lights and
                            // vibration from its first creation, so editing these values here does
                            // not change them on devices that already have the channel.
                            NotificationChannel notificationChannel = new NotificationChannel("1","Notifiche", NotificationManager.IMPORTANCE_HIGH);
                            notificationChannel.enableLights(true);
                            notificationChannel.enableVibration(true);
                            // The pattern alternates off and on durations in milliseconds,
                            // starting with a 100 ms wait; the nine entries add up to 2800 ms.
                            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.createNotificationChannel(notificationChannel);
                            // The start notification uses the standard layout with the fixed text
                            // "Match Started". The event notifications below use the custom_push
                            // view instead.
                            NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "1")
                                    .setContentTitle(nomePartita)
                                    .setContentText("Match Started")
                                    .setContentIntent(pendingIntent)
                                    .setSmallIcon(R.mipmap.applogo);
                            // The start notification is keyed by the match id under the "match"
                            // tag, so an event notification with the same number does not replace it.
                            notificationManager.notify("match", id, notification.build());
                        }
                        // The start is stored as event id 0 with a fixed text. The call sits
                        // outside the notificationStart check, so it runs whether or not a
                        // notification was shown.
                        db.insertEvent(id, 0, "MATCH STARTED");
                    } else {
                        // This branch runs only once hasStarted is true. While it is false,
                        // "eventi" is not read at all, so events sent with that message are
                        // handled only by a later message that still lists them. A missing array
                        // throws here, after updateMatch has already stored the new figures, so
                        // the score update stays but no event is handled.
                        JSONArray arrayEventi = mainObject.getJSONArray("eventi");
                        // A JSONException on one element ends the loop. Events already passed to
                        // insertEvent stay recorded, and the remaining ones wait for a later
                        // message.
                        for (int i = 0; i < arrayEventi.length(); i++) {
                            // Each element needs an int "id" and a string "text". The event id is
                            // both the deduplication key checked with isEventPresent and the id of
                            // the event's notification. An id already present is skipped entirely:
                            // no notification and no second insert.
                            JSONObject objEvento = arrayEventi.getJSONObject(i);
                            //prendo id dell'evento
                            int evento_id = objEvento.getInt("id");
                            //prendo il testo dell'evento che è entrato
                            String textEvento = objEvento.getString("text");
                            // se l'evento non è già stato inserito lo inserisco
                            if (!db.isEventPresent(evento_id)) {
                                //////////////////////////////
                                // se è entrato un evento corner o un gol faccio la notifica//
                                //////////////////////////////
                                if (textEvento.contains("Goal") || textEvento.contains("Corner")) {
                                    // Texts that contain "Goal" or "Corner" together with "Race",
                                    // "Goals", "Corners" or "Kicks" produce no notification. Being
                                    // caught by this outer branch, they also skip the later
                                    // else-if branches, although the insertEvent call after them
                                    // still records them.
                                    if (!textEvento.contains("Race") && !textEvento.contains("Goals") && !textEvento.contains("Corners") && !textEvento.contains("Kicks")) {
                                        // && binds tighter than ||, so this reads as (Goal and
                                        // goal notifications on) or (Corner and corner
                                        // notifications on). notificationGoal is only queried for
                                        // texts containing "Goal". Example: a text with both
                                        // words, with the goal setting off and the corner setting
                                        // on, still notifies.
                                        if (textEvento.contains("Goal") && db.notificationGoal(id) || textEvento.contains("Corner") && db.notificationCorner(id)) {
                                            String myidPartita = "" + id;
                                            Intent myintent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                            myintent.putExtra("id", myidPartita);
                                            myintent.putExtra("date", strDate);
                                            myintent.putExtra("dateT", strDateText);
                                            myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
                                            NotificationChannel notificationChannel = new NotificationChannel("1","Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                            notificationChannel.enableLights(true);
                                            notificationChannel.enableVibration(true);
                                            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            notificationManager.createNotificationChannel(notificationChannel);
                                            // The custom_push layout shows the logo, the match
                                            // name as title, the event text, and the goal and
                                            // corner score lines read from the stored row.
                                            RemoteViews viewNot = new RemoteViews(getPackageName(), R.layout.custom_push);
                                            viewNot.setImageViewResource(R.id.image, R.mipmap.applogo);
                                            viewNot.setTextViewText(R.id.title, nomePartita);
                                            viewNot.setTextViewText(R.id.text, textEvento);
                                            viewNot.setTextViewText(R.id.textGol, parziale);
                                            viewNot.setTextViewText(R.id.textCorner, parziale_corner);
                                            NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "1")
                                                    .setContent(viewNot)
                                                    .setContentIntent(pendingIntent)
                                                    .setSmallIcon(R.mipmap.applogo);
                                            // The notification is keyed by event id with no tag.
                                            // Each new event therefore adds its own entry instead
                                            // of replacing the match's previous one, and it does
                                            // not clash with the tagged start notification.
                                            notificationManager.notify(evento_id, notification.build());
                                            // Logged only when a goal or corner notification was
                                            // actually posted.
                                            Log.d("NOTIFICA ARRIVATA ", textEvento);
                                        }
                                    }
                                }
                                //////////////////////////////////////////////////////////////////////
                                // se è entrato un evento di tipologia full_time faccio notifica //
                                /////////////////////////////////////////////////////////////////////
                                else if (textEvento.contains("Full Time")) {
                                    // Reached only when the text has neither "Goal" nor "Corner".
                                    // contains is case-sensitive, and the keywords are tried in
                                    // order, so a text matching several of them is handled only by
                                    // the first branch it matches. The notification shows the
                                    // fixed text "Match Ended", not the event text.
                                    if (db.notificationFull(id)) {
                                        String myidPartita = "" + id;
                                        Intent myintent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                        myintent.putExtra("id", myidPartita);
                                        // Only the full-time intent carries the league id, name
                                        // and flag. They stay on this match's PendingIntent, so they
                                        // can also appear on taps of its earlier notifications.
                                        myintent.putExtra("idLega", id_lega);
                                        myintent.putExtra("nameLega", name_lega);
                                        myintent.putExtra("flagLega", flag_lega);
                                        myintent.putExtra("date", strDate);
                                        myintent.putExtra("dateT", strDateText);
                                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        NotificationChannel notificationChannel = new NotificationChannel("1","Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                        notificationChannel.enableLights(true);
                                        notificationChannel.enableVibration(true);
                                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        notificationManager.createNotificationChannel(notificationChannel);
                                        RemoteViews viewNot = new RemoteViews(getPackageName(), R.layout.custom_push);
                                        viewNot.setImageViewResource(R.id.image, R.mipmap.applogo);
                                        viewNot.setTextViewText(R.id.title, nomePartita);
                                        viewNot.setTextViewText(R.id.text, "Match Ended");
                                        viewNot.setTextViewText(R.id.textGol, parziale);
                                        viewNot.setTextViewText(R.id.textCorner, parziale_corner);
                                        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "1")
                                                .setContent(viewNot)
                                                .setContentIntent(pendingIntent)
                                                .setSmallIcon(R.mipmap.applogo);
                                        // Keyed by event id like the goal and corner entries, so
                                        // the full-time notification appears alongside them rather
                                        // than replacing them.
                                        notificationManager.notify(evento_id, notification.build());
                                    }
                                }
                                //////////////////////////////////////////////////////////////////////
                                // se è entrato un evento di tipologia half_time faccio notifica //
                                /////////////////////////////////////////////////////////////////////
                                else if (textEvento.contains("First Half")) {
                                    // Matches texts containing "First Half" but displays the fixed
                                    // text "Half Time". It is gated by the match's half-time
                                    // setting, and the event is still recorded below when that
                                    // setting is off.
                                    if (db.notificationHalf(id)) {
                                        String myidPartita = "" + id;
                                        Intent myintent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                        myintent.putExtra("id", myidPartita);
                                        myintent.putExtra("date", strDate);
                                        myintent.putExtra("dateT", strDateText);
                                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        NotificationChannel notificationChannel = new NotificationChannel("1","Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                        notificationChannel.enableLights(true);
                                        notificationChannel.enableVibration(true);
                                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        notificationManager.createNotificationChannel(notificationChannel);
                                        RemoteViews viewNot = new RemoteViews(getPackageName(), R.layout.custom_push);
                                        viewNot.setImageViewResource(R.id.image, R.mipmap.applogo);
                                        viewNot.setTextViewText(R.id.title, nomePartita);
                                        viewNot.setTextViewText(R.id.text, "Half Time");
                                        viewNot.setTextViewText(R.id.textGol, parziale);
                                        viewNot.setTextViewText(R.id.textCorner, parziale_corner);
                                        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "1")
                                                .setContent(viewNot)
                                                .setContentIntent(pendingIntent)
                                                .setSmallIcon(R.mipmap.applogo);
                                        notificationManager.notify(evento_id, notification.build());
                                    }
                                }
                                //////////////////////////////////////////////////////////////////
                                //            se è entrato un evento di tipologia yellow card               //

                                /////////////////////////////////////////////////////////////////////
                                else if (textEvento.contains("Yellow Card")) {
                                    // A text naming both card colours lands here, since "Yellow
                                    // Card" is tested before "Red Card". Unlike full time and half
                                    // time, both card branches show the event's own text.
                                    if (db.notificationYellowCard(id)) {
                                        String myidPartita = "" + id;
                                        Intent myintent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                        myintent.putExtra("id", myidPartita);
                                        myintent.putExtra("date", strDate);
                                        myintent.putExtra("dateT", strDateText);
                                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        NotificationChannel notificationChannel = new NotificationChannel("1","Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                        notificationChannel.enableLights(true);
                                        notificationChannel.enableVibration(true);
                                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        notificationManager.createNotificationChannel(notificationChannel);
                                        RemoteViews viewNot = new RemoteViews(getPackageName(), R.layout.custom_push);
                                        viewNot.setImageViewResource(R.id.image, R.mipmap.applogo);
                                        viewNot.setTextViewText(R.id.title, nomePartita);
                                        viewNot.setTextViewText(R.id.text, textEvento);
                                        viewNot.setTextViewText(R.id.textGol, parziale);
                                        viewNot.setTextViewText(R.id.textCorner, parziale_corner);
                                        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "1")
                                                .setContent(viewNot)
                                                .setContentIntent(pendingIntent)
                                                .setSmallIcon(R.mipmap.applogo);
                                        notificationManager.notify(evento_id, notification.build());
                                    }
                                }
                                //////////////////////////////////////////////////////////////////
                                //            se è entrato un evento di tipologia red card               //

                                /////////////////////////////////////////////////////////////////////
                                else if (textEvento.contains("Red Card")) {
                                    // This is the last keyword tried. Texts that match no branch
                                    // get no notification but still reach the insertEvent call
                                    // below.
                                    if (db.notificationRedCard(id)) {
                                        String myidPartita = "" + id;
                                        // Logs the match id as the red-card notification is built;
                                        // no other branch logs at this point.
                                        Log.i("Service status", "Notifica red card:" + " " + myidPartita);
                                        Intent myintent = new Intent(getApplicationContext(), DettaglioMatchLiveActivity.class);
                                        myintent.putExtra("id", myidPartita);
                                        myintent.putExtra("date", strDate);
                                        myintent.putExtra("dateT", strDateText);
                                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        NotificationChannel notificationChannel = new NotificationChannel("1","Notifiche", NotificationManager.IMPORTANCE_HIGH);
                                        notificationChannel.enableLights(true);
                                        notificationChannel.enableVibration(true);
                                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        notificationManager.createNotificationChannel(notificationChannel);
                                        RemoteViews viewNot = new RemoteViews(getPackageName(), R.layout.custom_push);
                                        viewNot.setImageViewResource(R.id.image, R.mipmap.applogo);
                                        viewNot.setTextViewText(R.id.title, nomePartita);
                                        viewNot.setTextViewText(R.id.text, textEvento);
                                        viewNot.setTextViewText(R.id.textGol, parziale);
                                        viewNot.setTextViewText(R.id.textCorner, parziale_corner);
                                        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "1")
                                                .setContent(viewNot)
                                                .setContentIntent(pendingIntent)
                                                .setSmallIcon(R.mipmap.applogo);
                                        // Same id rule as the other event notifications: the event
                                        // id, with no tag.
                                        notificationManager.notify(evento_id, notification.build());
                                    }
                                }

                                // Called for every new event id whichever branch ran, and only
                                // after any notification for that event has been posted.
                                db.insertEvent(id, evento_id, textEvento);
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // Parsing errors are only printed. The method then returns normally, and any database
            // writes made before the failure are kept.
            e.printStackTrace();
        }
    }
}
