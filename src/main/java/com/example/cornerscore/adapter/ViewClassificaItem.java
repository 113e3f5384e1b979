/*
 * Plain holder for one row's nine TextViews and one ImageView, with no behaviour of its own and
 * visible only inside the adapter package.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewClassificaItem {

    TextView TextViewPosizione;
    TextView TextViewSquadra;
    ImageView ImageViewSquadraIMG;
    TextView TextViewSquadraPunti;
    TextView TextViewSquadraGiocate;
    TextView TextViewSquadraVinte;
    TextView TextViewSquadraPareggiate;
    TextView TextViewSquadraPerse;
    TextView TextViewSquadraFatti;
    TextView TextViewSquadraSubiti;
}
