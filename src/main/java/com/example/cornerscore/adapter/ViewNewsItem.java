/*
 * Package-private holder for six TextViews and one ImageView. TextViewNewsUrl and
 * TextViewNewsUrlImage are TextViews; only imageNews is an ImageView.
 */
package com.example.cornerscore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewNewsItem {
    TextView TextViewNewsDescription;
    TextView TextViewNewsId;
    TextView TextViewNewsPubDate;
    TextView TextViewNewsTitle;
    TextView TextViewNewsUrl;
    TextView TextViewNewsUrlImage;
    ImageView imageNews;

    ViewNewsItem() {
    }
}
