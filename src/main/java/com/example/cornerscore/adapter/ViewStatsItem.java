/*
 * Package-private holder for eleven TextViews and one ImageView, with no logic. Nine of the
 * TextViews combine the stems AVG, CONCE and DONE with the suffixes A, G and H, one field for each
 * combination.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewStatsItem {
    TextView TextViewTeamAVGA;
    TextView TextViewTeamAVGG;
    TextView TextViewTeamAVGH;
    TextView TextViewTeamCONCEA;
    TextView TextViewTeamCONCEG;
    TextView TextViewTeamCONCEH;
    TextView TextViewTeamDONEA;
    TextView TextViewTeamDONEG;
    TextView TextViewTeamDONEH;
    ImageView ImageViewTeamFlag;
    TextView TextViewTeamId;
    TextView TextViewTeamName;

    ViewStatsItem() {
    }
}
