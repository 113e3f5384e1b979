/*
 * Package-private holder for seven TextView references and one ImageView, with no behaviour; all
 * fields stay null until code in this package assigns them.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewDettaglioPartitaGiocataItem {
    TextView TextViewPartitaGiocataAway;
    TextView TextViewPartitaGiocataAwayCorner;
    TextView TextViewPartitaGiocataAwayGol;
    TextView TextViewPartitaGiocataData;
    ImageView ImageViewPartitaGiocataFlag;
    TextView TextViewPartitaGiocataHome;
    TextView TextViewPartitaGiocataHomeCorner;
    TextView TextViewPartitaGiocataHomeGol;

    ViewDettaglioPartitaGiocataItem() {
    }
}
