/*
 * Feeds a ListView of live matches from partita_live rows. Header rows show a league name and
 * flag. Match rows show status, teams, goals, corners, red cards, team flags and a favourite
 * toggle. The constructor opens a DatabaseHelper and asks Firebase Messaging for the device token,
 * which lands in tokenDevice if the task succeeds and is passed with each favourite add or remove.
 * Tapping the favourite icon asks myDb.isFav for the match id and calls removeFav when true;
 * otherwise it opens a dialog of seven notification choices, and OK calls insertFav with the match
 * data and seven 0/1 flags.
 */
package com.example.cornerscore.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.classes.partita_live;
import com.example.cornerscore.utils.DatabaseHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.List;

public class PartiteLiveAdapterClass extends BaseAdapter {
    /**
     * One helper per adapter, shared by every row's initial icon state and by every click
     * listener.
     */
    DatabaseHelper myDb;
    Context context;

    List<partita_live> valueList;

    /**
     * Null until the token task completes successfully, and it stays null if the task fails; a
     * favourite toggled before then passes null to myDb.
     */
    private String tokenDevice;

    public PartiteLiveAdapterClass(List<partita_live> partite, Context context1)
    {
        context = context1;
        valueList = partite;

        myDb = new DatabaseHelper(context);

        // getToken runs asynchronously and its listener fires later, so the constructor returns
        // before tokenDevice is set.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure the warning is logged and tokenDevice keeps its previous
                        // value.
                        if (!task.isSuccessful()) {
                            Log.w("Proa", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        tokenDevice = token;
                    }
                });
    }

    @Override
    public int getCount() {


        // Reads the held list's size on each call, so changes to that list are counted on the next
        // layout pass.
        return valueList.size();
    }

    /**
     * One type whatever the row count, so ListView always has at least one and rows added later
     * stay in range; getItemViewType keeps every row out of reuse.
     */
    @Override
    public int getViewTypeCount() {

        return 1;
    }

    @Override
    public Object getItem(int position) {

        // A position outside the list's range throws IndexOutOfBoundsException, as List.get does.
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids are not stable when rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // IGNORE_ITEM_VIEW_TYPE is the Adapter constant that keeps ListView from handing these
        // rows back as convertView.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * Rows are built and bound only when convertView is null, which it always is from the list,
     * as no row is recycled; a view passed back in keeps its data, favourite icon and listener.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewPartitaLiveItem viewItem = null;

        if(convertView == null)
        {
            viewItem = new ViewPartitaLiveItem();

            LayoutInflater layoutInflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // partitaType picks the layout and must not be null for the case-insensitive
            // comparison below.
            String tipo = valueList.get(position).partitaType;
            // These defaults are never read by header rows, and match rows overwrite each of them
            // from the row's data before the listener captures them.
            int partitaID = 0;
            String partitaOrario = "";
            String partitaStatus = "";
            String partitaHome = "";
            String partitaAway = "";
            String partitaHomeGol = "";
            String partitaAwayGol = "";
            String partitaHomeCorner = "";
            String partitaAwayCorner = "";
            String partitaHomeRC = "";
            String partitaAwayRC = "";
            String partitaHomeFlag = "";
            String partitaAwayFlag = "";
            String partitaLega = "";
            String partitaLegaName = "";
            String partitaLegaFlag = "";
            String partitaData = "";

            Log.v("TIPO DELLA RIGA: ", tipo);
            // Header rows reuse partitaHome as the league name and partitaHomeFlag as the league
            // flag image; every type other than "INTESTAZIONE", in any case, gets the full match
            // layout.
            if (tipo.equalsIgnoreCase("INTESTAZIONE")) {
                convertView = layoutInflater.inflate(R.layout.layout_partita_live_intestazione, null);

                viewItem.TextViewPartitaHome = convertView.findViewById(R.id.legaName);
                viewItem.homeFlag = convertView.findViewById(R.id.legaFlag);
                convertView.setTag(viewItem);
                ImageView imgView = convertView.findViewById(R.id.legaFlag);
                viewItem.TextViewPartitaHome.setText(valueList.get(position).partitaHome);
                Glide.with(context).load(valueList.get(position).partitaHomeFlag).into(imgView);

            } else {

                convertView = layoutInflater.inflate(R.layout.layout_partita_live, null);

                viewItem.TextViewPartitaStatus = convertView.findViewById(R.id.matchStatus);
                viewItem.TextViewPartitaHome = convertView.findViewById(R.id.home);
                viewItem.TextViewPartitaAway = convertView.findViewById(R.id.away);
                viewItem.TextViewPartitaHomeGol = convertView.findViewById(R.id.homeGol);
                viewItem.TextViewPartitaAwayGol = convertView.findViewById(R.id.awayGol);
                viewItem.TextViewPartitaHomeCorner = convertView.findViewById(R.id.homeCorner);
                viewItem.TextViewPartitaAwayCorner = convertView.findViewById(R.id.awayCorner);
                viewItem.homeFlag = convertView.findViewById(R.id.homeFlag);
                viewItem.awayFlag = convertView.findViewById(R.id.awayFlag);
                viewItem.TextViewPartitaHomeRC = convertView.findViewById(R.id.homeRCN);
                viewItem.TextViewPartitaAwayRC = convertView.findViewById(R.id.awayRCN);
                viewItem.homeRC = convertView.findViewById(R.id.homeRC);
                viewItem.awayRC = convertView.findViewById(R.id.awayRC);
                convertView.setTag(viewItem);
                // imgView1 and imgView2 are the same views stored as homeFlag and awayFlag;
                // imageView is the favourite icon, which the holder does not keep.
                ImageView imgView1 = convertView.findViewById(R.id.homeFlag);
                ImageView imgView2 = convertView.findViewById(R.id.awayFlag);
                ImageView imageView = convertView.findViewById(R.id.fav);

                partitaID = valueList.get(position).partitaId;
                partitaOrario = valueList.get(position).partitaOrario;
                partitaStatus = valueList.get(position).partitaStatus;
                partitaHome = valueList.get(position).partitaHome;
                partitaAway = valueList.get(position).partitaAway;
                partitaHomeGol = valueList.get(position).partitaHomeGol;
                partitaAwayGol = valueList.get(position).partitaAwayGol;
                partitaHomeCorner = valueList.get(position).partitaHomeCorner;
                partitaAwayCorner = valueList.get(position).partitaAwayCorner;
                partitaHomeRC = valueList.get(position).partitaHomeRC;
                partitaAwayRC = valueList.get(position).partitaAwayRC;
                partitaHomeFlag = valueList.get(position).partitaHomeFlag;
                partitaAwayFlag = valueList.get(position).partitaAwayFlag;
                partitaLega = valueList.get(position).partitaLega;
                partitaLegaName = valueList.get(position).partitaLegaName;
                partitaLegaFlag = valueList.get(position).partitaLegaFlag;
                partitaData = valueList.get(position).partitaData;

                // The layout's own icon stays unless the stored state already marks this match id
                // as a favourite, in which case the filled heart is shown.
                if (myDb.isFav(partitaID)) {
                    imageView.setImageResource(R.drawable.ic_favorite_black_24dp);
                }

                viewItem.TextViewPartitaStatus.setText(valueList.get(position).partitaStatus);
                viewItem.TextViewPartitaHome.setText(valueList.get(position).partitaHome);
                viewItem.TextViewPartitaAway.setText(valueList.get(position).partitaAway);
                viewItem.TextViewPartitaHomeGol.setText(valueList.get(position).partitaHomeGol);
                viewItem.TextViewPartitaAwayGol.setText(valueList.get(position).partitaAwayGol);
                viewItem.TextViewPartitaHomeCorner.setText(valueList.get(position).partitaHomeCorner);
                viewItem.TextViewPartitaAwayCorner.setText(valueList.get(position).partitaAwayCorner);

                // Glide loads both team flags asynchronously into their views.
                Glide.with(context).load(valueList.get(position).partitaHomeFlag).into(imgView1);
                Glide.with(context).load(valueList.get(position).partitaAwayFlag).into(imgView2);

                // The red-card icon and count appear only for a count above zero. "" skips the
                // parse, "0" parses to 0 and shows nothing, and "2" shows the icon and 2. Any
                // other non-numeric text makes parseInt throw NumberFormatException.
                if (!valueList.get(position).partitaHomeRC.equalsIgnoreCase("") && Integer.parseInt(valueList.get(position).partitaHomeRC)>0) {
                    viewItem.homeRC.setImageResource(R.drawable.redcard);
                    viewItem.TextViewPartitaHomeRC.setText(valueList.get(position).partitaHomeRC);
                }
                if (!valueList.get(position).partitaAwayRC.equalsIgnoreCase("") && Integer.parseInt(valueList.get(position).partitaAwayRC)>0) {
                    viewItem.awayRC.setImageResource(R.drawable.redcard);
                    viewItem.TextViewPartitaAwayRC.setText(valueList.get(position).partitaAwayRC);
                }

                // Java lets an anonymous class capture only final or effectively final locals.
                // These copies freeze the row's values as they were when the row was built, so a
                // later change to the list item is not seen by a click.
                final int _partitaID = partitaID;
                final String _partitaOrario = partitaOrario;
                final String _partitaStatus = partitaStatus;
                final String _partitaHome = partitaHome;
                final String _partitaAway = partitaAway;
                final String _partitaHomeGol = partitaHomeGol;
                final String _partitaAwayGol = partitaAwayGol;
                final String _partitaHomeCorner = partitaHomeCorner;
                final String _partitaAwayCorner = partitaAwayCorner;
                final String _partitaHomeFlag = partitaHomeFlag;
                final String _partitaAwayFlag = partitaAwayFlag;
                final String _partitaLega = partitaLega;
                final String _partitaLegaName = partitaLegaName;
                final String _partitaLegaFlag = partitaLegaFlag;
                final String _partitaData = partitaData;

                // One listener per match row; it holds the row's values and its own imageView.
                final View.OnClickListener Listener = new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Decided on each click from myDb rather than from the icon, so the toggle
                        // follows the stored state.
                        if (myDb.isFav(_partitaID)) {
                            // Removal happens at once with no dialog, using tokenDevice as it is
                            // at click time.
                            myDb.removeFav(_partitaID, tokenDevice);
                            imageView.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                            Toast.makeText(view.getContext(), "Match removed from favorites", Toast.LENGTH_SHORT).show();
                        }else
                        {
                            // With cancel disabled and OK as the only button, the dialog closes
                            // only through OK, which always adds the favourite.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // Item order fixes the index each flag is read from on OK: 0 start, 1
                            // goal, 2 corners, 3 yellow, 4 red, 5 half time, 6 full time.
                            final String[] inGames = new String[]{"Match Start", "Goal", "Corner Kicks", "Yellow Cards", "Red Cards", "Half Time","Full Time"};
                            // All seven choices start checked. The multi-choice listener updates
                            // this array in place and the OK handler reads it, so both must share
                            // this instance.
                            final boolean[] checkedNotifications = new boolean[]{true, true, true, true, true, true, true};
                            final List<String> notificationsList = Arrays.asList(inGames);

                            // Stores the new checked state at index i as the user toggles items,
                            // before OK is pressed.
                            builder.setMultiChoiceItems(inGames, checkedNotifications, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                                    // Update the current focused item's checked status
                                    checkedNotifications[i] = b;
                                    // Get the current focused item
                                    String currentItem = notificationsList.get(i);
                                }
                            });
                            // Specify the dialog is not cancelable
                            builder.setCancelable(false);
                            // Set a title for alert dialog
                            builder.setTitle("Notifications for this game:");
                            // Set the positive/yes button click listener
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                // Fields of this listener, each overwritten on OK from the checked
                                // array, so their starting value of 1 is never what is sent.
                                int MS = 1;
                                int G = 1;
                                int CK = 1;
                                int YC = 1;
                                int RC = 1;
                                int HT = 1;
                                int FT = 1;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Loop to get the dialog's list item status

                                    for(int i = 0; i<checkedNotifications.length; i++){
                                        // Each index maps to its flag, 1 when checked and 0 when
                                        // not; for example, unchecking only Corner Kicks gives
                                        // CK=0 and the other six 1.
                                        boolean checked = checkedNotifications[i];
                                        // Operation to perform if item checked
                                        if(i==0){
                                            if(checked){MS=1;}else{MS=0;}
                                        }else if(i==1){
                                            if(checked){G=1;}else{G=0;}
                                        }else if(i==2){
                                            if(checked){CK=1;}else{CK=0;}
                                        }else if(i==3){
                                            if(checked){YC=1;}else{YC=0;}
                                        }else if(i==4){
                                            if(checked){RC=1;}else{RC=0;}
                                        }else if(i==5){
                                            if(checked){HT=1;}else{HT=0;}
                                        }else if(i==6){
                                            if(checked){FT=1;}else{FT=0;}
                                        }
                                    }

                                    // The match data comes from the captured copies; "LIVE" and
                                    // two empty strings fill the next three arguments, followed by
                                    // the seven flags in dialog order.
                                    myDb.insertFav(tokenDevice, _partitaID, _partitaLega, _partitaLegaName, _partitaLegaFlag, _partitaData, _partitaOrario, _partitaStatus, _partitaHome, _partitaAway, _partitaHomeGol, _partitaAwayGol, _partitaHomeCorner, _partitaAwayCorner, _partitaHomeFlag,
                                           _partitaAwayFlag, "LIVE", "", "", MS, G, CK, YC, RC, HT, FT);
                                    // The icon changes only after insertFav returns, then a toast
                                    // confirms.
                                    imageView.setImageResource(R.drawable.ic_favorite_black_24dp);
                                    Toast.makeText(view.getContext(), "Match added to favorites", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Create the alert dialog
                            AlertDialog dialog = builder.create();
                            // Finally, display the alert dialog
                            dialog.show();
                        }

                    }

                };

                // Only the favourite icon has a click listener; the rest of the row sets none.
                imageView.setOnClickListener(Listener);
            }
        }else{

            // Reached only if a caller passes its own view; it is returned with the data, icon and
            // listener it already has.
            viewItem = (ViewPartitaLiveItem) convertView.getTag();
        }

        return convertView;

    }





}
