/*
 * Builds the live-match detail list: each DettaglioPartita becomes a match header, a TEMPO line or
 * a goal line for the home or away team, picked by its DettaglioTipo. getItemViewType opts every
 * row out of recycling, so the list view passes in no view to reuse and getView creates and fills
 * a view for each position straight away. Team flags load through Glide, and the league flag and
 * goal icon are drawables found by the name in DettaglioLegaFlag. Rows match the non-live info
 * adapter except for the header and TEMPO layouts, which are layout_info_dettaglio_live and
 * layout_info_tempo.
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

public class InfoAdapterClassLive extends BaseAdapter {
    Context context;
    /**
     * The caller's own list, read on each call; a position past its end makes get throw
     * IndexOutOfBoundsException.
     */
    List<DettaglioPartita> valueList;

    private static final String TAG = "percentuale";


    public InfoAdapterClassLive(List<DettaglioPartita> listValue, Context context) {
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
        // Ids equal positions, so they change when items are inserted or removed ahead of them.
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

        // Rows are bound only when inflated, since the list never hands a row back for reuse.
        if (convertView == null) {

            detailHolder = new ViewDettaglioPartitaItem();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Type strings are compared ignoring case; a null type would throw here, before any
            // layout is chosen.
            String TipoView = valueList.get(position).DettaglioTipo;


            if (TipoView.equalsIgnoreCase("PARTITA")) {
                convertView = inflater.inflate(R.layout.layout_info_dettaglio_live, null);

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

                // Looked up by the same ids as the holder's image fields, so these are the same
                // ImageView objects.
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


                // The drawable is looked up by name: a value x asks for
                // com.cornerscore:drawable/x, and with no such drawable getIdentifier returns 0,
                // which goes to setImageResource as it is.
                String legaFlagName = String.valueOf(valueList.get(position).DettaglioLegaFlag);
                legaFlag.setImageResource(context.getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName, null, null));

                // The two team flags load asynchronously through Glide, tied to the held context,
                // so the row is returned before they arrive.
                Glide.with(context).load(valueList.get(position).DettaglioHomeFlag).into(dettaglioHomeFlag);

                Glide.with(context).load(valueList.get(position).DettaglioAwayFlag).into(dettaglioAwayFlag);



            } else if (TipoView.equalsIgnoreCase("TEMPO")) {

                // A TEMPO row fills just two text views and borrows the item's Lega and Status
                // fields for them.
                convertView = inflater.inflate(R.layout.layout_info_tempo, null);

                detailHolder.TextViewPartitaLega = convertView.findViewById(R.id.dettaglioTempoName);
                detailHolder.TextViewPartitaStatus = convertView.findViewById(R.id.dettaglioTempoScore);


                convertView.setTag(detailHolder);

                detailHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                detailHolder.TextViewPartitaStatus.setText(valueList.get(position).DettaglioStatus);


            }else if (TipoView.equalsIgnoreCase("GOL HOME")) {


                // Both goal rows inflate layout_info_gol, and the type decides which side is
                // filled; the other side's views keep whatever the layout gives them.
                convertView = inflater.inflate(R.layout.layout_info_gol, null);

                detailHolder.TextViewPartitaLega = convertView.findViewById(R.id.minutoCasa);
                detailHolder.TextViewPartitaHome = convertView.findViewById(R.id.testoCasa);



                convertView.setTag(detailHolder);

                detailHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                detailHolder.TextViewPartitaHome.setText(valueList.get(position).DettaglioHomeNome);


                ImageView dettaglioLegaFlag = convertView.findViewById(R.id.dettaglioBallon);
                String legaFlagName = String.valueOf(valueList.get(position).DettaglioLegaFlag);
                // The drawable is resolved through the parent's context here, while the header
                // uses the held context; the package-qualified name has the same form in both.
                dettaglioLegaFlag.setImageResource(parent.getContext().getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName, null, null));



            }else if (TipoView.equalsIgnoreCase("GOL AWAY")) {


            // Away goal: the away side's minute and text views, minutoOspite and testoOspite,
            // receive DettaglioLega and DettaglioAwayNome.
            convertView = inflater.inflate(R.layout.layout_info_gol, null);

            detailHolder.TextViewPartitaLega = convertView.findViewById(R.id.minutoOspite);
            detailHolder.TextViewPartitaAway = convertView.findViewById(R.id.testoOspite);



            convertView.setTag(detailHolder);

            detailHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
            detailHolder.TextViewPartitaAway.setText(valueList.get(position).DettaglioAwayNome);


            ImageView dettaglioLegaFlag = convertView.findViewById(R.id.dettaglioBallon);
            String legaFlagName = String.valueOf(valueList.get(position).DettaglioLegaFlag);
            // This is the same goal-icon lookup as the home branch, again keyed by
            // DettaglioLegaFlag.
            dettaglioLegaFlag.setImageResource(parent.getContext().getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName, null, null));



            }else {
                // Any other type has no layout and shows as an empty row.
                convertView = new View(context);
            }




        }else{
            // A view passed back in only gets its holder back; its data was bound when it was
            // inflated.
            detailHolder = (ViewDettaglioPartitaItem) convertView.getTag();
        }




        // convertView is non-null here, either passed in or set by one of the five branches above.
        return convertView;


    }





}
