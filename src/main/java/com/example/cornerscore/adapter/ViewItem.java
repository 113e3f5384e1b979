/*
 * Package-private holder for three TextViews and two ImageViews, with no logic; all fields start
 * null.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewItem {
    TextView TextViewMatchesNumber;
    TextView TextViewNationName;
    TextView TextViewSubjectName;
    ImageView icon;
    ImageView iconLive;

    ViewItem() {
    }
}
