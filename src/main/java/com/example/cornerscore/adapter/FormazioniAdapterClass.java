/*
 * Builds lineup rows from DettaglioFormazione items and picks one of three layouts by each item's
 * Tipo: a heading, a row of the two team names, or a starter row with two player names and two
 * flags loaded by Glide. getItemViewType opts every row out of recycling, so the list view hands
 * getView no view to reuse. getView therefore inflates and binds each row in one pass, with no
 * rebinding step.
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
import com.example.cornerscore.classes.DettaglioFormazione;

import java.util.List;

public class FormazioniAdapterClass extends BaseAdapter {
    Context context;
    List<DettaglioFormazione> valueList;

    private static final String TAG = "percentuale";


    /**
     * Keeps the caller's list itself, not a copy, so each row shows its item as it is at the
     * moment that row is built.
     */
    public FormazioniAdapterClass(List<DettaglioFormazione> listValue, Context context) {
        this.context = context;
        this.valueList = listValue;

        }



    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and shift when items are inserted or removed before them.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type whatever the item count; getItemViewType keeps every row out of reuse, so
        // each row keeps the layout chosen for its own Tipo.
        return 1;
    }

    // No row is recycled, not even for its own position once the list changes
    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewFormazioneItem detailHolder = null;

        // Data is bound only when the row is first inflated, since the list never hands a row back
        // for reuse.
        if (convertView == null) {

            detailHolder = new ViewFormazioneItem();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Tipo selects the layout and must not be null, because equalsIgnoreCase is called on
            // it; case is ignored, so "Titolari" also gives the starter row.
            String TipoView = valueList.get(position).DettaglioFormazioneTipo;


            if (TipoView.equalsIgnoreCase("INTESTAZIONE")) {
                convertView = inflater.inflate(R.layout.layout_starting_lineup, null);

                detailHolder.TextViewTipoText = convertView.findViewById(R.id.dettaglioFormazioneTesto);

                convertView.setTag(detailHolder);

                detailHolder.TextViewTipoText.setText(valueList.get(position).DettaglioFormazioneTipoTesto);

            } else if (TipoView.equalsIgnoreCase("NAMES")) {
                // NAMES and TITOLARI rows share the holder's TextViewHome and TextViewAway fields,
                // which point at different ids in each layout.
                convertView = inflater.inflate(R.layout.layout_names_lineup, null);

                detailHolder.TextViewHome = convertView.findViewById(R.id.homeTeamFormazione);
                detailHolder.TextViewAway = convertView.findViewById(R.id.awayTeamFormazione);

                convertView.setTag(detailHolder);

                detailHolder.TextViewHome.setText(valueList.get(position).DettaglioFormazioneHomeText);
                detailHolder.TextViewAway.setText(valueList.get(position).DettaglioFormazioneAwayText);

            } else if (TipoView.equalsIgnoreCase("TITOLARI")) {
                convertView = inflater.inflate(R.layout.layout_formazione, null);

                detailHolder.TextViewHome = convertView.findViewById(R.id.homeText);
                detailHolder.TextViewAway = convertView.findViewById(R.id.awayText);
                detailHolder.homeFlag = convertView.findViewById(R.id.homeFlagFormazione);
                detailHolder.awayFlag = convertView.findViewById(R.id.awayFlagFormazione);



                // These are the same views as the holder's flag fields, looked up again by id;
                // Glide loads into these locals.
                ImageView homeFlag = convertView.findViewById(R.id.homeFlagFormazione);
                ImageView awayFlag = convertView.findViewById(R.id.awayFlagFormazione);



                convertView.setTag(detailHolder);

                detailHolder.TextViewHome.setText(valueList.get(position).DettaglioFormazioneHomeText);
                detailHolder.TextViewAway.setText(valueList.get(position).DettaglioFormazioneAwayText);



                // Glide loads each flag asynchronously, so the row is returned before its images
                // appear.
                Glide.with(context).load(valueList.get(position).DettaglioFormazioneHomeFlag).into(homeFlag);



                Glide.with(context).load(valueList.get(position).DettaglioFormazioneAwayFlag).into(awayFlag);




            }else {
                // Any other Tipo has no layout and shows as an empty row.
                convertView = new View(context);
            }




        }


        // When convertView comes in null, every branch above assigns it, so null is never
        // returned.
        return convertView;


    }






}
