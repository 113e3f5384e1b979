/*
 * Shows one statistics row per DettaglioStatsSquadra: the team name, nine further text values and
 * a flag image loaded by Glide. Unlike the lineup and info adapters, this one lets the list
 * recycle rows. getView inflates layout_stats_squadra and caches its eleven child views in a
 * holder only when no view is passed in. On every call it then rebinds all ten texts and the flag
 * for the current position.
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
import com.example.cornerscore.classes.DettaglioStatsSquadra;

import java.util.List;

public class GolAdapterClass extends BaseAdapter {
    Context context;
    /**
     * Read on every getView call, so each row shows its item's values as they are when that row is
     * bound.
     */
    List<DettaglioStatsSquadra> valueList;

    private static final String TAG = "percentuale";


    public GolAdapterClass(List<DettaglioStatsSquadra> listValue, Context context) {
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
        // The id is the position, not a stable item id.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself enabled, so any row can be selected and clicked.
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewStatsItem detailHolder = null;

        // Only a new row pays for the inflation and the eleven lookups; the holder kept in the tag
        // lets a recycled row skip them.
        if (convertView == null) {

            detailHolder = new ViewStatsItem();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_stats_squadra, null);

            detailHolder.TextViewTeamName = convertView.findViewById(R.id.squadraName);
            detailHolder.TextViewTeamAVGG = convertView.findViewById(R.id.squadraAVGG);
            detailHolder.TextViewTeamDONEG = convertView.findViewById(R.id.squadraDONEG);
            detailHolder.TextViewTeamCONCEG = convertView.findViewById(R.id.squadraCONCEG);
            detailHolder.TextViewTeamAVGH = convertView.findViewById(R.id.squadraAVGH);
            detailHolder.TextViewTeamDONEH = convertView.findViewById(R.id.squadraDONEH);
            detailHolder.TextViewTeamCONCEH = convertView.findViewById(R.id.squadraCONCEH);
            detailHolder.TextViewTeamAVGA = convertView.findViewById(R.id.squadraAVGA);
            detailHolder.TextViewTeamDONEA = convertView.findViewById(R.id.squadraDONEA);
            detailHolder.TextViewTeamCONCEA = convertView.findViewById(R.id.squadraCONCEA);
            detailHolder.ImageViewTeamFlag = convertView.findViewById(R.id.squadraIMG);


            convertView.setTag(detailHolder);

        }else{
            // The tag was set when this adapter first inflated the view, so the cast holds for
            // views that came from here.
            detailHolder = (ViewStatsItem) convertView.getTag();
        }


        ImageView squadraFlag = convertView.findViewById(R.id.squadraIMG);



        // All ten texts are set on every call, recycled rows included, so no value from a row's
        // previous item is left on screen.
        detailHolder.TextViewTeamName.setText(valueList.get(position).DettaglioSquadraName);
        detailHolder.TextViewTeamAVGG.setText(valueList.get(position).DettaglioSquadraAVGG);
        detailHolder.TextViewTeamDONEG.setText(valueList.get(position).DettaglioSquadraDONEG);
        detailHolder.TextViewTeamCONCEG.setText(valueList.get(position).DettaglioSquadraCONCEG);
        detailHolder.TextViewTeamAVGH.setText(valueList.get(position).DettaglioSquadraAVGH);
        detailHolder.TextViewTeamDONEH.setText(valueList.get(position).DettaglioSquadraDONEH);
        detailHolder.TextViewTeamCONCEH.setText(valueList.get(position).DettaglioSquadraCONCEH);
        detailHolder.TextViewTeamAVGA.setText(valueList.get(position).DettaglioSquadraAVGA);
        detailHolder.TextViewTeamDONEA.setText(valueList.get(position).DettaglioSquadraDONEA);
        detailHolder.TextViewTeamCONCEA.setText(valueList.get(position).DettaglioSquadraCONCEA);




        // Glide loads the flag into the view looked up just above, which is the view already held
        // by ImageViewTeamFlag.
        Glide.with(context).load(valueList.get(position).DettaglioSquadraFlag).into(squadraFlag);



        return convertView;


    }






}
