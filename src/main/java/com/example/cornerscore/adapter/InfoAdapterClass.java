/*
 * Lays out match-detail rows from DettaglioPartita items, with DettaglioTipo selecting the row
 * kind: a full match header, a TEMPO line, or a goal line for the home or the away side.
 * getItemViewType turns recycling off, so the list view passes in no view to reuse, and getView
 * inflates and binds each row in a single pass. Text comes straight from the item's fields and
 * team flags load through Glide. The league flag and the goal icon are drawables found by the name
 * held in DettaglioLegaFlag.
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
import com.example.cornerscore.classes.DettaglioPartita;

import java.util.List;

public class InfoAdapterClass extends BaseAdapter {
    Context context;
    /**
     * The caller's own list, not a copy; count and items are read from it on each call.
     */
    List<DettaglioPartita> valueList;

    private static final String TAG = "percentuale";


    public InfoAdapterClass(List<DettaglioPartita> listValue, Context context) {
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
        // Ids equal positions and are not stable across list changes.
        return position;
    }

    /**
     * One view type whatever the item count, as Android requires at least one and the count is
     * read only when the adapter is set.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    // No row is recycled, not even for its own position once the list changes
    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDettaglioPartitaItem detailHolder = null;

        // All binding happens at inflation, since the list never hands a row back for reuse.
        if (convertView == null) {

            detailHolder = new ViewDettaglioPartitaItem();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // DettaglioTipo must not be null, because equalsIgnoreCase is called on it; matching
            // ignores case, so "Gol Home" selects the home goal row.
            String TipoView = valueList.get(position).DettaglioTipo;


            if (TipoView.equalsIgnoreCase("PARTITA")) {
                convertView = inflater.inflate(R.layout.layout_info_dettaglio, null);

                detailHolder.TextViewPartitaOrario = convertView.findViewById(R.id.dettaglioOra);
                detailHolder.legaFlag = convertView.findViewById(R.id.dettaglioFlag);
                detailHolder.TextViewPartitaLega = convertView.findViewById(R.id.dettaglioLega);
                detailHolder.TextViewPartitaStatus = convertView.findViewById(R.id.dettaglioStatus);
                detailHolder.TextViewPartitaHome = convertView.findViewById(R.id.dettaglioHome);
                detailHolder.TextViewPartitaAway = convertView.findViewById(R.id.dettaglioAway);
                detailHolder.TextViewPartitaHomeGol = convertView.findViewById(R.id.dettaglioHomeGol);
                detailHolder.TextViewPartitaAwayGol = convertView.findViewById(R.id.dettaglioAwayGol);
                detailHolder.homeFlag = convertView.findViewById(R.id.dettagliohomeFlag);
                detailHolder.awayFlag = convertView.findViewById(R.id.dettaglioawayFlag);

                convertView.setTag(detailHolder);

                // Same views as the holder's image fields, looked up again; the flags are set on
                // these locals.
                ImageView legaFlag = convertView.findViewById(R.id.dettaglioFlag);
                ImageView dettaglioHomeFlag = convertView.findViewById(R.id.dettagliohomeFlag);
                ImageView dettaglioAwayFlag = convertView.findViewById(R.id.dettaglioawayFlag);


                detailHolder.TextViewPartitaOrario.setText(valueList.get(position).DettaglioData);
                detailHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                detailHolder.TextViewPartitaStatus.setText(valueList.get(position).DettaglioStatus);
                detailHolder.TextViewPartitaHome.setText(valueList.get(position).DettaglioHomeNome);
                detailHolder.TextViewPartitaHomeGol.setText(valueList.get(position).DettaglioHomeGolFT);
                detailHolder.TextViewPartitaAway.setText(valueList.get(position).DettaglioAwayNome);
                detailHolder.TextViewPartitaAwayGol.setText(valueList.get(position).DettaglioAwayGolFT);


                // The league flag is found by name at run time: the value fills the entry part of
                // "com.cornerscore:drawable/<name>", and this package-qualified form lets
                // getIdentifier take null for the type and package. If no drawable has that name,
                // getIdentifier returns 0, and that 0 is what setImageResource receives.
                String legaFlagName = String.valueOf(valueList.get(position).DettaglioLegaFlag);
                legaFlag.setImageResource(context.getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName, null, null));

                Glide.with(context).load(valueList.get(position).DettaglioHomeFlag).into(dettaglioHomeFlag);

                Glide.with(context).load(valueList.get(position).DettaglioAwayFlag).into(dettaglioAwayFlag);



            } else if (TipoView.equalsIgnoreCase("TEMPO")) {

                // TEMPO rows put the item's Lega and Status fields, through the holder's matching
                // fields, into the two text views of layout_info_tempo_new; the live adapter uses
                // layout_info_tempo here instead.
                convertView = inflater.inflate(R.layout.layout_info_tempo_new, null);

                detailHolder.TextViewPartitaLega = convertView.findViewById(R.id.dettaglioTempoName);
                detailHolder.TextViewPartitaStatus = convertView.findViewById(R.id.dettaglioTempoScore);


                convertView.setTag(detailHolder);

                detailHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                detailHolder.TextViewPartitaStatus.setText(valueList.get(position).DettaglioStatus);


            }else if (TipoView.equalsIgnoreCase("GOL HOME")) {


                // Both goal kinds inflate the same layout_info_gol. A home goal fills only
                // minutoCasa and testoCasa and leaves the away views as the layout defines them.
                // DettaglioLega supplies the text for the minute view.
                convertView = inflater.inflate(R.layout.layout_info_gol, null);

                detailHolder.TextViewPartitaLega = convertView.findViewById(R.id.minutoCasa);
                detailHolder.TextViewPartitaHome = convertView.findViewById(R.id.testoCasa);



                convertView.setTag(detailHolder);

                detailHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                detailHolder.TextViewPartitaHome.setText(valueList.get(position).DettaglioHomeNome);


                ImageView dettaglioLegaFlag = convertView.findViewById(R.id.dettaglioBallon);
                String legaFlagName = String.valueOf(valueList.get(position).DettaglioLegaFlag);
                // Resolved through the parent's context, not the held one, with the same
                // package-qualified drawable name as the header's league flag.
                dettaglioLegaFlag.setImageResource(parent.getContext().getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName, null, null));



            }else if (TipoView.equalsIgnoreCase("GOL AWAY")) {


            // This mirrors the home goal row: the away views minutoOspite and testoOspite receive
            // DettaglioLega and DettaglioAwayNome.
            convertView = inflater.inflate(R.layout.layout_info_gol, null);

            detailHolder.TextViewPartitaLega = convertView.findViewById(R.id.minutoOspite);
            detailHolder.TextViewPartitaAway = convertView.findViewById(R.id.testoOspite);



            convertView.setTag(detailHolder);

            detailHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
            detailHolder.TextViewPartitaAway.setText(valueList.get(position).DettaglioAwayNome);


            ImageView dettaglioLegaFlag = convertView.findViewById(R.id.dettaglioBallon);
            String legaFlagName = String.valueOf(valueList.get(position).DettaglioLegaFlag);
            dettaglioLegaFlag.setImageResource(parent.getContext().getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName, null, null));



            }else {
                // Any other type has no layout and shows as an empty row.
                convertView = new View(context);
            }




        }else{
            // Reached only when a caller passes a view in; that row is returned as it was, without
            // being rebound to this position.
            detailHolder = (ViewDettaglioPartitaItem) convertView.getTag();
        }




        // Every branch of the inflation path assigns convertView, so the result is not null.
        return convertView;


    }





}
