/*
 * Binds a list of match-detail records to list rows, filling in each row's time, league, status,
 * team names, flags and a series of paired home and away statistics. getView builds the row's view
 * references once, keeps them in a holder attached with setTag, and takes them back from the tag
 * when a row is recycled, so both paths reach the same binding code. Each statistic's two strings
 * are parsed as numbers, shown as text, and turned into integer progress values for a home bar and
 * an away bar. A value of -1 on either side replaces both labels with a dash. The list and context
 * come from the caller and are read on every call, so getCount, getItem and getView all index the
 * same list.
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

/**
 * Positions passed in by the list view index valueList directly, so any position from 0 to
 * getCount() - 1 is valid for getItem and getView.
 */
public class DettaglioAdapterClass extends BaseAdapter {
    /**
     * Used for the inflater service, for the league-flag resource lookup and as the Glide request
     * scope, so it must be non-null before the first getView.
     */
    Context context;
    /**
     * Holds the caller's list by reference, so each call reads whatever the list holds at that
     * moment; a null list makes getCount throw.
     */
    List<DettaglioPartita> valueList;

    private static final String TAG = "percentuale";

    public DettaglioAdapterClass(List<DettaglioPartita> list, Context context) {
        this.context = context;
        this.valueList = list;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so the list view asks for no views at all.
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record itself; an out-of-range position throws IndexOutOfBoundsException
        // from the list.
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so a row's id changes when records are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View vi = view;
        // The holder comes either from the new row below or from the tag of a recycled one; after
        // the if/else it is never null.
        ViewDettaglioPartitaItem viewHolder = null;

        // Create ListItem First Time
        if (view == null) {
            // The holder keeps every child view reference, so later binds on this recycled row
            // skip the findViewById walks.
            viewHolder = new ViewDettaglioPartitaItem();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, layout_ attributes on the root of layout_dettaglio are not
            // turned into LayoutParams at inflation time.
            vi = inflater.inflate(R.layout.layout_dettaglio, null);

            // Each id must exist in layout_dettaglio: findViewById returns null for a missing id,
            // and the setText or setProgress on that field further down would then throw
            // NullPointerException.
            viewHolder.TextViewPartitaOrario = vi.findViewById(R.id.dettaglioOra);
            viewHolder.legaFlag = vi.findViewById(R.id.dettaglioFlag);
            viewHolder.TextViewPartitaLega = vi.findViewById(R.id.dettaglioLega);
            viewHolder.TextViewPartitaStatus = vi.findViewById(R.id.dettaglioStatus);

            viewHolder.TextViewPartitaHome = vi.findViewById(R.id.dettaglioHome);
            viewHolder.TextViewPartitaAway = vi.findViewById(R.id.dettaglioAway);

            viewHolder.TextViewPartitaHomeGol = vi.findViewById(R.id.dettaglioHomeGol);
            viewHolder.TextViewPartitaHomeGol_small = vi.findViewById(R.id.dettaglioStatsGolHome);
            viewHolder.TextViewPartitaAwayGol = vi.findViewById(R.id.dettaglioAwayGol);
            viewHolder.TextViewPartitaAwayGol_small = vi.findViewById(R.id.dettaglioStatsGolAway);

            viewHolder.homeFlag = vi.findViewById(R.id.dettagliohomeFlag);
            viewHolder.awayFlag = vi.findViewById(R.id.dettaglioawayFlag);

            //PROGRESS BAR GOL
            viewHolder.progressBarGolHome = vi.findViewById(R.id.progressBarGolHome);
            // Each statistic needs two labels and two bars, and half-time variants add another
            // pair of each; the holder field names must match the ones used in the binding blocks
            // below.
            viewHolder.progressBarGolAway = vi.findViewById(R.id.progressBarGolAway);
            viewHolder.TextViewPartitaHomeGol_small_ht = vi.findViewById(R.id.dettaglioStatsGolHomeHT);
            viewHolder.TextViewPartitaAwayGol_small_ht = vi.findViewById(R.id.dettaglioStatsGolAwayHT);
            viewHolder.progressBarGolHomeHT = vi.findViewById(R.id.progressBarGolHomeHT);
            viewHolder.progressBarGolAwayHT = vi.findViewById(R.id.progressBarGolAwayHT);

            //CALCI D'ANGOLO
            viewHolder.TextViewPartitaHomeCk = vi.findViewById(R.id.dettaglioStatsCKHome);
            viewHolder.TextViewPartitaAwayCk = vi.findViewById(R.id.dettaglioStatsCKAway);
            viewHolder.progressBarCkHome = vi.findViewById(R.id.progressBarCKHome);
            viewHolder.progressBarCkAway = vi.findViewById(R.id.progressBarCKAway);
            viewHolder.TextViewPartitaHomeCkHT = vi.findViewById(R.id.dettaglioStatsCKHomeHT);
            viewHolder.TextViewPartitaAwayCkHT = vi.findViewById(R.id.dettaglioStatsCKAwayHT);
            viewHolder.progressBarCkHomeHT = vi.findViewById(R.id.progressBarCKHomeHT);
            viewHolder.progressBarCkAwayHT = vi.findViewById(R.id.progressBarCKAwayHT);

            //POSSESSO PALLA
            viewHolder.TextViewPartitaHomePossesso = vi.findViewById(R.id.dettaglioStatsPossessoHome);
            viewHolder.TextViewPartitaAwayPossesso = vi.findViewById(R.id.dettaglioStatsPossessoAway);
            viewHolder.progressBarPossHome = vi.findViewById(R.id.progressBarPossHome);
            viewHolder.progressBarPossAway = vi.findViewById(R.id.progressBarPossAway);

            //RIGORI
            viewHolder.TextViewPartitaHomeRigori = vi.findViewById(R.id.dettaglioStatsRigoriHome);
            viewHolder.TextViewPartitaAwayRigori = vi.findViewById(R.id.dettaglioStatsRigoriAway);
            viewHolder.progressBarRigoriHome = vi.findViewById(R.id.progressBarRigoriHome);
            viewHolder.progressBarRigoriAway = vi.findViewById(R.id.progressBarRigoriAway);

            //CARTELLINI GIALLI
            viewHolder.TextViewPartitaHomeYC = vi.findViewById(R.id.dettaglioStatsYCHome);
            viewHolder.TextViewPartitaAwayYC = vi.findViewById(R.id.dettaglioStatsYCAway);
            viewHolder.progressBarYCHome = vi.findViewById(R.id.progressBarYCHome);
            viewHolder.progressBarYCAway = vi.findViewById(R.id.progressBarYCAway);

            //CARTELLINI ROSSI
            viewHolder.TextViewPartitaHomeRC = vi.findViewById(R.id.dettaglioStatsRCHome);
            viewHolder.TextViewPartitaAwayRC = vi.findViewById(R.id.dettaglioStatsRCAway);
            viewHolder.progressBarRCHome = vi.findViewById(R.id.progressBarRCHome);
            viewHolder.progressBarRCAway = vi.findViewById(R.id.progressBarRCAway);

            //TIRI IN PORTA
            viewHolder.TextViewPartitaHomeTiriP = vi.findViewById(R.id.dettaglioStatsTiriPHome);
            viewHolder.TextViewPartitaAwayTiriP = vi.findViewById(R.id.dettaglioStatsTiriPAway);
            viewHolder.progressBarTiriPHome = vi.findViewById(R.id.progressBarTiriPHome);
            viewHolder.progressBarTiriPAway = vi.findViewById(R.id.progressBarTiriPAway);

            //TIRI FUORI
            viewHolder.TextViewPartitaHomeTiriF = vi.findViewById(R.id.dettaglioStatsTiriFHome);
            viewHolder.TextViewPartitaAwayTiriF = vi.findViewById(R.id.dettaglioStatsTiriFAway);
            viewHolder.progressBarTiriFHome = vi.findViewById(R.id.progressBarTiriFHome);
            viewHolder.progressBarTiriFAway = vi.findViewById(R.id.progressBarTiriFAway);

            //ATTACCHI
            viewHolder.TextViewPartitaHomeAttacchi = vi.findViewById(R.id.dettaglioStatsAttacchiHome);
            viewHolder.TextViewPartitaAwayAttacchi = vi.findViewById(R.id.dettaglioStatsAttacchiAway);
            viewHolder.progressBarAttacchiHome = vi.findViewById(R.id.progressBarAttacchiHome);
            viewHolder.progressBarAttacchiAway = vi.findViewById(R.id.progressBarAttacchiAway);

            //ATTACCHI PERICOLOSI
            viewHolder.TextViewPartitaHomeAttacchiP = vi.findViewById(R.id.dettaglioStatsAttacchiPHome);
            viewHolder.TextViewPartitaAwayAttacchiP = vi.findViewById(R.id.dettaglioStatsAttacchiPAway);
            viewHolder.progressBarAttacchiPHome = vi.findViewById(R.id.progressBarAttacchiPHome);
            viewHolder.progressBarAttacchiPAway = vi.findViewById(R.id.progressBarAttacchiPAway);


            // The tag is what the else branch reads, so it has to be set before the row is handed
            // back to the list view for reuse.
            vi.setTag(viewHolder);
        } else {
            // A recycled row is expected to carry a holder from this adapter; any other tag type
            // fails the cast with ClassCastException.
            viewHolder = (ViewDettaglioPartitaItem) vi.getTag();

        }

        // These look up the same ids the holder stores as legaFlag, homeFlag and awayFlag, and
        // they are the targets of the image loads at the end of the method.
        ImageView legaFlag = vi.findViewById(R.id.dettaglioFlag);
        ImageView homeFlag = vi.findViewById(R.id.dettagliohomeFlag);
        ImageView awayFlag = vi.findViewById(R.id.dettaglioawayFlag);

        // Every field is set on every bind, and each statistic block below writes both labels and
        // both bars in both of its branches, so a recycled row never keeps values from the
        // previous record.
        viewHolder.TextViewPartitaOrario.setText(valueList.get(position).DettaglioData);
        viewHolder.TextViewPartitaLega.setText(valueList.get(position).DettaglioLega);
        viewHolder.TextViewPartitaStatus.setText(valueList.get(position).DettaglioStatus);


        viewHolder.TextViewPartitaHome.setText(valueList.get(position).DettaglioHomeNome);
        // The full-time goal string goes to both the large score and the small stats label, and is
        // parsed again just below.
        viewHolder.TextViewPartitaHomeGol.setText(valueList.get(position).DettaglioHomeGolFT);
        viewHolder.TextViewPartitaHomeGol_small.setText(valueList.get(position).DettaglioHomeGolFT);

        viewHolder.TextViewPartitaAway.setText(valueList.get(position).DettaglioAwayNome);
        viewHolder.TextViewPartitaAwayGol.setText(valueList.get(position).DettaglioAwayGolFT);
        viewHolder.TextViewPartitaAwayGol_small.setText(valueList.get(position).DettaglioAwayGolFT);

        //----------------GOL---------------------------

        double valueDoubleHomeGolFT = Double.parseDouble(valueList.get(position).DettaglioHomeGolFT);
        double valueDoubleAwayGolFT = Double.parseDouble(valueList.get(position).DettaglioAwayGolFT);
        // The sum of both sides is the divisor for both shares, so each bar shows a share of this
        // match's own total.
        double totalValue = (valueDoubleHomeGolFT + valueDoubleAwayGolFT);

        // The home bar gets 100 minus the home share, which equals the away share apart from
        // truncation. For home 3 and away 1, the total is 4, the home bar is 100 - 75 = 25 and the
        // away bar is 25. For home 1 and away 2, both get 66, because the int cast truncates
        // 66.67.
        int homePercentualeGOL = (int) ((100) - ((valueDoubleHomeGolFT / totalValue) * 100));
        int awayPercentualeGOL = (int) ((valueDoubleAwayGolFT / totalValue) * 100);

        viewHolder.progressBarGolHome.setProgress(homePercentualeGOL);
        viewHolder.progressBarGolAway.setProgress(awayPercentualeGOL);

        // This must follow the setProgress calls above. With a zero total both divisions are 0/0,
        // giving NaN, and the int cast turns NaN into 0 for both bars; this reset then sets 100
        // and 0.
        if (totalValue == 0) {
            viewHolder.progressBarGolHome.setProgress(100);
            viewHolder.progressBarGolAway.setProgress(0);
        }

        //----------------GOL HT---------------------------

        //Con il valore -1 si mostra "-" al posto del dato

        double valueDoubleHomeGolHT = Double.parseDouble(valueList.get(position).DettaglioHomeGolHT);
        // Half-time goals are parsed apart from full-time ones, so either can hold -1 while the
        // other holds numbers.
        double valueDoubleAwayGolHT = Double.parseDouble(valueList.get(position).DettaglioAwayGolHT);

        // Both sides must differ from -1 to draw numbers. A -1 on either side sends both bars to
        // 100 and 0 and both labels to a dash, even when the other side has a value.
        if (valueDoubleHomeGolHT != -1 && valueDoubleAwayGolHT != -1) {
            double totalValueHT = (valueDoubleHomeGolHT + valueDoubleAwayGolHT);

            // For 0 and 2 at half time, the total is 2, the home bar is 100 - 0 = 100 and the away
            // bar is 100. For 2 and 0, both bars get 0.
            int homePercentualeGOLHT = (int) ((100) - ((valueDoubleHomeGolHT / totalValueHT) * 100));
            int awayPercentualeGOLHT = (int) ((valueDoubleAwayGolHT / totalValueHT) * 100);

            viewHolder.progressBarGolHomeHT.setProgress(homePercentualeGOLHT);
            viewHolder.progressBarGolAwayHT.setProgress(awayPercentualeGOLHT);

            // The labels show the original strings, not the parsed doubles, so a value such as
            // "1.0" appears as written.
            viewHolder.TextViewPartitaHomeGol_small_ht.setText(valueList.get(position).DettaglioHomeGolHT);
            viewHolder.TextViewPartitaAwayGol_small_ht.setText(valueList.get(position).DettaglioAwayGolHT);


            // A 0-0 half reaches this reset after the bars above were set to 0 and 0 from NaN.
            if (totalValueHT == 0) {
                viewHolder.progressBarGolHomeHT.setProgress(100);
                viewHolder.progressBarGolAwayHT.setProgress(0);
            }
        } else {
            // The fallback bar state 100 and 0 matches the zero-total case, so a missing figure
            // and a 0-0 figure look the same on the bars and differ only in the dash labels.
            viewHolder.progressBarGolHomeHT.setProgress(100);
            viewHolder.progressBarGolAwayHT.setProgress(0);
            viewHolder.TextViewPartitaHomeGol_small_ht.setText("-");
            viewHolder.TextViewPartitaAwayGol_small_ht.setText("-");
        }

        //----------------CALCI D'ANGOLO---------------------------

        double valueDoubleHomeCK = Double.parseDouble(valueList.get(position).DettaglioHomeCK);
        double valueDoubleAwayCK = Double.parseDouble(valueList.get(position).DettaglioAwayCK);

        if (valueDoubleHomeCK != -1 && valueDoubleAwayCK != -1) {
            // For 7 home and 3 away corners, the total is 10, the home bar is 100 - 70 = 30 and
            // the away bar is 30.
            double totalValueCK = (valueDoubleHomeCK + valueDoubleAwayCK);
            int homePercentualeCK = (int) ((100) - ((valueDoubleHomeCK / totalValueCK) * 100));
            int awayPercentualeCK = (int) ((valueDoubleAwayCK / totalValueCK) * 100);

            viewHolder.progressBarCkHome.setProgress(homePercentualeCK);
            viewHolder.progressBarCkAway.setProgress(awayPercentualeCK);

            // The raw strings are shown here, so the label text and the bar value come from the
            // same field but in different forms.
            viewHolder.TextViewPartitaHomeCk.setText(valueList.get(position).DettaglioHomeCK);
            viewHolder.TextViewPartitaAwayCk.setText(valueList.get(position).DettaglioAwayCK);

            // With no corners on either side, both bars come out 0 from NaN above and are reset
            // here to 100 and 0.
            if (totalValueCK == 0) {
                viewHolder.progressBarCkHome.setProgress(100);
                viewHolder.progressBarCkAway.setProgress(0);
            }

        } else {
            // Writing both bars in the dash branch clears any progress a recycled row kept from an
            // earlier record.
            viewHolder.progressBarCkHome.setProgress(100);
            viewHolder.progressBarCkAway.setProgress(0);

            viewHolder.TextViewPartitaHomeCk.setText("-");
            viewHolder.TextViewPartitaAwayCk.setText("-");
        }


        //----------------CALCI D'ANGOLO HT---------------------------
        double valueDoubleHomeCKHT = Double.parseDouble(valueList.get(position).DettaglioHomeCKHT);
        double valueDoubleAwayCKHT = Double.parseDouble(valueList.get(position).DettaglioAwayCKHT);

        // Half-time corners decide their own dash state apart from the full-time block, so one
        // block can show numbers while the other shows dashes.
        if (valueDoubleHomeCKHT != -1 && valueDoubleAwayCKHT != -1) {
            double totalValueCKHT = (valueDoubleHomeCKHT + valueDoubleAwayCKHT);
            // For 4 and 4 corners at half time, the total is 8, the home bar is 100 - 50 = 50 and
            // the away bar is 50.
            int homePercentualeCKHT = (int) ((100) - ((valueDoubleHomeCKHT / totalValueCKHT) * 100));
            int awayPercentualeCKHT = (int) ((valueDoubleAwayCKHT / totalValueCKHT) * 100);

            viewHolder.progressBarCkHomeHT.setProgress(homePercentualeCKHT);
            viewHolder.progressBarCkAwayHT.setProgress(awayPercentualeCKHT);

            viewHolder.TextViewPartitaHomeCkHT.setText(valueList.get(position).DettaglioHomeCKHT);
            viewHolder.TextViewPartitaAwayCkHT.setText(valueList.get(position).DettaglioAwayCKHT);

            // The zero-total reset applies only inside the numeric branch; the dash branch below
            // sets the same 100 and 0 directly.
            if (totalValueCKHT == 0) {
                viewHolder.progressBarCkHomeHT.setProgress(100);
                viewHolder.progressBarCkAwayHT.setProgress(0);
            }

        } else {
            viewHolder.progressBarCkHomeHT.setProgress(100);
            viewHolder.progressBarCkAwayHT.setProgress(0);

            viewHolder.TextViewPartitaHomeCkHT.setText("-");
            viewHolder.TextViewPartitaAwayCkHT.setText("-");
        }

        //----------------POSSESSO PALLA---------------------------
        double valueDoubleHomePoss = Double.parseDouble(valueList.get(position).DettaglioHomePoss);
        double valueDoubleAwayPoss = Double.parseDouble(valueList.get(position).DettaglioAwayPoss);

        // For 60 and 40 possession, the total is 100 and both bars get 40. The divisor is the sum
        // of the two values, so figures that do not add up to 100 still give a share of their own
        // sum.
        if (valueDoubleHomePoss != -1 && valueDoubleAwayPoss != -1) {
            double totalValuePoss = (valueDoubleHomePoss + valueDoubleAwayPoss);
            int homePercentualePoss = (int) ((100) - ((valueDoubleHomePoss / totalValuePoss) * 100));
            int awayPercentualePoss = (int) ((valueDoubleAwayPoss / totalValuePoss) * 100);

            viewHolder.progressBarPossHome.setProgress(homePercentualePoss);
            viewHolder.progressBarPossAway.setProgress(awayPercentualePoss);

            // The percent sign is appended to the raw string only in this branch; the dash branch
            // shows a bare dash.
            viewHolder.TextViewPartitaHomePossesso.setText(valueList.get(position).DettaglioHomePoss+"%");
            viewHolder.TextViewPartitaAwayPossesso.setText(valueList.get(position).DettaglioAwayPoss+"%");

            // A 0 and 0 possession figure takes this reset, the same as any other empty statistic.
            if (totalValuePoss == 0) {
                viewHolder.progressBarPossHome.setProgress(100);
                viewHolder.progressBarPossAway.setProgress(0);
            }

        } else {
            viewHolder.progressBarPossHome.setProgress(100);
            viewHolder.progressBarPossAway.setProgress(0);

            viewHolder.TextViewPartitaHomePossesso.setText("-");
            viewHolder.TextViewPartitaAwayPossesso.setText("-");
        }

        //----------------RIGORI---------------------------
        double valueDoubleHomeRigori = Double.parseDouble(valueList.get(position).DettaglioHomeRigori);
        // Penalties use the same -1 marker as the other statistics, checked on the parsed double.
        double valueDoubleAwayRigori = Double.parseDouble(valueList.get(position).DettaglioAwayRigori);

        if (valueDoubleHomeRigori != -1 && valueDoubleAwayRigori != -1) {
            double totalValueRigori = (valueDoubleHomeRigori + valueDoubleAwayRigori);
            // For 1 penalty at home and none away, the total is 1, the home bar is 100 - 100 = 0
            // and the away bar is 0.
            int homePercentualeRigori = (int) ((100) - ((valueDoubleHomeRigori / totalValueRigori) * 100));
            int awayPercentualeRigori = (int) ((valueDoubleAwayRigori / totalValueRigori) * 100);

            viewHolder.progressBarRigoriHome.setProgress(homePercentualeRigori);
            viewHolder.progressBarRigoriAway.setProgress(awayPercentualeRigori);

            viewHolder.TextViewPartitaHomeRigori.setText(valueList.get(position).DettaglioHomeRigori);
            viewHolder.TextViewPartitaAwayRigori.setText(valueList.get(position).DettaglioAwayRigori);

            // With no penalties on either side, the bars are set to 100 and 0 here rather than to
            // the 0 and 0 that NaN gives above.
            if (totalValueRigori == 0) {
                viewHolder.progressBarRigoriHome.setProgress(100);
                viewHolder.progressBarRigoriAway.setProgress(0);
            }

        } else {
            viewHolder.progressBarRigoriHome.setProgress(100);
            viewHolder.progressBarRigoriAway.setProgress(0);

            viewHolder.TextViewPartitaHomeRigori.setText("-");
            viewHolder.TextViewPartitaAwayRigori.setText("-");
        }

        //----------------CARTELLINI GIALLI---------------------------
        double valueDoubleHomeYC = Double.parseDouble(valueList.get(position).DettaglioHomeYC);
        double valueDoubleAwayYC = Double.parseDouble(valueList.get(position).DettaglioAwayYC);

        // For 2 home and 5 away yellow cards, the total is 7, the home bar is 100 - 28.57 = 71.43,
        // truncated to 71, and the away bar is 71.43, also truncated to 71.
        if (valueDoubleHomeYC != -1 && valueDoubleAwayYC != -1) {
            double totalValueYC = (valueDoubleHomeYC + valueDoubleAwayYC);
            int homePercentualeYC = (int) ((100) - ((valueDoubleHomeYC / totalValueYC) * 100));
            int awayPercentualeYC = (int) ((valueDoubleAwayYC / totalValueYC) * 100);

            viewHolder.progressBarYCHome.setProgress(homePercentualeYC);
            viewHolder.progressBarYCAway.setProgress(awayPercentualeYC);

            viewHolder.TextViewPartitaHomeYC.setText(valueList.get(position).DettaglioHomeYC);
            viewHolder.TextViewPartitaAwayYC.setText(valueList.get(position).DettaglioAwayYC);

            // The reset runs after the truncated shares are written, so only the zero total
            // reaches it.
            if (totalValueYC == 0) {
                viewHolder.progressBarYCHome.setProgress(100);
                viewHolder.progressBarYCAway.setProgress(0);
            }

        } else {
            viewHolder.progressBarYCHome.setProgress(100);
            viewHolder.progressBarYCAway.setProgress(0);

            viewHolder.TextViewPartitaHomeYC.setText("-");
            viewHolder.TextViewPartitaAwayYC.setText("-");
        }

        //----------------CARTELLINI ROSSI---------------------------
        double valueDoubleHomeRC = Double.parseDouble(valueList.get(position).DettaglioHomeRC);
        double valueDoubleAwayRC = Double.parseDouble(valueList.get(position).DettaglioAwayRC);

        // For one home red card and none away, the total is 1, both bars get 0 and the labels read
        // 1 and 0. No red cards on either side leads to the reset to 100 and 0 below.
        if (valueDoubleHomeRC != -1 && valueDoubleAwayRC != -1) {
            double totalValueRC = (valueDoubleHomeRC + valueDoubleAwayRC);
            int homePercentualeRC = (int) ((100) - ((valueDoubleHomeRC / totalValueRC) * 100));
            int awayPercentualeRC = (int) ((valueDoubleAwayRC / totalValueRC) * 100);

            viewHolder.progressBarRCHome.setProgress(homePercentualeRC);
            viewHolder.progressBarRCAway.setProgress(awayPercentualeRC);

            viewHolder.TextViewPartitaHomeRC.setText(valueList.get(position).DettaglioHomeRC);
            viewHolder.TextViewPartitaAwayRC.setText(valueList.get(position).DettaglioAwayRC);

            if (totalValueRC == 0) {
                viewHolder.progressBarRCHome.setProgress(100);
                viewHolder.progressBarRCAway.setProgress(0);
            }

        } else {
            viewHolder.progressBarRCHome.setProgress(100);
            viewHolder.progressBarRCAway.setProgress(0);

            viewHolder.TextViewPartitaHomeRC.setText("-");
            viewHolder.TextViewPartitaAwayRC.setText("-");
        }


         //----------------TIRI IN PORTA---------------------------
        double valueDoubleHomeTiriP = Double.parseDouble(valueList.get(position).DettaglioHomeTiriP);
        double valueDoubleAwayTiriP = Double.parseDouble(valueList.get(position).DettaglioAwayTiriP);

        // The -1 test compares the parsed double, so "-1" and "-1.0" both select the dash branch.
        if (valueDoubleHomeTiriP != -1 && valueDoubleAwayTiriP != -1) {
            double totalValueTiriP = (valueDoubleHomeTiriP + valueDoubleAwayTiriP);
            // For 5 home and 2 away shots on target, the total is 7, the home bar is 100 - 71.43 =
            // 28.57, truncated to 28, and the away bar is 28.
            int homePercentualeTiriP = (int) ((100) - ((valueDoubleHomeTiriP / totalValueTiriP) * 100));
            int awayPercentualeTiriP = (int) ((valueDoubleAwayTiriP / totalValueTiriP) * 100);

            viewHolder.progressBarTiriPHome.setProgress(homePercentualeTiriP);
            viewHolder.progressBarTiriPAway.setProgress(awayPercentualeTiriP);

            viewHolder.TextViewPartitaHomeTiriP.setText(valueList.get(position).DettaglioHomeTiriP);
            viewHolder.TextViewPartitaAwayTiriP.setText(valueList.get(position).DettaglioAwayTiriP);

            // The reset is exact-equality on the double sum, which holds for 0 and 0 and for other
            // pairs whose sum is 0.
            if (totalValueTiriP == 0) {
                viewHolder.progressBarTiriPHome.setProgress(100);
                viewHolder.progressBarTiriPAway.setProgress(0);
            }

        } else {
            viewHolder.progressBarTiriPHome.setProgress(100);
            viewHolder.progressBarTiriPAway.setProgress(0);

            viewHolder.TextViewPartitaHomeTiriP.setText("-");
            viewHolder.TextViewPartitaAwayTiriP.setText("-");
        }

        //----------------TIRI FUORI---------------------------
        double valueDoubleHomeTiriF = Double.parseDouble(valueList.get(position).DettaglioHomeTiriF);
        double valueDoubleAwayTiriF = Double.parseDouble(valueList.get(position).DettaglioAwayTiriF);

        // Shots off target follow the same steps as shots on target, using their own field pair
        // and bars.
        if (valueDoubleHomeTiriF != -1 && valueDoubleAwayTiriF != -1) {
            double totalValueTiriF = (valueDoubleHomeTiriF + valueDoubleAwayTiriF);
            // For 3 home and 9 away shots off target, the total is 12, the home bar is 100 - 25 =
            // 75 and the away bar is 75.
            int homePercentualeTiriF = (int) ((100) - ((valueDoubleHomeTiriF / totalValueTiriF) * 100));
            int awayPercentualeTiriF = (int) ((valueDoubleAwayTiriF / totalValueTiriF) * 100);

            viewHolder.progressBarTiriFHome.setProgress(homePercentualeTiriF);
            viewHolder.progressBarTiriFAway.setProgress(awayPercentualeTiriF);

            viewHolder.TextViewPartitaHomeTiriF.setText(valueList.get(position).DettaglioHomeTiriF);
            viewHolder.TextViewPartitaAwayTiriF.setText(valueList.get(position).DettaglioAwayTiriF);

            if (totalValueTiriF == 0) {
                viewHolder.progressBarTiriFHome.setProgress(100);
                viewHolder.progressBarTiriFAway.setProgress(0);
            }

        } else {
            viewHolder.progressBarTiriFHome.setProgress(100);
            viewHolder.progressBarTiriFAway.setProgress(0);

            viewHolder.TextViewPartitaHomeTiriF.setText("-");
            viewHolder.TextViewPartitaAwayTiriF.setText("-");
        }

        //----------------ATTACCHI---------------------------
        double valueDoubleHomeAttacchi = Double.parseDouble(valueList.get(position).DettaglioHomeAttacchi);
        double valueDoubleAwayAttacchi = Double.parseDouble(valueList.get(position).DettaglioAwayAttacchi);

        // Both values must be parsed before this check, so a bad string in either field throws
        // before any attack bar or label is touched.
        if (valueDoubleHomeAttacchi != -1 && valueDoubleAwayAttacchi != -1) {
            double totalValueAttacchi = (valueDoubleHomeAttacchi + valueDoubleAwayAttacchi);
            // For 102 home and 98 away attacks, the total is 200, the home bar is 100 - 51 = 49
            // and the away bar is 49.
            int homePercentualeAttacchi = (int) ((100) - ((valueDoubleHomeAttacchi / totalValueAttacchi) * 100));
            int awayPercentualeAttacchi = (int) ((valueDoubleAwayAttacchi / totalValueAttacchi) * 100);

            viewHolder.progressBarAttacchiHome.setProgress(homePercentualeAttacchi);
            viewHolder.progressBarAttacchiAway.setProgress(awayPercentualeAttacchi);

            viewHolder.TextViewPartitaHomeAttacchi.setText(valueList.get(position).DettaglioHomeAttacchi);
            viewHolder.TextViewPartitaAwayAttacchi.setText(valueList.get(position).DettaglioAwayAttacchi);

            if (totalValueAttacchi == 0) {
                viewHolder.progressBarAttacchiHome.setProgress(100);
                viewHolder.progressBarAttacchiAway.setProgress(0);
            }

        } else {
            viewHolder.progressBarAttacchiHome.setProgress(100);
            viewHolder.progressBarAttacchiAway.setProgress(0);

            viewHolder.TextViewPartitaHomeAttacchi.setText("-");
            viewHolder.TextViewPartitaAwayAttacchi.setText("-");
        }


        //----------------ATTACCHI PERICOLOSI---------------------------
        double valueDoubleHomeAttacchiP = Double.parseDouble(valueList.get(position).DettaglioHomeAttacchiP);
        double valueDoubleAwayAttacchiP = Double.parseDouble(valueList.get(position).DettaglioAwayAttacchiP);

        // Each statistic block uses the same steps: two holder labels, two bars, two record
        // fields, the -1 check, the shares and the zero reset. A new statistic needs all of these.
        if (valueDoubleHomeAttacchiP != -1 && valueDoubleAwayAttacchiP != -1) {
            double totalValueAttacchiP = (valueDoubleHomeAttacchiP + valueDoubleAwayAttacchiP);
            // For 50 home and 0 away dangerous attacks, the total is 50, the home bar is 100 - 100
            // = 0 and the away bar is 0.
            int homePercentualeAttacchiP = (int) ((100) - ((valueDoubleHomeAttacchiP / totalValueAttacchiP) * 100));
            int awayPercentualeAttacchiP = (int) ((valueDoubleAwayAttacchiP / totalValueAttacchiP) * 100);

            viewHolder.progressBarAttacchiPHome.setProgress(homePercentualeAttacchiP);
            viewHolder.progressBarAttacchiPAway.setProgress(awayPercentualeAttacchiP);

            viewHolder.TextViewPartitaHomeAttacchiP.setText(valueList.get(position).DettaglioHomeAttacchiP);
            viewHolder.TextViewPartitaAwayAttacchiP.setText(valueList.get(position).DettaglioAwayAttacchiP);

            if (totalValueAttacchiP == 0) {
                viewHolder.progressBarAttacchiPHome.setProgress(100);
                viewHolder.progressBarAttacchiPAway.setProgress(0);
            }

        } else {
            // The dash state for dangerous attacks is the last block written before the images are
            // loaded.
            viewHolder.progressBarAttacchiPHome.setProgress(100);
            viewHolder.progressBarAttacchiPAway.setProgress(0);

            viewHolder.TextViewPartitaHomeAttacchiP.setText("-");
            viewHolder.TextViewPartitaAwayAttacchiP.setText("-");
        }



        // The league flag field is a drawable name, not a URL; it is turned into a resource id
        // when the row is bound.
        String legaFlagName = valueList.get(position).DettaglioLegaFlag;

        // getIdentifier looks the name up as a drawable in the com.cornerscore package and returns
        // 0 when no drawable of that name exists.
        legaFlag.setImageResource(context.getResources().getIdentifier("com.cornerscore:drawable/" + legaFlagName, null, null));

        // Team flags are loaded by Glide from whatever model the record holds. The load finishes
        // asynchronously, and into() on a recycled ImageView replaces any request it still had for
        // an earlier row.
        Glide.with(context)
                .load(valueList.get(position).DettaglioHomeFlag)
                .into(homeFlag);
        Glide.with(context)
                .load(valueList.get(position).DettaglioAwayFlag)
                .into(awayFlag);

        // The row returned here, new or recycled, carries its holder in the tag, so the list view
        // can pass it back later as view for any position.
        return vi;
    }

}
