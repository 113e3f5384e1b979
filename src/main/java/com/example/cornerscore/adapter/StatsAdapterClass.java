/*
 * Binds a list of match statistics to rows, one layout per row showing the date, league, both team
 * names and flags, and paired home and away figures for goals and corners in several splits.
 * getView follows the view-holder pattern: a new row is inflated and its TextViews are looked up
 * once and cached in the view's tag, and every call then rebinds all fields from the item at the
 * given position. The league flag comes from a drawable named by the item, while team flags are
 * loaded from StatsHomeFlag and StatsAwayFlag through Glide.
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
import com.example.cornerscore.classes.StatsPartita;

import java.util.List;

public class StatsAdapterClass extends BaseAdapter {
    Context context;
    List<StatsPartita> valueList;

    public StatsAdapterClass(List<StatsPartita> valueList, Context context){
        super();
        this.context = context;

        this.valueList = valueList;
    }

    @Override
    public int getCount(){
        // One row per statistics entry; an empty list shows no rows.
        return valueList.size();
    }

    @Override
    public Object getItem(int position){
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position){
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewStatsPartitaItem viewItem = null;
        // A null convertView means no row is available for reuse, so a new one is inflated;
        // otherwise the holder saved in its tag is reused.
        if(convertView==null){
            viewItem = new ViewStatsPartitaItem();
            // The inflater is fetched from the context each time a row is created, not kept on the
            // adapter.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.layout_stats_match, null);

            viewItem.TextViewStatsOrario = convertView.findViewById(R.id.statsOra);
            viewItem.legaFlag = convertView.findViewById(R.id.statsFlag);
            viewItem.TextViewStatsLega = convertView.findViewById(R.id.statsLega);
            viewItem.TextViewStatsHome = convertView.findViewById(R.id.statsHome);
            viewItem.TextViewStatsAway = convertView.findViewById(R.id.statsAway);
            viewItem.homeFlag = convertView.findViewById(R.id.statshomeFlag);
            viewItem.awayFlag = convertView.findViewById(R.id.statsawayFlag);
            viewItem.TextViewStatsHomeGol_tot = convertView.findViewById(R.id.statsHomeGol_tot);
            viewItem.TextViewStatsAwayGol_tot = convertView.findViewById(R.id.statsAwayGol_tot);
            viewItem.TextViewStatsHomeGol_casa = convertView.findViewById(R.id.statsHomeGol_casa);
            viewItem.TextViewStatsAwayGol_fuori = convertView.findViewById(R.id.statsAwayGol_fuori);
            viewItem.TextViewStatsHomeGolFatti_tot = convertView.findViewById(R.id.statsHomeGolFatti_tot);
            viewItem.TextViewStatsAwayGolFatti_tot = convertView.findViewById(R.id.statsAwayGolFatti_tot);
            viewItem.TextViewStatsHomeGolFatti_casa = convertView.findViewById(R.id.statsHomeGolFatti_casa);
            viewItem.TextViewStatsAwayGolFatti_fuori = convertView.findViewById(R.id.statsAwayGolFatti_fuori);
            viewItem.TextViewStatsHomeGolConcessi_tot = convertView.findViewById(R.id.statsHomeGolConcessi_tot);
            viewItem.TextViewStatsAwayGolConcessi_tot = convertView.findViewById(R.id.statsAwayGolConcessi_tot);
            viewItem.TextViewStatsHomeGolConcessi_casa = convertView.findViewById(R.id.statsHomeGolConcessi_casa);
            viewItem.TextViewStatsAwayGolConcessi_fuori = convertView.findViewById(R.id.statsAwayGolConcessi_fuori);
            viewItem.TextViewStatsHomeCorner_tot = convertView.findViewById(R.id.statsHomeCorner_tot);
            viewItem.TextViewStatsAwayCorner_tot = convertView.findViewById(R.id.statsAwayCorner_tot);
            viewItem.TextViewStatsHomeCorner_casa = convertView.findViewById(R.id.statsHomeCorner_casa);
            viewItem.TextViewStatsAwayCorner_fuori = convertView.findViewById(R.id.statsAwayCorner_fuori);
            viewItem.TextViewStatsHomeCornerFatti_tot = convertView.findViewById(R.id.statsHomeCornerFatti_tot);
            viewItem.TextViewStatsAwayCornerFatti_tot = convertView.findViewById(R.id.statsAwayCornerFatti_tot);
            viewItem.TextViewStatsHomeCornerFatti_casa = convertView.findViewById(R.id.statsHomeCornerFatti_casa);
            viewItem.TextViewStatsAwayCornerFatti_fuori = convertView.findViewById(R.id.statsAwayCornerFatti_fuori);
            viewItem.TextViewStatsHomeCornerConcessi_tot = convertView.findViewById(R.id.statsHomeCornerConcessi_tot);
            viewItem.TextViewStatsAwayCornerConcessi_tot = convertView.findViewById(R.id.statsAwayCornerConcessi_tot);
            viewItem.TextViewStatsHomeCornerConcessi_casa = convertView.findViewById(R.id.statsHomeCornerConcessi_casa);
            viewItem.TextViewStatsAwayCornerConcessi_fuori = convertView.findViewById(R.id.statsAwayCornerConcessi_fuori);

            // The tag links the row view to its holder so later calls skip the findViewById
            // lookups.
            convertView.setTag(viewItem);
        } else {
            viewItem = (ViewStatsPartitaItem) convertView.getTag();
        }

        // These lookups use the same ids as the holder's legaFlag, homeFlag and awayFlag, so they
        // return those same views.
        ImageView legaFlag = convertView.findViewById(R.id.statsFlag);
        ImageView homeFlag = convertView.findViewById(R.id.statshomeFlag);
        ImageView awayFlag = convertView.findViewById(R.id.statsawayFlag);

        // Every text is set on every call, which keeps a recycled row from showing values of the
        // entry it held before.
        viewItem.TextViewStatsOrario.setText(valueList.get(position).StatsData);
        viewItem.TextViewStatsLega.setText(valueList.get(position).StatsLega);
        viewItem.TextViewStatsHome.setText(valueList.get(position).StatsHomeNome);
        viewItem.TextViewStatsAway.setText(valueList.get(position).StatsAwayNome);
        viewItem.TextViewStatsHomeGol_tot.setText(valueList.get(position).StatsHomeTotGol);
        viewItem.TextViewStatsAwayGol_tot.setText(valueList.get(position).StatsAwayTotGol);
        viewItem.TextViewStatsHomeGol_casa.setText(valueList.get(position).StatsHomeCasaGol);
        // In each pair the home team's _casa figure sits beside the away team's _fuori figure.
        viewItem.TextViewStatsAwayGol_fuori.setText(valueList.get(position).StatsAwayFuoriGol);
        viewItem.TextViewStatsHomeGolFatti_tot.setText(valueList.get(position).StatsHomeFattiTotGol);
        viewItem.TextViewStatsAwayGolFatti_tot.setText(valueList.get(position).StatsAwayFattiTotGol);
        viewItem.TextViewStatsHomeGolFatti_casa.setText(valueList.get(position).StatsHomeFattiCasaGol);
        viewItem.TextViewStatsAwayGolFatti_fuori.setText(valueList.get(position).StatsAwayFattiFuoriGol);
        viewItem.TextViewStatsHomeGolConcessi_tot.setText(valueList.get(position).StatsHomeConcessiTotGol);
        viewItem.TextViewStatsAwayGolConcessi_tot.setText(valueList.get(position).StatsAwayConcessiTotGol);
        viewItem.TextViewStatsHomeGolConcessi_casa.setText(valueList.get(position).StatsHomeConcessiCasaGol);
        viewItem.TextViewStatsAwayGolConcessi_fuori.setText(valueList.get(position).StatsAwayConcessiFuoriGol);
        viewItem.TextViewStatsHomeCorner_tot.setText(valueList.get(position).StatsHomeTotCorner);
        viewItem.TextViewStatsAwayCorner_tot.setText(valueList.get(position).StatsAwayTotCorner);
        viewItem.TextViewStatsHomeCorner_casa.setText(valueList.get(position).StatsHomeCasaCorner);
        viewItem.TextViewStatsAwayCorner_fuori.setText(valueList.get(position).StatsAwayFuoriCorner);
        viewItem.TextViewStatsHomeCornerFatti_tot.setText(valueList.get(position).StatsHomeFattiTotCorner);
        viewItem.TextViewStatsAwayCornerFatti_tot.setText(valueList.get(position).StatsAwayFattiTotCorner);
        viewItem.TextViewStatsHomeCornerFatti_casa.setText(valueList.get(position).StatsHomeFattiCasaCorner);
        viewItem.TextViewStatsAwayCornerFatti_fuori.setText(valueList.get(position).StatsAwayFattiFuoriCorner);
        viewItem.TextViewStatsHomeCornerConcessi_tot.setText(valueList.get(position).StatsHomeConcessiTotCorner);
        viewItem.TextViewStatsAwayCornerConcessi_tot.setText(valueList.get(position).StatsAwayConcessiTotCorner);
        viewItem.TextViewStatsHomeCornerConcessi_casa.setText(valueList.get(position).StatsHomeConcessiCasaCorner);
        viewItem.TextViewStatsAwayCornerConcessi_fuori.setText(valueList.get(position).StatsAwayConcessiFuoriCorner);

        String legaFlagName = valueList.get(position).StatsLegaFlag;
        // The league flag is resolved by name at run time as a drawable in the com.cornerscore
        // package; getIdentifier returns 0 when no drawable has that name.
        legaFlag.setImageResource(context.getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName ,null,null));

        // Glide loads the team flags asynchronously into the row's ImageViews.
        Glide.with(context).load(valueList.get(position).StatsHomeFlag).into(homeFlag);
        Glide.with(context).load(valueList.get(position).StatsAwayFlag).into(awayFlag);

        return convertView;
    }
}
