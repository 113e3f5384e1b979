/*
 * Package-private holder of 29 TextViews and three ImageViews, with no logic; all fields are null
 * until other code in this package sets them.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewStatsPartitaItem {
    ImageView awayFlag;
    ImageView homeFlag;
    ImageView legaFlag;
    /**
     * Away fields end in _fuori or _tot, and home fields end in _casa or _tot. Each of the six
     * stems Gol, GolFatti, GolConcessi, Corner, CornerFatti and CornerConcessi has one field with
     * each suffix per side.
     */
    TextView TextViewStatsAway;
    TextView TextViewStatsAwayCornerConcessi_fuori;
    TextView TextViewStatsAwayCornerConcessi_tot;
    TextView TextViewStatsAwayCornerFatti_fuori;
    TextView TextViewStatsAwayCornerFatti_tot;
    TextView TextViewStatsAwayCorner_fuori;
    TextView TextViewStatsAwayCorner_tot;
    TextView TextViewStatsAwayGolConcessi_fuori;
    TextView TextViewStatsAwayGolConcessi_tot;
    TextView TextViewStatsAwayGolFatti_fuori;
    TextView TextViewStatsAwayGolFatti_tot;
    TextView TextViewStatsAwayGol_fuori;
    TextView TextViewStatsAwayGol_tot;
    TextView TextViewStatsHome;
    TextView TextViewStatsHomeCornerConcessi_casa;
    TextView TextViewStatsHomeCornerConcessi_tot;
    TextView TextViewStatsHomeCornerFatti_casa;
    TextView TextViewStatsHomeCornerFatti_tot;
    TextView TextViewStatsHomeCorner_casa;
    TextView TextViewStatsHomeCorner_tot;
    TextView TextViewStatsHomeGolConcessi_casa;
    TextView TextViewStatsHomeGolConcessi_tot;
    TextView TextViewStatsHomeGolFatti_casa;
    TextView TextViewStatsHomeGolFatti_tot;
    TextView TextViewStatsHomeGol_casa;
    TextView TextViewStatsHomeGol_tot;
    /**
     * Id, Lega and Orario have no Home or Away split.
     */
    TextView TextViewStatsId;
    TextView TextViewStatsLega;
    TextView TextViewStatsOrario;

    ViewStatsPartitaItem() {
    }
}
