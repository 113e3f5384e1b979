/*
 * Feeds a ListView with a league's scheduled matches: a match whose partitaId is 0 becomes a date
 * header row, and every other one becomes a score row with team flags, red cards, corner counts
 * and a favorite button. The constructor starts an asynchronous Firebase Messaging token request
 * and keeps the result in tokenDevice, which the favorite handlers later hand to DatabaseHelper.
 * Each row is built and bound once, inside getView, because getItemViewType opts every row out of
 * recycling. Tapping the heart either removes the match from the local favorites at once, or opens
 * a dialog of seven notification switches whose choices are stored with the new favorite as 0/1
 * flags.
 */
package com.example.cornerscore.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.classes.partita;
import com.example.cornerscore.utils.DatabaseHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.List;

public class ScheduledLegaAdapter extends BaseAdapter{
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;

    Context context;
    List<partita> partite;
    LayoutInflater layoutInflater;
    private String idLega;
    private String name;
    private String flag;
    private String strDate;
    private String strDateText;
    DatabaseHelper myDb;
    /**
     * Device messaging token, null until the token task started in the constructor completes
     * successfully and still null if that task fails; a favorite tap made before then passes null
     * to DatabaseHelper.
     */
    private String tokenDevice;

    public ScheduledLegaAdapter(List<partita> partite, Context context, String idLega, String name, String flag, String strDate, String strDateText){
        this.context = context;
        this.partite =  partite;
        this.idLega = idLega;
        // One database helper per adapter, shared by every row's favorite check and click handler.
        this.myDb = new DatabaseHelper(this.context);
        this.name = name;
        this.flag = flag;
        this.strDate = strDate;
        this.strDateText = strDateText;
        this.layoutInflater =(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The token arrives on a later callback, so the adapter is in use before tokenDevice is
        // set; a failed fetch is only logged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()){
                    Log.w("Proa", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                //get new token
                String token = task.getResult();

                tokenDevice = token;
            }
        });
    }

    @Override
    public int getCount(){
        // Header rows are counted too, since they sit in the same list as the matches.
        return partite.size();
    }

    /**
     * One view type whatever the row count, since the framework needs at least one and reads it
     * only when the adapter is set; getItemViewType keeps every row out of reuse, which getView
     * relies on to skip rebinding.
     */
    @Override
    public int getViewTypeCount(){
        return 1;
    }

    @Override
    public Object getItem(int position){
        return partite.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position serves as the row id.
        return position;
    }

    /**
     * No row is recycled, so the list never hands a view back in, whatever the row count.
     */
    @Override
    public int getItemViewType(int position){
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * Builds and binds a row only when no recycled view is passed; a view passed in is returned as
     * it is, which holds only because no row is recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        if(convertView==null){
            ViewItemScheduled viewItem = new ViewItemScheduled();
            // A partitaId of 0 marks a header row, which uses the header layout and shows only the
            // getPartitaOrario text.
            if(partite.get(position).partitaId == 0){

                convertView = layoutInflater.inflate(R.layout.layout_partita_header, null);

                viewItem.TextViewPartitaOrario = convertView.findViewById(R.id.dettaglioGareLegaGiorno);
                convertView.setTag(viewItem);

                viewItem.TextViewPartitaOrario.setText(partite.get(position).getPartitaOrario());

            }else {
                // Any non-zero id is a match row; all of its child views are looked up once here
                // and kept in the tag.
                convertView = layoutInflater.inflate(R.layout.layout_partita, null);

                viewItem.TextViewPartitaOrario = convertView.findViewById(R.id.matchOra);
                viewItem.TextViewPartitaStatus = convertView.findViewById(R.id.matchStatus);
                viewItem.TextViewPartitaHome = convertView.findViewById(R.id.home);
                viewItem.TextViewPartitaAway = convertView.findViewById(R.id.away);
                viewItem.TextViewPartitaHomeGol = convertView.findViewById(R.id.homeGol);
                viewItem.TextViewPartitaAwayGol = convertView.findViewById(R.id.awayGol);
                viewItem.TextViewPartitaHomeRC = convertView.findViewById(R.id.homeRCN);
                viewItem.TextViewPartitaAwayRC = convertView.findViewById(R.id.awayRCN);
                viewItem.TextViewPartitaHomeCorner = convertView.findViewById(R.id.homeCorner);
                viewItem.TextViewPartitaAwayCorner = convertView.findViewById(R.id.awayCorner);

                viewItem.homeFlag = convertView.findViewById(R.id.homeFlag);
                viewItem.awayFlag = convertView.findViewById(R.id.awayFlag);
                viewItem.homeRC = convertView.findViewById(R.id.homeRC);
                viewItem.awayRC = convertView.findViewById(R.id.awayRC);

                viewItem.fav = convertView.findViewById(R.id.fav);

                convertView.setTag(viewItem);

                viewItem.TextViewPartitaOrario.setText(partite.get(position).partitaOrario);
                viewItem.TextViewPartitaStatus.setText(partite.get(position).partitaStatus);
                viewItem.TextViewPartitaHome.setText(partite.get(position).partitaHome);
                viewItem.TextViewPartitaAway.setText(partite.get(position).partitaAway);
                viewItem.TextViewPartitaHomeGol.setText(partite.get(position).partitaHomeGol);
                viewItem.TextViewPartitaAwayGol.setText(partite.get(position).partitaAwayGol);
                viewItem.TextViewPartitaHomeCorner.setText(partite.get(position).partitaHomeCorner);
                viewItem.TextViewPartitaAwayCorner.setText(partite.get(position).partitaAwayCorner);

                // Red-card counts arrive as strings: an empty one is skipped before parsing,
                // otherwise it must parse as an integer, and only a count above 0 shows the card
                // icon and number; for example "2" shows the icon and 2, while "0" leaves both as
                // inflated.
                if(!partite.get(position).partitaHomeRC.equalsIgnoreCase("") && Integer.parseInt(partite.get(position).partitaHomeRC) > 0){
                    viewItem.homeRC.setImageResource(R.drawable.redcard);
                    viewItem.TextViewPartitaHomeRC.setText(partite.get(position).partitaHomeRC);
                }

                if(!partite.get(position).partitaAwayRC.equalsIgnoreCase("") && Integer.parseInt(partite.get(position).partitaAwayRC) > 0){
                    viewItem.awayRC.setImageResource(R.drawable.redcard);
                    viewItem.TextViewPartitaAwayRC.setText(partite.get(position).partitaAwayRC);
                }

                // Live matches get red time, goals and corners; no reset to the default color is
                // needed because a row view is never reused for another match.
                if(partite.get(position).partitaTipo.equalsIgnoreCase("LIVE")){
                    viewItem.TextViewPartitaOrario.setTextColor(Color.RED);
                    viewItem.TextViewPartitaHomeGol.setTextColor(Color.RED);
                    viewItem.TextViewPartitaAwayGol.setTextColor(Color.RED);
                    viewItem.TextViewPartitaHomeCorner.setTextColor(Color.RED);
                    viewItem.TextViewPartitaAwayCorner.setTextColor(Color.RED);
                }

                // Glide fetches each team flag asynchronously and fills the ImageView when it
                // arrives.
                Glide.with(context).load(partite.get(position).partitaHomeFlag).into(viewItem.homeFlag);
                Glide.with(context).load(partite.get(position).partitaAwayFlag).into(viewItem.awayFlag);

                // Every field is copied into a local so the anonymous click and dialog listeners
                // below can capture it as an effectively final value, together with this row's
                // viewItem.
                int partitaID = partite.get(position).partitaId;
                String partitaOrario = partite.get(position).partitaOrario;
                String partitaStatus =  partite.get(position).partitaStatus;
                String partitaHome =partite.get(position).partitaHome;
                String partitaAway =  partite.get(position).partitaAway;
                String partitaHomeGol =  partite.get(position).partitaHomeGol;
                String partitaAwayGol =  partite.get(position).partitaAwayGol;
                String partitaHomeCorner =  partite.get(position).partitaHomeCorner;
                String partitaAwayCorner =  partite.get(position).partitaAwayCorner;
                String partitaHomeRC =  partite.get(position).partitaHomeRC;
                String partitaAwayRC =  partite.get(position).partitaAwayRC;
                String partitaHomeFlag =  partite.get(position).partitaHomeFlag;
                String partitaAwayFlag =  partite.get(position).partitaAwayFlag;
                String partitaTipo =  partite.get(position).partitaTipo;
                String partitaLega =  partite.get(position).partitaLega;
                String partitaLegaName =  partite.get(position).partitaLegaName;
                String partitaLegaFlag =  partite.get(position).partitaLegaFlag;
                String partitaData =  partite.get(position).partitaData;

                // Only a stored favorite switches to the filled heart; otherwise the icon from the
                // layout stays.
                if(myDb.isFav(partitaID)){
                    viewItem.fav.setImageResource(R.drawable.ic_favorite_black_24dp);
                }

                viewItem.fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The database is read again at click time, so repeated taps alternate
                        // between removal and the insert dialog according to the stored state, not
                        // the state at bind time.
                        if(myDb.isFav(partitaID)){
                            //REMOVE FAVORITE
                            myDb.removeFav(partitaID, tokenDevice);
                            viewItem.fav.setImageResource(R.drawable.ic_favorite_border_black_24dp);

                            Toast.makeText(context, "Match removed from favorites",  Toast.LENGTH_SHORT).show();
                        }else{
                            //INSERT FAVORITE
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);

                            // The seven labels match by index the seven flags below and MS, G, CK,
                            // YC, RC, HT and FT in the OK handler, so adding or reordering one
                            // means changing all three places.
                            String[] list = {"Match Start", "Goal", "Corner Kicks", "Yellow Cards", "Red Cards", "Half Time", "Full Time"};
                            // All notifications start switched on; the dialog writes the user's
                            // toggles straight into this array.
                            final boolean[] checkedNotifications = {
                                    true, true, true, true, true, true, true
                            };
                            final List notificationsList = Arrays.asList(list);
                            builder.setMultiChoiceItems(list, checkedNotifications, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    // Keeps the array in step with the checkboxes so the OK
                                    // handler reads the final choices.
                                    checkedNotifications[which] = isChecked;
                                    String currentItem = (String) notificationsList.get(which);
                                }
                            });
                            // The dialog cannot be dismissed with back or an outside tap and has
                            // no negative button, so OK is the only way out and it always inserts
                            // the favorite.
                            builder.setCancelable(false);
                            builder.setTitle("Notifications for this game:");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                // Each flag starts at 1 and is overwritten from
                                // checkedNotifications on OK, so it ends as 1 when its box is
                                // checked and 0 otherwise.
                                int MS = 1;
                                int G = 1;
                                int CK = 1;
                                int YC = 1;
                                int RC = 1;
                                int HT = 1;
                                int FT = 1;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Index maps to flag in label order; for example, unchecking
                                    // only "Corner Kicks" (index 2) gives MS=1, G=1, CK=0, YC=1,
                                    // RC=1, HT=1, FT=1.
                                    for(int i = 0; i < checkedNotifications.length; i++){
                                        boolean checked = checkedNotifications[i];
                                        if(i == 0){
                                            if(checked){
                                                MS = 1;
                                            }else {
                                                MS = 0;
                                            }
                                        } else if (i == 1){
                                            if(checked){
                                                G = 1;
                                            }else {
                                                G = 0;
                                            }
                                        }else if (i == 2){
                                            if(checked){
                                                CK = 1;
                                            }else {
                                                CK = 0;
                                            }
                                        }else if (i == 3){
                                            if(checked){
                                                YC = 1;
                                            }else {
                                                YC = 0;
                                            }
                                        }else if (i == 4){
                                            if(checked){
                                                RC = 1;
                                            }else {
                                                RC = 0;
                                            }
                                        }else if (i == 5){
                                            if(checked){
                                                HT = 1;
                                            }else {
                                                HT = 0;
                                            }
                                        }else if (i == 6){
                                            if(checked){
                                                FT = 1;
                                            }else {
                                                FT = 0;
                                            }
                                        }
                                    }

                                    // Stores the match snapshot taken at bind time along with the
                                    // token and the seven flags; the heart and toast change only
                                    // after this call returns.
                                    myDb.insertFav(tokenDevice, partitaID,  partitaLega, partitaLegaName, partitaLegaFlag,  partitaData,  partitaOrario, partitaStatus, partitaHome, partitaAway, partitaHomeGol, partitaAwayGol, partitaHomeCorner, partitaAwayCorner, partitaHomeFlag, partitaAwayFlag, partitaTipo, "", "", MS, G, CK, YC, RC, HT, FT);
                                    viewItem.fav.setImageResource(R.drawable.ic_favorite_black_24dp);
                                    Toast.makeText(context, "Match added to favorites",  Toast.LENGTH_SHORT).show();
                                }
                            });
                            // The builder, the flag array and the dialog are all created inside
                            // the click, so each tap on an unfavorited match opens a fresh dialog
                            // with every box checked.
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                });
            }
        } else {
            ViewItemScheduled viewItem = (ViewItemScheduled) convertView.getTag();
        }

        return convertView;
    }

}
