/*
 * Package-private holder of widget references with no logic, carrying the same fields as
 * ViewPartitaLiveItem plus the fav ImageView. RC appears on each side as both an ImageView, such
 * as homeRC, and a TextView, such as TextViewPartitaHomeRC.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewItemScheduled {
    ImageView awayFlag;
    ImageView awayRC;
    TextView TextViewPartitaAway;
    TextView TextViewPartitaAwayCorner;
    TextView TextViewPartitaAwayGol;
    TextView TextViewPartitaAwayRC;
    TextView TextViewPartitaHome;
    TextView TextViewPartitaHomeCorner;
    TextView TextViewPartitaHomeGol;
    TextView TextViewPartitaHomeRC;
    TextView TextViewPartitaId;
    TextView TextViewPartitaOrario;
    TextView TextViewPartitaStatus;
    ImageView fav;
    ImageView homeFlag;
    ImageView homeRC;

    ViewItemScheduled() {
    }
}
