package com.example.cornerscore.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.classes.News;

import java.util.List;

/**
 * News row adapter. Every row gets its own view type, so a view is only handed back to the same
 * position.
 */
public class NewsAdapter extends BaseAdapter {

    Context context;
    List<News> valueList;

    public NewsAdapter(List<News> listValue, Context context) {
        this.context = context;
        this.valueList = listValue;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    // one view type per row, so a recycled view always belongs to the same row
    @Override
    public int getViewTypeCount() {
        // One type per row; with an empty list the base value is kept, since the count must be at
        // least 1.
        return (getCount() > 0) ? getCount() : super.getViewTypeCount();
    }

    @Override
    public Object getItem(int position) {

        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewNewsItem viewItem = null;

        // Row content is bound only when the view is first inflated. That only works because of
        // the one-type-per-row rule: a recycled view always shows its own row's data.
        if (convertView == null) {

            viewItem = new ViewNewsItem();

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.layout_news, null);

            viewItem.TextViewNewsTitle = (TextView) convertView
                    .findViewById(R.id.newsTitle);

            viewItem.TextViewNewsDescription = (TextView) convertView
                    .findViewById(R.id.newsDescription);

            viewItem.TextViewNewsUrl = (TextView) convertView
                    .findViewById(R.id.newsLink);

            viewItem.TextViewNewsPubDate = (TextView) convertView
                    .findViewById(R.id.newsDate);

            viewItem.imageNews = (ImageView) convertView
                    .findViewById(R.id.newsImage);

            convertView.setTag(viewItem);

            viewItem.TextViewNewsTitle.setText(valueList
                    .get(position).title);

            viewItem.TextViewNewsDescription.setText(valueList.get(position).description);
            viewItem.TextViewNewsPubDate.setText(valueList.get(position).pubDate);
            // The url is parsed as HTML, and with LinkMovementMethod a link inside it can be
            // tapped.
            viewItem.TextViewNewsUrl.setText(Html.fromHtml(valueList.get(position).url));
            viewItem.TextViewNewsUrl.setMovementMethod(LinkMovementMethod.getInstance());



            // The image loads asynchronously; Glide ties the request to this context's lifecycle.
            Glide.with(context).load(valueList.get(position).url_image).into(viewItem.imageNews);


        } else {

            viewItem = (ViewNewsItem) convertView.getTag();
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in 0..getViewTypeCount()-1; returning the position keeps it in range while the
        // list size does not change.
        return position;
    }
}
