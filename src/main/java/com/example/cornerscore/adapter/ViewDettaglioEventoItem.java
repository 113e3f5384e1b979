/*
 * Package-private holder for one event row's text view and flag image.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewDettaglioEventoItem {
    TextView TextViewEventoText;
    ImageView eventoFlag;
}
