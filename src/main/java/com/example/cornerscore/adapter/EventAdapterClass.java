/*
 * Turns a list of DettaglioEvento items into list rows, each built from layout_evento with the
 * item's text and an image that Glide loads from its flag value. getView uses the holder pattern:
 * it inflates a row and caches its text view in the tag only when no view is passed in. It then
 * rebinds the text and image for the current position on every call, including for recycled rows.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.classes.DettaglioEvento;

import java.util.List;

public class EventAdapterClass extends BaseAdapter {
    Context context;
    List<DettaglioEvento> valueList;

    private static final String TAG = "percentuale";


    public EventAdapterClass(List<DettaglioEvento> listValue, Context context) {
        this.context = context;
        this.valueList = listValue;

        }



    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an item that moves in the list.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDettaglioEventoItem detailHolder = null;

        if (convertView == null) {

            detailHolder = new ViewDettaglioEventoItem();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_evento, null);

            detailHolder.TextViewEventoText = convertView.findViewById(R.id.eventoText);
            detailHolder.eventoFlag = convertView.findViewById(R.id.eventoFlag);


            convertView.setTag(detailHolder);


        }else{
            detailHolder = (ViewDettaglioEventoItem) convertView.getTag();
        }


        ImageView eventoFlag = convertView.findViewById(R.id.eventoFlag);

        detailHolder.TextViewEventoText.setText(valueList.get(position).DettaglioEventText);


        // Glide drops any earlier load aimed at this view, so a recycled row does not keep showing
        // the previous item's image.
        Glide.with(context).load(valueList.get(position).DettaglioEventoFlag).into(eventoFlag);



        return convertView;


    }






}
