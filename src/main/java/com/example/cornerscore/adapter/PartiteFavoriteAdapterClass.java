/*
 * Shows favourite matches as rows with teams, goals, corners, red cards and flags loaded by Glide,
 * plus a status text chosen by the match's type. At construction it opens a DatabaseHelper, fixes
 * today's date as a yyyy-MM-dd string and starts an asynchronous Firebase Messaging token request
 * whose result lands in tokenDevice. getView binds a row only when it inflates it. Each row's
 * favourite icon then calls removeFav on the database with the match id and that token.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.graphics.Color;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Favourite-match rows. As in the news adapter, each row is bound once and no view is recycled.
 */
public class PartiteFavoriteAdapterClass extends BaseAdapter {

    Context context;
    List<partita_live> valueList;
    DatabaseHelper myDb;
    /**
     * Captured once when the adapter is built, so an adapter kept alive past midnight still
     * compares rows against the earlier day.
     */
    Date date = new Date();
    /**
     * Must give the same yyyy-MM-dd form as partitaData, because a row counts as today only by
     * plain string equality with strDate.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String strDate;
    /**
     * Stays null until the token task succeeds. If the task fails, the failure is only logged and
     * the field stays null.
     */
    private String tokenDevice;

    public PartiteFavoriteAdapterClass(List<partita_live> listValue, Context context) {
        this.context = context;
        this.valueList = listValue;

        myDb = new DatabaseHelper(context);

        strDate = dateFormat.format(date);

        // The listener runs later, on completion, so rows can be built and their icons tapped
        // before tokenDevice is set.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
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
        return valueList.size();
    }

    // one view type whatever the row count, since the list reads it only when the adapter is set
    @Override
    public int getViewTypeCount() {
        // A type count of 0 is not allowed, with an empty list too.
        return 1;
    }

    @Override
    public Object getItem(int position) {

        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // All binding happens on first inflate only; the list never passes a view back in, as no
        // row is recycled.
        if (convertView == null) {

            ViewPartitaLiveItem viewItem = new ViewPartitaLiveItem();

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The row type logged here also selects below how the status text is filled.
            Log.v("TIPO DELLA RIGA: ", valueList.get(position).partitaType);

            convertView = layoutInflater.inflate(R.layout.layout_partita_favorite, null);

            viewItem.TextViewPartitaStatus = convertView
                    .findViewById(R.id.matchStatus);
            viewItem.TextViewPartitaHome = convertView
                    .findViewById(R.id.home);
            viewItem.TextViewPartitaAway = convertView
                    .findViewById(R.id.away);
            viewItem.TextViewPartitaHomeGol = convertView
                    .findViewById(R.id.homeGol);
            viewItem.TextViewPartitaAwayGol = convertView
                    .findViewById(R.id.awayGol);
            viewItem.TextViewPartitaHomeCorner = convertView
                    .findViewById(R.id.homeCorner);
            viewItem.TextViewPartitaAwayCorner = convertView
                    .findViewById(R.id.awayCorner);

            viewItem.homeFlag = convertView
                    .findViewById(R.id.homeFlag);

            viewItem.awayFlag = convertView
                    .findViewById(R.id.awayFlag);

            viewItem.TextViewPartitaHomeRC = convertView
                    .findViewById(R.id.homeRCN);

            viewItem.TextViewPartitaAwayRC = convertView
                    .findViewById(R.id.awayRCN);

            viewItem.homeRC = convertView
                    .findViewById(R.id.homeRC);

            viewItem.awayRC = convertView
                    .findViewById(R.id.awayRC);

            convertView.setTag(viewItem);

            // homeFlagIW and awayFlagIW are the same views stored in viewItem.homeFlag and
            // awayFlag. imageViewFav is looked up only here and captured by the click listener.
            ImageView homeFlagIW = convertView.findViewById(R.id.homeFlag);
            ImageView awayFlagIW = convertView.findViewById(R.id.awayFlag);
            ImageView imageViewFav = convertView.findViewById(R.id.fav);


            String partitaType = valueList.get(position).partitaType;
            String partitaOrario = valueList.get(position).partitaOrario;

            // today's matches show the kick-off time, others the date as dd.MM
            if (partitaType.equalsIgnoreCase("TEMP")) {
                String partitaData = valueList.get(position).partitaData;

                if (partitaData.equalsIgnoreCase(strDate)) {
                    viewItem.TextViewPartitaStatus.setText(partitaOrario);
                } else {
                    // substring(8,10) is the day and substring(5,7) the month of a yyyy-MM-dd
                    // value, so day 07 in month 03 becomes "07.03". A value shorter than 10
                    // characters makes substring throw StringIndexOutOfBoundsException.
                    String partitaDataPulita = partitaData.substring(8,10)+"."+
                            partitaData.substring(5,7);

                    viewItem.TextViewPartitaStatus.setText(partitaDataPulita);
                }

            } else if (partitaType.equalsIgnoreCase("LIVE")) {

                // Live rows show partitaStatus as given. A type other than TEMP, LIVE or RESULT
                // leaves the status text as inflated.
                viewItem.TextViewPartitaStatus.setText(valueList.get(position).partitaStatus);

            } else if (partitaType.equalsIgnoreCase("RESULT")) {

                String partitaData = valueList.get(position).partitaData;

                // RESULT rows follow the same rule as TEMP: the kick-off time for today, dd.MM for
                // any other day.
                if (partitaData.equalsIgnoreCase(strDate)) {
                    viewItem.TextViewPartitaStatus.setText(partitaOrario);
                } else {
                    String partitaDataPulita = partitaData.substring(8,10)+"."+
                            partitaData.substring(5,7);

                    viewItem.TextViewPartitaStatus.setText(partitaDataPulita);
                }

            }

            viewItem.TextViewPartitaHome.setText(valueList.get(position).partitaHome);

            viewItem.TextViewPartitaAway.setText(valueList.get(position).partitaAway);

            viewItem.TextViewPartitaHomeGol.setText(valueList.get(position).partitaHomeGol);

            viewItem.TextViewPartitaAwayGol.setText(valueList.get(position).partitaAwayGol);

            viewItem.TextViewPartitaHomeCorner.setText(valueList.get(position).partitaHomeCorner);

            viewItem.TextViewPartitaAwayCorner.setText(valueList.get(position).partitaAwayCorner);

            // Red marks a live match still in play. Once its status is "FT", these texts are not
            // recoloured.
            if (partitaType.equalsIgnoreCase("LIVE") &&
                    !valueList.get(position).partitaStatus.equalsIgnoreCase("FT")) {
                viewItem.TextViewPartitaStatus.setTextColor(Color.RED);
                viewItem.TextViewPartitaHomeGol.setTextColor(Color.RED);
                viewItem.TextViewPartitaAwayGol.setTextColor(Color.RED);
                viewItem.TextViewPartitaHomeCorner.setTextColor(Color.RED);
                viewItem.TextViewPartitaAwayCorner.setTextColor(Color.RED);
            }

            Glide.with(context).load(valueList.get(position).partitaHomeFlag).into(homeFlagIW);

            Glide.with(context).load(valueList.get(position).partitaAwayFlag).into(awayFlagIW);

            // The empty-string test comes first so parseInt never sees ""; any other non-numeric
            // value makes parseInt throw NumberFormatException. A count of zero shows neither the
            // card icon nor the number.
            if (!valueList.get(position).partitaHomeRC.equalsIgnoreCase("") &&
                    Integer.parseInt(valueList.get(position).partitaHomeRC) > 0) {
                viewItem.homeRC.setImageResource(R.drawable.redcard);
                viewItem.TextViewPartitaHomeRC.setText(valueList.get(position).partitaHomeRC);
            }

            if (!valueList.get(position).partitaAwayRC.equalsIgnoreCase("") &&
                    Integer.parseInt(valueList.get(position).partitaAwayRC) > 0) {
                viewItem.awayRC.setImageResource(R.drawable.redcard);
                viewItem.TextViewPartitaAwayRC.setText(valueList.get(position).partitaAwayRC);
            }

            // The id and the view are copied into final locals so the anonymous listener can
            // capture them. Each row's listener therefore removes only its own match.
            final int partitaID = valueList.get(position).partitaId;
            final View finalConvertView = convertView;
            imageViewFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Azione da eseguire al click dell'immagine

                    myDb.removeFav(partitaID, tokenDevice);

                    // Only the database entry and the icon change. The item stays in valueList and
                    // no notifyDataSetChanged is sent, so the row remains on screen.
                    imageViewFav.setImageResource(R.drawable.ic_favorite_border_black_24dp);

                    Toast.makeText(finalConvertView.getContext(),"Match removed from favorites", Toast.LENGTH_SHORT).show();

                }
            });


            return convertView;

        } else {

            // The tag is read but not used, and the view is returned exactly as passed in.
            ViewPartitaLiveItem viewItem = (ViewPartitaLiveItem) convertView.getTag();
            return convertView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With this type, every row that comes into view inflates a new layout and starts two
        // Glide loads for its flags.
        return IGNORE_ITEM_VIEW_TYPE;
    }

}
