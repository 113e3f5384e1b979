/*
 * Feeds a ListView of played matches from a list of DettaglioPartitaGiocata rows. Each row gets
 * one of two layouts, chosen by its DettaglioPartitaTipo: a header showing a date text and a
 * Glide-loaded image, or a match row with date, teams, goals, corners and a flag image. Because
 * getItemViewType marks every row as not to be recycled, getView builds and fills each row once
 * and never refills an old view. The list passed in is held by reference, so later changes to it
 * show once the adapter is told the data changed.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.classes.DettaglioPartitaGiocata;

import java.util.List;

public class PartiteGiocateAdapterClass extends BaseAdapter {

    private static final String TAG = "percentuale";

    Context context;

    List<DettaglioPartitaGiocata> valueList;

    /**
     * Keeps both references as given; context is used later for the inflater service and as
     * Glide's context.
     */
    public PartiteGiocateAdapterClass(List<DettaglioPartitaGiocata> dettaglioPartiteGiocate, Context context1)
    {
        context = context1;
        valueList = dettaglioPartiteGiocate;
    }

    @Override
    public int getCount() {


        // Reads the held list's size on each call, so rows added to or removed from it are counted
        // on the next layout.
        return valueList.size();
    }

    /**
     * One view type whatever the row count; getItemViewType keeps every row out of reuse, which
     * getView relies on, as it binds a view only when it inflates it.
     */
    @Override
    public int getViewTypeCount() {

        // ListView requires at least one view type
        return 1;
    }

    @Override
    public Object getItem(int position) {

        // As with List.get, a position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids shift when rows are inserted above.
        return position;
    }

    /**
     * No row's view is reused, not even for its own position once the list changes.
     */
    @Override
    public int getItemViewType(int position) {

        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewDettaglioPartitaGiocataItem viewItem = null;

        // The list passes null on every call because rows are never recycled, so the row is
        // inflated and bound here in one step.
        if(convertView == null)
        {
            viewItem = new ViewDettaglioPartitaGiocataItem();

            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // DettaglioPartitaTipo must not be null. Matching ignores case, so "intestazione" also
            // picks the header layout, and any other value falls to the match layout.
            if (valueList.get(position).DettaglioPartitaTipo.equalsIgnoreCase("INTESTAZIONE")) {
                convertView = layoutInflater.inflate(R.layout.layout_partita_giocata_intestazione, null);

                // In the header layout, the holder's date and flag fields point at the name text
                // and team image ids.
                viewItem.TextViewPartitaGiocataData = convertView.findViewById(R.id.partitaGiocataIMGNAME);
                viewItem.ImageViewPartitaGiocataFlag = convertView.findViewById(R.id.partitaGiocataIMGTEAM);
                convertView.setTag(viewItem);
                ImageView imgView = convertView.findViewById(R.id.partitaGiocataIMGTEAM);
                viewItem.TextViewPartitaGiocataData.setText(valueList.get(position).DettaglioPartitaData);
                // Glide loads DettaglioPartitaFlag asynchronously, so the image can appear after
                // the row is returned.
                Glide.with(context).load(valueList.get(position).DettaglioPartitaFlag).into(imgView);
            }else{
                convertView = layoutInflater.inflate(R.layout.layout_partita_giocata, null);

                viewItem.TextViewPartitaGiocataData = convertView.findViewById(R.id.partitaGiocataData);
                viewItem.TextViewPartitaGiocataHome = convertView.findViewById(R.id.partitaGiocataHome);
                viewItem.TextViewPartitaGiocataAway = convertView.findViewById(R.id.partitaGiocataAway);
                viewItem.TextViewPartitaGiocataHomeGol = convertView.findViewById(R.id.partitaGiocataHomeGol);
                viewItem.TextViewPartitaGiocataAwayGol = convertView.findViewById(R.id.partitaGiocataAwayGol);
                viewItem.TextViewPartitaGiocataHomeCorner = convertView.findViewById(R.id.partitaGiocataHomeCorner);
                viewItem.TextViewPartitaGiocataAwayCorner = convertView.findViewById(R.id.partitaGiocataAwayCorner);
                viewItem.ImageViewPartitaGiocataFlag = convertView.findViewById(R.id.partitaGiocataFlag);
                convertView.setTag(viewItem);
                ImageView imgView = convertView.findViewById(R.id.partitaGiocataFlag);
                viewItem.TextViewPartitaGiocataData.setText(valueList.get(position).DettaglioPartitaData);
                viewItem.TextViewPartitaGiocataHome.setText(valueList.get(position).DettaglioPartitaHome);
                viewItem.TextViewPartitaGiocataAway.setText(valueList.get(position).DettaglioPartitaAway);
                viewItem.TextViewPartitaGiocataHomeGol.setText(valueList.get(position).DettaglioPartitaHomeGol);
                viewItem.TextViewPartitaGiocataAwayGol.setText(valueList.get(position).DettaglioPartitaAwayGol);
                // A corner count of "-1" is shown as a dash; for example "-1" becomes "-" and "3"
                // stays "3". Calling equals on the literal keeps a null count from throwing in the
                // comparison.
                if (!"-1".equals(valueList.get(position).DettaglioPartitaHomeCorner)) {
                    viewItem.TextViewPartitaGiocataHomeCorner.setText(valueList.get(position).DettaglioPartitaHomeCorner);
                } else {
                    viewItem.TextViewPartitaGiocataHomeCorner.setText("-");
                }
                if (!"-1".equals(valueList.get(position).DettaglioPartitaAwayCorner)) {
                    viewItem.TextViewPartitaGiocataAwayCorner.setText(valueList.get(position).DettaglioPartitaAwayCorner);
                } else {
                    viewItem.TextViewPartitaGiocataAwayCorner.setText("-");
                }
                Glide.with(context).load(valueList.get(position).DettaglioPartitaFlag).into(imgView);
            }
        } else {
            // Reached only if a caller passes its own view; the holder is read back and the view
            // is returned with the data it already shows.
            viewItem = (ViewDettaglioPartitaGiocataItem) convertView.getTag();
        }
        return convertView;
    }


}
