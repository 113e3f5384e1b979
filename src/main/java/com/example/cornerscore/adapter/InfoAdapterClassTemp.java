/*
 * Builds the rows of a match detail list from DettaglioPartita entries, picking a layout for each
 * entry from its DettaglioTipo text. getView inflates and fills a new view whenever the list
 * passes no view to reuse. Because getItemViewType returns IGNORE_ITEM_VIEW_TYPE, that is every
 * call, so each row is bound once. The same few entry fields carry different content depending on
 * the type. The adapter reads the caller's list directly, so after that list changes,
 * notifyDataSetChanged is needed before rows are rebuilt.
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

public class InfoAdapterClassTemp extends BaseAdapter {
    Context context;
    /**
     * Kept as the caller's reference rather than a copy; getCount and getView read it on every
     * call, so it must not be null.
     */
    List<DettaglioPartita> valueList;

    private static final String TAG = "percentuale";

    public InfoAdapterClassTemp(List<DettaglioPartita> listValue, Context context) {

        this.context = context;
        this.valueList = listValue;

    }


    @Override
    public int getCount() {

        return valueList.size();

    }

    /**
     * No row is recycled, so a row built with one layout never gets reused for a row needing
     * another, nor for changed data at its own position.
     */
    @Override
    public int getItemViewType(int position) {

        return IGNORE_ITEM_VIEW_TYPE;

    }

    @Override
    public int getViewTypeCount() {

        // one view type whatever the row count, as the list reads it only when the adapter is set
        return 1;

    }

    @Override
    public Object getItem(int position) {

        return valueList.get(position);

    }

    @Override
    public long getItemId(int position) {

        // The position serves as the id, so the id of an entry changes when entries before it are
        // inserted or removed.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewDettaglioPartitaItem viewHolder = null;

        // Rows are only filled in when first inflated; the list never passes a recycled view, so a
        // change to the data at a position is shown once the adapter is notified.
        if (convertView == null) {
            viewHolder = new ViewDettaglioPartitaItem();
            // The inflater comes from the stored context, which is the context passed to the
            // constructor.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Matching is case-insensitive; a type that matches none of the branches gets an
            // empty row.
            String cat = valueList.get(position).DettaglioTipo;

            // A null DettaglioTipo throws here. PARTITA fills the full match header: time, league,
            // status, team names and full-time goals, plus three images.
            if(cat.equalsIgnoreCase("PARTITA")){

                // Inflated without a parent, so the layout parameters declared on the layout's
                // root are not applied.
                vi = inflater.inflate(R.layout.layout_info_dettaglio, null);

                viewHolder.TextViewPartitaOrario = vi.findViewById(R.id.dettaglioOra);
                viewHolder.legaFlag = vi.findViewById(R.id.dettaglioFlag);
                viewHolder.TextViewPartitaLega = vi.findViewById(R.id.dettaglioLega);
                viewHolder.TextViewPartitaStatus = vi.findViewById(R.id.dettaglioStatus);
                viewHolder.TextViewPartitaHome= vi.findViewById(R.id.dettaglioHome);
                viewHolder.TextViewPartitaAway= vi.findViewById(R.id.dettaglioAway);
                viewHolder.TextViewPartitaHomeGol= vi.findViewById(R.id.dettaglioHomeGol);
                viewHolder.TextViewPartitaAwayGol= vi.findViewById(R.id.dettaglioAwayGol);
                viewHolder.homeFlag= vi.findViewById(R.id.dettagliohomeFlag);
                viewHolder.awayFlag= vi.findViewById(R.id.dettaglioawayFlag);

                vi.setTag(viewHolder);

                ImageView legaFlag = vi.findViewById(R.id.dettaglioFlag);
                ImageView homeFlag = vi.findViewById(R.id.dettagliohomeFlag);
                ImageView awayFlag = vi.findViewById(R.id.dettaglioawayFlag);

                viewHolder.TextViewPartitaOrario.setText(valueList.get(position).DettaglioData);
                viewHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                viewHolder.TextViewPartitaStatus.setText(valueList.get(position).DettaglioStatus);
                viewHolder.TextViewPartitaHome.setText(valueList.get(position).DettaglioHomeNome);
                viewHolder.TextViewPartitaHomeGol.setText(valueList.get(position).DettaglioHomeGolFT);
                viewHolder.TextViewPartitaAway.setText(valueList.get(position).DettaglioAwayNome);
                viewHolder.TextViewPartitaAwayGol.setText(valueList.get(position).DettaglioAwayGolFT);

                String nomeFlag = valueList.get(position).DettaglioLegaFlag;
                // getIdentifier builds the full resource name from the app package and the text in
                // DettaglioLegaFlag, and returns 0 when no drawable has that name.
                legaFlag.setImageResource(context.getResources().getIdentifier("com.cornerscore:drawable/"+nomeFlag,null, null));
                // Glide loads the team images asynchronously, so the row is returned before they
                // are shown.
                Glide.with(context).load(valueList.get(position).DettaglioHomeFlag).into(homeFlag);
                Glide.with(context).load(valueList.get(position).DettaglioAwayFlag).into(awayFlag);

            }else {
                if(cat.equalsIgnoreCase("TEMPO")){

                    // TEMPO puts DettaglioLega into the name view and DettaglioStatus into the
                    // score view.
                    vi = inflater.inflate(R.layout.layout_info_tempo_new, null);
                    viewHolder.TextViewPartitaLega = vi.findViewById(R.id.dettaglioTempoName);
                    viewHolder.TextViewPartitaStatus = vi.findViewById(R.id.dettaglioTempoScore);

                    vi.setTag(viewHolder);

                    viewHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                    viewHolder.TextViewPartitaStatus.setText(valueList.get(position).DettaglioStatus);

                }else{
                    if(cat.equalsIgnoreCase("GOL HOME")){

                        // Both goal types share one layout. GOL HOME fills the home-side minute
                        // and text views, and GOL AWAY fills the away-side ones, so the views for
                        // the other side keep what the layout defines.
                        vi = inflater.inflate(R.layout.layout_info_gol, null);

                        viewHolder.TextViewPartitaLega = vi.findViewById(R.id.minutoCasa);
                        viewHolder.TextViewPartitaHome = vi.findViewById(R.id.testoCasa);

                        vi.setTag(viewHolder);

                        // For goals, DettaglioLega holds the minute, and DettaglioLegaFlag names
                        // the ball drawable.
                        viewHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                        viewHolder.TextViewPartitaHome.setText(valueList.get(position).DettaglioHomeNome);

                        ImageView ball = vi.findViewById(R.id.dettaglioBallon);

                        String nomeFlag = valueList.get(position).DettaglioLegaFlag;
                        ball.setImageResource(parent.getContext().getResources().getIdentifier("com.cornerscore:drawable/"+nomeFlag,null, null));

                    }else{
                        if(cat.equalsIgnoreCase("GOL AWAY")){

                            vi = inflater.inflate(R.layout.layout_info_gol, null);

                            viewHolder.TextViewPartitaLega = vi.findViewById(R.id.minutoOspite);
                            viewHolder.TextViewPartitaAway = vi.findViewById(R.id.testoOspite);

                            vi.setTag(viewHolder);

                            viewHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
                            viewHolder.TextViewPartitaAway.setText(valueList.get(position).DettaglioAwayNome);

                            ImageView ball = vi.findViewById(R.id.dettaglioBallon);

                            String nomeFlag = valueList.get(position).DettaglioLegaFlag;
                            ball.setImageResource(parent.getContext().getResources().getIdentifier("com.cornerscore:drawable/"+nomeFlag,null, null));

                        }else{
                            if(cat.equalsIgnoreCase("ODD")){

                                // ODD puts DettaglioLega into the amount view and uses
                                // DettaglioLegaFlag to name the flag drawable.
                                vi = inflater.inflate(R.layout.layout_info_odd, null);

                                viewHolder.TextViewPartitaLega = vi.findViewById(R.id.importoOdd);

                                vi.setTag(viewHolder);

                                viewHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);

                                ImageView flag = vi.findViewById(R.id.flagOdd);

                                String nomeFlag = valueList.get(position).DettaglioLegaFlag;
                                flag.setImageResource(parent.getContext().getResources().getIdentifier("com.cornerscore:drawable/"+nomeFlag,null, null));

                            }else{
                                // Any other type, including an empty string, gets a blank View
                                // with no content.
                                vi = new View(context);
                            }
                        }
                    }
                }
            }
        } else {
            viewHolder = (ViewDettaglioPartitaItem) convertView.getTag();
        }
        return vi;
    }
}
