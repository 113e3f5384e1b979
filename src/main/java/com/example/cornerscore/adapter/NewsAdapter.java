package com.example.cornerscore.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.classes.News;

import java.util.List;

/**
 * News row adapter. No row is recycled, so every view is built for its own position and data.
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

    // one view type whatever the row count, since the list reads it only when the adapter is set
    @Override
    public int getViewTypeCount() {
        // The count must be at least 1, with an empty list too.
        return 1;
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

        // Row content is bound only when the view is first inflated. That only works because no
        // row is recycled: the list never passes a view back in.
        if (convertView == null) {

            viewItem = new ViewNewsItem();

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.layout_news, null);

            viewItem.TextViewNewsTitle = convertView
                    .findViewById(R.id.newsTitle);

            viewItem.TextViewNewsDescription = convertView
                    .findViewById(R.id.newsDescription);

            viewItem.TextViewNewsUrl = convertView
                    .findViewById(R.id.newsLink);

            viewItem.TextViewNewsPubDate = convertView
                    .findViewById(R.id.newsDate);

            viewItem.imageNews = convertView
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
        // Keeps every row out of reuse, whatever the list size.
        return IGNORE_ITEM_VIEW_TYPE;
    }
}
