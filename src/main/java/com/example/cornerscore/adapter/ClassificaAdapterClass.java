/*
 * Fills a list widget such as a ListView with league table rows, one per DettaglioRigaClassifica,
 * showing nine values and the team image from the table row layout. When getView receives a
 * recycled row, it reads the cached view lookups from the row's tag. Otherwise it inflates a new
 * row and stores those lookups as the tag. The first row is reported as disabled, so only the rows
 * after it take clicks or selection.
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
import com.example.cornerscore.classes.DettaglioRigaClassifica;

import java.util.List;

public class ClassificaAdapterClass extends BaseAdapter{

    Context context;
    /**
     * The list is kept by reference; count, items and row values are read from it on each call.
     */
    List<DettaglioRigaClassifica> valueList;
    private static final String TAG = "percentuale";

    public ClassificaAdapterClass(List<DettaglioRigaClassifica> listValue, Context context) {

        this.context = context;
        this.valueList = listValue;
    }

    @Override
    public int getCount() {

        return this.valueList.size();
    }

    @Override
    public Object getItem(int position) {

        return this.valueList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so ids are not stable when rows are inserted, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View viewItem = convertView;
        final ViewClassificaItem viewHolder;

        // A null convertView means there is nothing to reuse. Otherwise the tag is read back,
        // which works because every row this adapter inflates gets its holder set as its tag.
        if(convertView == null) {

            viewHolder = new ViewClassificaItem();

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // With a null parent, the row layout's own root width, height and margin attributes
            // are not applied.
            viewItem = layoutInflater.inflate(R.layout.layout_classifica, null);

            viewHolder.TextViewPosizione = viewItem.findViewById(R.id.classificaPos);
            viewHolder.TextViewSquadra = viewItem.findViewById(R.id.classificaTeam);
            viewHolder.TextViewSquadraPunti = viewItem.findViewById(R.id.classificaPoint);
            viewHolder.TextViewSquadraGiocate = viewItem.findViewById(R.id.classificaGiocate);
            viewHolder.TextViewSquadraVinte = viewItem.findViewById(R.id.classificaVinte);
            viewHolder.TextViewSquadraPareggiate = viewItem.findViewById(R.id.classificaPareggiate);
            viewHolder.TextViewSquadraPerse = viewItem.findViewById(R.id.classificaPerse);
            viewHolder.TextViewSquadraFatti = viewItem.findViewById(R.id.classificaFatti);
            viewHolder.TextViewSquadraSubiti = viewItem.findViewById(R.id.classificaSubiti);
            viewHolder.ImageViewSquadraIMG = viewItem.findViewById(R.id.classificaIMG);

            viewItem.setTag(viewHolder);

        } else {
            viewHolder = (ViewClassificaItem) viewItem.getTag();
        }

        final ImageView img = viewItem.findViewById(R.id.classificaIMG);

        viewHolder.TextViewPosizione.setText(valueList.get(position).DettaglioRigaPosizione);
        viewHolder.TextViewSquadra.setText(valueList.get(position).DettaglioRigaSquadra);
        viewHolder.TextViewSquadraPunti.setText(valueList.get(position).DettaglioRigaPunti);
        viewHolder.TextViewSquadraGiocate.setText(valueList.get(position).DettaglioRigaGiocate);
        viewHolder.TextViewSquadraVinte.setText(valueList.get(position).DettaglioRigaVinte);
        viewHolder.TextViewSquadraPareggiate.setText(valueList.get(position).DettaglioRigaPareggiate);
        viewHolder.TextViewSquadraPerse.setText(valueList.get(position).DettaglioRigaPerse);
        viewHolder.TextViewSquadraFatti.setText(valueList.get(position).DettaglioRigaFatti);
        viewHolder.TextViewSquadraSubiti.setText(valueList.get(position).DettaglioRigaSubiti);

        // Unlike the RecyclerView table, the image value is loaded as given, with no base path
        // prepended.
        Glide.with(context).load(valueList.get(position).DettaglioRigaSquadraIMG).into(img);

        return viewItem;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 returns false and every other position returns true; with rows 0 to 19, only
        // row 0 ignores taps.
        return position != 0;
    }
}
