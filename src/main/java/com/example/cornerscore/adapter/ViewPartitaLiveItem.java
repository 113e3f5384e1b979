/*
 * Package-private holder of two flag ImageViews, two RC ImageViews and eleven TextViews, with no
 * logic; every field is null until assigned. ViewItemScheduled declares these same fields plus
 * fav.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewPartitaLiveItem {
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
    ImageView homeFlag;
    ImageView homeRC;

    ViewPartitaLiveItem() {
    }
}
