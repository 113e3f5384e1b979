/*
 * Package-private holder of 32 TextViews, three ImageViews and 24 ProgressBars, with no logic of
 * its own. Apart from the Id, Lega, Orario and Status TextViews and legaFlag, each Home field has
 * an Away twin of the same type. The empty constructor leaves every reference null until other
 * code in this package assigns it.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewDettaglioPartitaItem {
    TextView TextViewPartitaAway;
    TextView TextViewPartitaAwayAttacchi;
    TextView TextViewPartitaAwayAttacchiP;
    TextView TextViewPartitaAwayCk;
    TextView TextViewPartitaAwayCkHT;
    TextView TextViewPartitaAwayGol;
    /**
     * Gol_small and Gol_small_ht are separate TextViews from the plain Gol field on each side.
     */
    TextView TextViewPartitaAwayGol_small;
    TextView TextViewPartitaAwayGol_small_ht;
    TextView TextViewPartitaAwayPossesso;
    TextView TextViewPartitaAwayRC;
    TextView TextViewPartitaAwayRigori;
    TextView TextViewPartitaAwayTiriF;
    TextView TextViewPartitaAwayTiriP;
    TextView TextViewPartitaAwayYC;
    TextView TextViewPartitaHome;
    TextView TextViewPartitaHomeAttacchi;
    TextView TextViewPartitaHomeAttacchiP;
    TextView TextViewPartitaHomeCk;
    TextView TextViewPartitaHomeCkHT;
    TextView TextViewPartitaHomeGol;
    TextView TextViewPartitaHomeGol_small;
    TextView TextViewPartitaHomeGol_small_ht;
    TextView TextViewPartitaHomePossesso;
    TextView TextViewPartitaHomeRC;
    TextView TextViewPartitaHomeRigori;
    TextView TextViewPartitaHomeTiriF;
    TextView TextViewPartitaHomeTiriP;
    TextView TextViewPartitaHomeYC;
    TextView TextViewPartitaId;
    TextView TextViewPartitaLega;
    TextView TextViewPartitaOrario;
    TextView TextViewPartitaStatus;
    ImageView awayFlag;
    ImageView homeFlag;
    ImageView legaFlag;
    /**
     * These are twelve Home/Away pairs of bars. Their stems are shorter than the TextView names,
     * such as Poss against Possesso and GolHomeHT against HomeGol_small_ht, so a text search for
     * one spelling misses the other.
     */
    ProgressBar progressBarAttacchiAway;
    ProgressBar progressBarAttacchiHome;
    ProgressBar progressBarAttacchiPAway;
    ProgressBar progressBarAttacchiPHome;
    ProgressBar progressBarCkAway;
    ProgressBar progressBarCkAwayHT;
    ProgressBar progressBarCkHome;
    ProgressBar progressBarCkHomeHT;
    ProgressBar progressBarGolAway;
    ProgressBar progressBarGolAwayHT;
    ProgressBar progressBarGolHome;
    ProgressBar progressBarGolHomeHT;
    ProgressBar progressBarPossAway;
    ProgressBar progressBarPossHome;
    ProgressBar progressBarRCAway;
    ProgressBar progressBarRCHome;
    ProgressBar progressBarRigoriAway;
    ProgressBar progressBarRigoriHome;
    ProgressBar progressBarTiriFAway;
    ProgressBar progressBarTiriFHome;
    ProgressBar progressBarTiriPAway;
    ProgressBar progressBarTiriPHome;
    ProgressBar progressBarYCAway;
    ProgressBar progressBarYCHome;

    ViewDettaglioPartitaItem() {
    }
}
