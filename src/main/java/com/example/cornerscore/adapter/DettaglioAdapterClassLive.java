/*
 * Fills a list row for each match-detail entry with the league and team names, status, goals and a
 * set of paired home/away statistics, drawing each pair as text plus two progress bars. The
 * adapter holds the caller's list and a Context, and the list machinery calls getCount, getItem
 * and getView against that list. getView inflates a row once, caches its child views in a
 * ViewDettaglioPartitaItem stored as the row's tag, and rebinds every field on each call. Each
 * numeric field is read as a string, parsed to a double, and turned into bar percentages. A value
 * of -1 on either side marks that statistic as unavailable.
 */
package com.example.cornerscore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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

/**
 * BaseAdapter over DettaglioPartita entries that reuses recycled rows through a tag-held view
 * holder.
 */
public class DettaglioAdapterClassLive extends BaseAdapter {

	/**
	 * Used to get the layout inflater, to resolve drawable names, and as the Glide request
	 * context.
	 */
	Context context;
	/**
	 * Stored by reference and read on every call, so getCount and getView always reflect the
	 * list's current contents.
	 */
	List<DettaglioPartita> valueList;

	private static final String TAG = "percentuale";


	/**
	 * Keeps both arguments as given. Neither is checked for null, and a null list makes the first
	 * getCount call throw.
	 */
	public DettaglioAdapterClassLive(List<DettaglioPartita> valueList, Context context) {
		super();
		this.context = context;
		this.valueList = valueList;
	}

	/**
	 * Row count is the live size of the backing list. An empty list yields zero rows, and getView
	 * is then not asked for any.
	 */
	@Override
	public int getCount() {
		return valueList.size();
	}

	/**
	 * Returns the raw entry. An out-of-range position throws from List.get.
	 */
	@Override
	public Object getItem(int position) {
		return valueList.get(position);
	}

	/**
	 * The row position doubles as the id, so ids are not stable when entries are inserted or
	 * removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds one entry to a row, either fresh or recycled. Every text and bar is written on every
	 * call, including the -1 branches. This matters because a recycled row still shows the
	 * previous entry's values until they are overwritten.
	 */
	@SuppressLint("ResourceType")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		ViewDettaglioPartitaItem viewItem = null;

		// A null convertView means no recycled row is available, so a new row and a new holder are
		// built. Otherwise the holder saved in the recycled row's tag is reused.
		if (convertView == null) {

			viewItem = new ViewDettaglioPartitaItem();

			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

			// Inflated with a null parent, so the root element's layout_* attributes are not
			// applied from the ListView.
			view = layoutInflater.inflate(R.layout.layout_dettaglio_live, null);
            // Each child view is looked up once here and cached in the holder, so recycled rows
            // skip these lookups.
            viewItem.legaFlag = view.findViewById(R.id.dettaglioFlag);
            viewItem.TextViewPartitaLega = view.findViewById(R.id.dettaglioLega);
            viewItem.TextViewPartitaStatus = view.findViewById(R.id.dettaglioStatus);
            viewItem.TextViewPartitaHome = view.findViewById(R.id.dettaglioHome);
            viewItem.TextViewPartitaAway = view.findViewById(R.id.dettaglioAway);
            viewItem.TextViewPartitaHomeGol = view.findViewById(R.id.dettaglioHomeGol);
            viewItem.TextViewPartitaHomeGol_small = view.findViewById(R.id.dettaglioStatsGolHome);
            viewItem.TextViewPartitaAwayGol = view.findViewById(R.id.dettaglioAwayGol);
            viewItem.TextViewPartitaAwayGol_small = view.findViewById(R.id.dettaglioStatsGolAway);
            viewItem.homeFlag = view.findViewById(R.id.dettagliohomeFlag);
            viewItem.awayFlag = view.findViewById(R.id.dettaglioawayFlag);
            viewItem.progressBarGolHome = view.findViewById(R.id.progressBarGolHome);
            viewItem.progressBarGolAway = view.findViewById(R.id.progressBarGolAway);
            viewItem.TextViewPartitaHomeGol_small_ht =  view.findViewById(R.id.dettaglioStatsGolHomeHT);
            viewItem.TextViewPartitaAwayGol_small_ht = view.findViewById(R.id.dettaglioStatsGolAwayHT);
            viewItem.progressBarGolHomeHT = view.findViewById(R.id.progressBarGolHomeHT);
            viewItem.progressBarGolAwayHT = view.findViewById(R.id.progressBarGolAwayHT);
            viewItem.TextViewPartitaHomeCk = view.findViewById(R.id.dettaglioStatsCKHome);
            viewItem.TextViewPartitaAwayCk = view.findViewById(R.id.dettaglioStatsCKAway);
            viewItem.progressBarCkHome = view.findViewById(R.id.progressBarCKHome);
            viewItem.progressBarCkAway = view.findViewById(R.id.progressBarCKAway);
            viewItem.TextViewPartitaHomeCkHT = view.findViewById(R.id.dettaglioStatsCKHomeHT);
            viewItem.TextViewPartitaAwayCkHT = view.findViewById(R.id.dettaglioStatsCKAwayHT);
            viewItem.progressBarCkHomeHT = view.findViewById(R.id.progressBarCKHomeHT);
            viewItem.progressBarCkAwayHT = view.findViewById(R.id.progressBarCKAwayHT);
            viewItem.TextViewPartitaHomePossesso = view.findViewById(R.id.dettaglioStatsPossessoHome);
            viewItem.TextViewPartitaAwayPossesso = view.findViewById(R.id.dettaglioStatsPossessoAway);
            viewItem.progressBarPossHome = view.findViewById(R.id.progressBarPossHome);
            viewItem.progressBarPossAway = view.findViewById(R.id.progressBarPossAway);
            viewItem.TextViewPartitaHomeRigori = view.findViewById(R.id.dettaglioStatsRigoriHome);
            viewItem.TextViewPartitaAwayRigori = view.findViewById(R.id.dettaglioStatsRigoriAway);
            viewItem.progressBarRigoriHome = view.findViewById(R.id.progressBarRigoriHome);
            viewItem.progressBarRigoriAway = view.findViewById(R.id.progressBarRigoriAway);
            viewItem.TextViewPartitaHomeYC = view.findViewById(R.id.dettaglioStatsYCHome);
            viewItem.TextViewPartitaAwayYC = view.findViewById(R.id.dettaglioStatsYCAway);
            viewItem.progressBarYCHome = view.findViewById(R.id.progressBarYCHome);
            viewItem.progressBarYCAway = view.findViewById(R.id.progressBarYCAway);
            viewItem.TextViewPartitaHomeRC = view.findViewById(R.id.dettaglioStatsRCHome);
            viewItem.TextViewPartitaAwayRC = view.findViewById(R.id.dettaglioStatsRCAway);
            viewItem.progressBarRCHome = view.findViewById(R.id.progressBarRCHome);
            viewItem.progressBarRCAway = view.findViewById(R.id.progressBarRCAway);
            viewItem.TextViewPartitaHomeTiriP = view.findViewById(R.id.dettaglioStatsTiriPHome);
            viewItem.TextViewPartitaAwayTiriP = view.findViewById(R.id.dettaglioStatsTiriPAway);
            viewItem.progressBarTiriPHome = view.findViewById(R.id.progressBarTiriPHome);
            viewItem.progressBarTiriPAway = view.findViewById(R.id.progressBarTiriPAway);
            viewItem.TextViewPartitaHomeTiriF = view.findViewById(R.id.dettaglioStatsTiriFHome);
            viewItem.TextViewPartitaAwayTiriF = view.findViewById(R.id.dettaglioStatsTiriFAway);
            viewItem.progressBarTiriFHome = view.findViewById(R.id.progressBarTiriFHome);
            viewItem.progressBarTiriFAway = view.findViewById(R.id.progressBarTiriFAway);
            viewItem.TextViewPartitaHomeAttacchi = view.findViewById(R.id.dettaglioStatsAttacchiHome);
            viewItem.TextViewPartitaAwayAttacchi = view.findViewById(R.id.dettaglioStatsAttacchiAway);
            viewItem.progressBarAttacchiHome = view.findViewById(R.id.progressBarAttacchiHome);
            viewItem.progressBarAttacchiAway = view.findViewById(R.id.progressBarAttacchiAway);
            viewItem.TextViewPartitaHomeAttacchiP = view.findViewById(R.id.dettaglioStatsAttacchiPHome);
            viewItem.TextViewPartitaAwayAttacchiP = view.findViewById(R.id.dettaglioStatsAttacchiPAway);
            viewItem.progressBarAttacchiPHome = view.findViewById(R.id.progressBarAttacchiPHome);
            viewItem.progressBarAttacchiPAway = view.findViewById(R.id.progressBarAttacchiPAway);

			// The holder is attached to the row so the else branch can recover it when this row is
			// recycled.
			view.setTag(viewItem);

		} else {
			// Assumes every recycled row was created by this adapter and carries a
			// ViewDettaglioPartitaItem tag.
			viewItem = (ViewDettaglioPartitaItem) convertView.getTag();
		}

        // The three flag image views are fetched from the row directly on every call, recycled or
        // not, rather than taken from the holder.
        ImageView legaFlag = view.findViewById(R.id.dettaglioFlag);
        ImageView homeFlag = view.findViewById(R.id.dettagliohomeFlag);
        ImageView awayFlag = view.findViewById(R.id.dettaglioawayFlag);

        // Names, status and full-time goals are written as received. The goal strings go to both
        // the large and the small goal labels.
        viewItem.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
        viewItem.TextViewPartitaStatus.setText(valueList.get(position).DettaglioStatus);
        viewItem.TextViewPartitaHome.setText(valueList.get(position).DettaglioHomeNome);
        viewItem.TextViewPartitaHomeGol.setText(valueList.get(position).DettaglioHomeGolFT);
        viewItem.TextViewPartitaHomeGol_small.setText(valueList.get(position).DettaglioHomeGolFT);
        viewItem.TextViewPartitaAway.setText(valueList.get(position).DettaglioAwayNome);
        viewItem.TextViewPartitaAwayGol.setText(valueList.get(position).DettaglioAwayGolFT);
        viewItem.TextViewPartitaAwayGol_small.setText(valueList.get(position).DettaglioAwayGolFT);

        double home;
        double away;
        double totale;

        // Full-time goals have no -1 branch. Both strings must parse as numbers, or
        // Double.parseDouble throws and the row is not built. The same holds for every statistic
        // parsed below.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeGolFT);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayGolFT);
        totale = home+away;
        // The home bar gets 100 minus the home share and the away bar gets the away share,
        // truncated by the int cast. Example: home 3, away 1 gives totale 4, home share 75, so
        // both bars are set to 25. With home 1, away 2 both become 66.
        viewItem.progressBarGolHome.setProgress((int) (100 -((home/totale)*100)));
        viewItem.progressBarGolAway.setProgress((int) ((away/totale)*100));

        // With 0 and 0, the divisions above are 0/0 = NaN, and (int) NaN is 0, so both bars would
        // read 0. This branch replaces that with home 100, away 0, and must stay after the two
        // setProgress calls to win.
        if(totale == 0){
            viewItem.progressBarGolHome.setProgress(100);
            viewItem.progressBarGolAway.setProgress(0);
        }

        // Half-time goals use -1 as the "not available" marker. If either side is -1, both labels
        // show "-" and the bars fall back to home 100, away 0, the same pair used for a 0-0 total.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeGolHT);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayGolHT);

        // The comparison is on the parsed double, so "-1" and "-1.0" both count as unavailable,
        // while any other negative value is still charted.
        if(home != -1 && away != -1) {
            totale = home + away;
            viewItem.progressBarGolHomeHT.setProgress((int) (100 - ((home / totale) * 100)));
            viewItem.progressBarGolAwayHT.setProgress((int) ((away / totale) * 100));
            // The labels show the original strings, not the parsed doubles, so text such as "2" is
            // not rendered as "2.0".
            viewItem.TextViewPartitaHomeGol_small_ht.setText(valueList.get(position).DettaglioHomeGolHT);
            viewItem.TextViewPartitaAwayGol_small_ht.setText(valueList.get(position).DettaglioAwayGolHT);
            if(totale == 0){
                viewItem.progressBarGolHomeHT.setProgress(100);
                viewItem.progressBarGolAwayHT.setProgress(0);
            }
        }else{
            viewItem.progressBarGolHomeHT.setProgress(100);
            viewItem.progressBarGolAwayHT.setProgress(0);
            viewItem.TextViewPartitaHomeGol_small_ht.setText("-");
            viewItem.TextViewPartitaAwayGol_small_ht.setText("-");
        }


        // Corners follow the same pattern as half-time goals: parse, test both sides against -1,
        // compute bar shares, then override the bars for a zero total.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeCK);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayCK);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarCkHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarCkAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeCk.setText(valueList.get(position).DettaglioHomeCK);
            viewItem.TextViewPartitaAwayCk.setText(valueList.get(position).DettaglioAwayCK);
            if(totale == 0){
                viewItem.progressBarCkHome.setProgress(100);
                viewItem.progressBarCkAway.setProgress(0);
            }
        }else{
            viewItem.progressBarCkHome.setProgress(100);
            viewItem.progressBarCkAway.setProgress(0);
            viewItem.TextViewPartitaHomeCk.setText("-");
            viewItem.TextViewPartitaAwayCk.setText("-");

        }

        // Half-time corners, with the same -1 and zero-total handling as the full-match corners.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeCKHT);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayCKHT);

        if(home!=-1 && away!=-1){
            totale = home+away;
            viewItem.progressBarCkHomeHT.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarCkAwayHT.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeCkHT.setText(valueList.get(position).DettaglioHomeCKHT);
            viewItem.TextViewPartitaAwayCkHT.setText(valueList.get(position).DettaglioAwayCKHT);
            if(totale == 0){
                viewItem.progressBarCkHomeHT.setProgress(100);
                viewItem.progressBarCkAwayHT.setProgress(0);
            }
        }else{
            viewItem.progressBarCkHomeHT.setProgress(100);
            viewItem.progressBarCkAwayHT.setProgress(0);
            viewItem.TextViewPartitaHomeCkHT.setText("-");
            viewItem.TextViewPartitaAwayCkHT.setText("-");
        }

        // Possession is charted like the counts. The bar values come from the two parsed numbers'
        // share of their sum, not from the numbers themselves. For example, 60 and 40 give both
        // bars 40.
        home = Double.parseDouble(valueList.get(position).DettaglioHomePoss);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayPoss);

        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarPossHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarPossAway.setProgress((int) ((away/totale)*100));
            // Only possession appends a percent sign to the displayed text. The "-" placeholders
            // in the else branch do not get one.
            viewItem.TextViewPartitaHomePossesso.setText(valueList.get(position).DettaglioHomePoss+"%");
            viewItem.TextViewPartitaAwayPossesso.setText(valueList.get(position).DettaglioAwayPoss+"%");
            if(totale == 0){
                viewItem.progressBarPossHome.setProgress(100);
                viewItem.progressBarPossAway.setProgress(0);
            }
        }else{
            viewItem.progressBarPossHome.setProgress(100);
            viewItem.progressBarPossAway.setProgress(0);
            viewItem.TextViewPartitaHomePossesso.setText("-");
            viewItem.TextViewPartitaAwayPossesso.setText("-");
        }

        // Same pair handling for the next statistic. The -1 test happens before any division, so
        // an unavailable side never reaches the share formula.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeRigori);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayRigori);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarRigoriHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarRigoriAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeRigori.setText(valueList.get(position).DettaglioHomeRigori);
            viewItem.TextViewPartitaAwayRigori.setText(valueList.get(position).DettaglioAwayRigori);
            if(totale == 0){
                viewItem.progressBarRigoriHome.setProgress(100);
                viewItem.progressBarRigoriAway.setProgress(0);
            }
        }else{
            viewItem.progressBarRigoriHome.setProgress(100);
            viewItem.progressBarRigoriAway.setProgress(0);
            viewItem.TextViewPartitaHomeRigori.setText("-");
            viewItem.TextViewPartitaAwayRigori.setText("-");
        }

        // Same pattern again. Example: home 2, away 0 gives totale 2, home share 100, so both bars
        // are set to 0.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeYC);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayYC);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarYCHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarYCAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeYC.setText(valueList.get(position).DettaglioHomeYC);
            viewItem.TextViewPartitaAwayYC.setText(valueList.get(position).DettaglioAwayYC);
            if(totale == 0){
                viewItem.progressBarYCHome.setProgress(100);
                viewItem.progressBarYCAway.setProgress(0);
            }
        }else{
            viewItem.progressBarYCHome.setProgress(100);
            viewItem.progressBarYCAway.setProgress(0);
            viewItem.TextViewPartitaHomeYC.setText("-");
            viewItem.TextViewPartitaAwayYC.setText("-");
        }

        // Same pattern. Small integer counts are common here, so the zero-total override often
        // decides the bars.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeRC);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayRC);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarRCHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarRCAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeRC.setText(valueList.get(position).DettaglioHomeRC);
            viewItem.TextViewPartitaAwayRC.setText(valueList.get(position).DettaglioAwayRC);
            if(totale == 0){
                viewItem.progressBarRCHome.setProgress(100);
                viewItem.progressBarRCAway.setProgress(0);
            }
        }else{
            viewItem.progressBarRCHome.setProgress(100);
            viewItem.progressBarRCAway.setProgress(0);
            viewItem.TextViewPartitaHomeRC.setText("-");
            viewItem.TextViewPartitaAwayRC.setText("-");
        }


        // Same pattern for this pair. Only the fields and the holder views change between blocks.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeTiriP);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayTiriP);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarTiriPHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarTiriPAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeTiriP.setText(valueList.get(position).DettaglioHomeTiriP);
            viewItem.TextViewPartitaAwayTiriP.setText(valueList.get(position).DettaglioAwayTiriP);
            if(totale == 0){
                viewItem.progressBarTiriPHome.setProgress(100);
                viewItem.progressBarTiriPAway.setProgress(0);
            }
        }else{
            viewItem.progressBarTiriPHome.setProgress(100);
            viewItem.progressBarTiriPAway.setProgress(0);
            viewItem.TextViewPartitaHomeTiriP.setText("-");
            viewItem.TextViewPartitaAwayTiriP.setText("-");
        }

        // Same pattern. Example: home 5, away 7 gives totale 12, home share 41.67, so both bars
        // become (int) 58.33 = 58.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeTiriF);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayTiriF);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarTiriFHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarTiriFAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeTiriF.setText(valueList.get(position).DettaglioHomeTiriF);
            viewItem.TextViewPartitaAwayTiriF.setText(valueList.get(position).DettaglioAwayTiriF);
            if(totale == 0){
                viewItem.progressBarTiriFHome.setProgress(100);
                viewItem.progressBarTiriFAway.setProgress(0);
            }
        }else{
            viewItem.progressBarTiriFHome.setProgress(100);
            viewItem.progressBarTiriFAway.setProgress(0);
            viewItem.TextViewPartitaHomeTiriF.setText("-");
            viewItem.TextViewPartitaAwayTiriF.setText("-");
        }

        // Same pattern. Because home and away are reused across blocks, each block must assign
        // both before computing totale.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeAttacchi);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayAttacchi);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarAttacchiHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarAttacchiAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeAttacchi.setText(valueList.get(position).DettaglioHomeAttacchi);
            viewItem.TextViewPartitaAwayAttacchi.setText(valueList.get(position).DettaglioAwayAttacchi);
            if(totale == 0){
                viewItem.progressBarAttacchiHome.setProgress(100);
                viewItem.progressBarAttacchiAway.setProgress(0);
            }
        }else{
            viewItem.progressBarAttacchiHome.setProgress(100);
            viewItem.progressBarAttacchiAway.setProgress(0);
            viewItem.TextViewPartitaHomeAttacchi.setText("-");
            viewItem.TextViewPartitaAwayAttacchi.setText("-");
        }

        // Last statistic pair, with identical -1 and zero-total handling. Adding a new pair means
        // repeating the whole block, including the fallback bars and "-" labels.
        home = Double.parseDouble(valueList.get(position).DettaglioHomeAttacchiP);
        away = Double.parseDouble(valueList.get(position).DettaglioAwayAttacchiP);
        if(home != -1 && away!=-1){
            totale = home+away;
            viewItem.progressBarAttacchiPHome.setProgress((int) (100 -((home/totale)*100)));
            viewItem.progressBarAttacchiPAway.setProgress((int) ((away/totale)*100));
            viewItem.TextViewPartitaHomeAttacchiP.setText(valueList.get(position).DettaglioHomeAttacchiP);
            viewItem.TextViewPartitaAwayAttacchiP.setText(valueList.get(position).DettaglioAwayAttacchiP);
            if(totale == 0){
                viewItem.progressBarAttacchiPHome.setProgress(100);
                viewItem.progressBarAttacchiPAway.setProgress(0);
            }
        }else{
            viewItem.progressBarAttacchiPHome.setProgress(100);
            viewItem.progressBarAttacchiPAway.setProgress(0);
            viewItem.TextViewPartitaHomeAttacchiP.setText("-");
            viewItem.TextViewPartitaAwayAttacchiP.setText("-");
        }


        // League flag drawable is looked up by its name
        String legaFlagName  =  valueList.get(position).DettaglioLegaFlag;
        // The fully qualified "package:type/entry" form lets getIdentifier run with null type and
        // package arguments. getIdentifier returns 0 when no drawable has that name.
        legaFlag.setImageResource(context.getResources(). getIdentifier ("com.cornerscore:drawable/"+legaFlagName,null,null));

        // The team flags are loaded as URLs or paths by Glide rather than as packaged drawables.
        String urlHome = valueList.get(position).DettaglioHomeFlag;
        String urlAway = valueList.get(position).DettaglioAwayFlag;

        // Glide ties each request to its target view, so a newer load replaces an earlier one
        // still pending on a recycled row's image view.
        Glide.with(context).load(urlHome).into(homeFlag) ;
        Glide.with(context).load(urlAway).into(awayFlag) ;


		// Returns either the new row or the recycled convertView, now holding this position's
		// data.
		return view;
	}

}
