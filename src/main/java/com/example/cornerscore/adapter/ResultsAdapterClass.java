/*
 * Feeds a ListView of results from DettaglioPartitaGiocata rows. Rows whose DettaglioPartitaTipo
 * is "GARA" get a full match layout, and every other row gets a day header layout that shows only
 * the date text. Rows are never recycled, so getView inflates and binds each one once from the
 * held list. No images are loaded; both layouts set only text.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cornerscore.R;
import com.example.cornerscore.classes.DettaglioPartitaGiocata;

import java.util.List;

public class ResultsAdapterClass extends BaseAdapter {

    private static final String TAG = "percentuale";

    Context context;

    List<DettaglioPartitaGiocata> valueList;

    /**
     * Keeps both references as given; context supplies the layout inflater later.
     */
    public ResultsAdapterClass(List<DettaglioPartitaGiocata> dettaglioPartiteGiocate, Context context1)
    {
        context = context1;
        valueList = dettaglioPartiteGiocate;
    }

    @Override
    public int getCount() {


        // Reads the held list's size on each call, so list changes are counted on the next layout
        // pass.
        return valueList.size();
    }

    /**
     * One view type whatever the row count, as ListView needs at least one and reads it only when
     * the adapter is set; getItemViewType keeps every row out of reuse, as getView does not rebind.
     */
    @Override
    public int getViewTypeCount() {

        return 1;
    }

    @Override
    public Object getItem(int position) {

        // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException, as List.get does.
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids shift when rows are inserted above.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // IGNORE_ITEM_VIEW_TYPE is the Adapter constant that keeps ListView from reusing any of
        // these rows.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * Binds data only on inflation; a view passed back in is returned with the data it already
     * shows, but the list never passes one.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewDettaglioPartitaGiocataItem viewItem = null;

        if(convertView == null)
        {
            viewItem = new ViewDettaglioPartitaGiocataItem();

            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Only "GARA", in any case, gets the match layout. A null DettaglioPartitaTipo throws
            // here, and any other value, even an empty one, becomes a day header.
            if (valueList.get(position).DettaglioPartitaTipo.equalsIgnoreCase("GARA")) {
                convertView = layoutInflater.inflate(R.layout.layout_partita_giocata, null);

                viewItem.TextViewPartitaGiocataData = convertView.findViewById(R.id.partitaGiocataData);
                viewItem.TextViewPartitaGiocataHome = convertView.findViewById(R.id.partitaGiocataHome);
                viewItem.TextViewPartitaGiocataAway = convertView.findViewById(R.id.partitaGiocataAway);
                viewItem.TextViewPartitaGiocataHomeGol = convertView.findViewById(R.id.partitaGiocataHomeGol);
                viewItem.TextViewPartitaGiocataAwayGol = convertView.findViewById(R.id.partitaGiocataAwayGol);
                viewItem.TextViewPartitaGiocataHomeCorner = convertView.findViewById(R.id.partitaGiocataHomeCorner);
                viewItem.TextViewPartitaGiocataAwayCorner = convertView.findViewById(R.id.partitaGiocataAwayCorner);
                convertView.setTag(viewItem);
                viewItem.TextViewPartitaGiocataData.setText(valueList.get(position).DettaglioPartitaData);
                viewItem.TextViewPartitaGiocataHome.setText(valueList.get(position).DettaglioPartitaHome);
                viewItem.TextViewPartitaGiocataAway.setText(valueList.get(position).DettaglioPartitaAway);
                viewItem.TextViewPartitaGiocataHomeGol.setText(valueList.get(position).DettaglioPartitaHomeGol);
                viewItem.TextViewPartitaGiocataAwayGol.setText(valueList.get(position).DettaglioPartitaAwayGol);
                // A corner count of "-1" is shown as a dash; for example "-1" becomes "-" and "5"
                // stays "5". Comparing from the literal keeps a null count from throwing here.
                if (!"-1".equals(valueList.get(position).DettaglioPartitaHomeCorner)) {
                    viewItem.TextViewPartitaGiocataHomeCorner.setText(valueList.get(position).DettaglioPartitaHomeCorner);
                } else {
                    viewItem.TextViewPartitaGiocataHomeCorner.setText("-");
                }
                if (!"-1".equals(valueList.get(position).DettaglioPartitaAwayCorner)) {
                    viewItem.TextViewPartitaGiocataAwayCorner.setText(valueList.get(position).DettaglioPartitaAwayCorner);
                }else{
                    viewItem.TextViewPartitaGiocataAwayCorner.setText("-");
                }

            }else{
                // The day header uses the same date id as the match row, so the holder's date
                // field is the only one set.
                convertView = layoutInflater.inflate(R.layout.layout_partita_giocata_intestazione_day, null);

                viewItem.TextViewPartitaGiocataData = convertView.findViewById(R.id.partitaGiocataData);
                convertView.setTag(viewItem);

                viewItem.TextViewPartitaGiocataData.setText(valueList.get(position).DettaglioPartitaData);
            }
        } else {
            // Reached only if a caller passes its own view; the holder is read back and the view
            // is not rebound.
            viewItem = (ViewDettaglioPartitaGiocataItem) convertView.getTag();
        }
        return convertView;
    }


}
