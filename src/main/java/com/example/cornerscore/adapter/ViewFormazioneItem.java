/*
 * Package-private holder for two flag ImageViews and four TextViews, with no logic; every field is
 * null until assigned.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewFormazioneItem {
    ImageView awayFlag;
    ImageView homeFlag;
    TextView TextViewAway;
    TextView TextViewHome;
    TextView TextViewTipo;
    TextView TextViewTipoText;

    ViewFormazioneItem() {
    }
}
