/*
 * Backs a filterable list of subjects. Each row shows a name, a nation, a country flag and a live
 * marker, and, when the view kind is "scheduled", a match count and a green square. The adapter
 * keeps two lists. valueList is the full set given at construction. filterList holds the rows
 * actually shown and starts as a copy of valueList. getCount, getItem and getView read only
 * filterList, while ItemFilter searches valueList and then swaps its result in as filterList and
 * asks the list to redraw.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.cornerscore.R;
import com.example.cornerscore.classes.subjects;

import java.util.ArrayList;
import java.util.List;

public class ListAdapterClass extends BaseAdapter implements Filterable {

    /**
     * One filter instance serves every search, so getFilter always hands back the same object.
     */
    private ItemFilter mFilter = new ItemFilter();

    Context context;
    /**
     * Rows currently displayed. Each published filter result replaces this list outright, while
     * clear and addAll change it in place.
     */
    List<subjects> filterList;
    /**
     * Source list for every search. clear and addAll never touch it, so the next filter rebuilds
     * the shown rows from this list alone.
     */
    List<subjects> valueList;
    /**
     * Compared case-insensitively with "scheduled" in getView to decide whether the match count
     * and its green square are drawn.
     */
    String tipologiaVista;

    public ListAdapterClass(List<subjects> listValue, Context context,
                            String tipologiaVista) {
        this.context = context;
        this.valueList = listValue;
        this.filterList = new ArrayList<subjects>();
        // filterList gets its own ArrayList, so clearing or refilling the shown rows leaves the
        // list held in valueList unchanged.
        this.filterList.addAll(this.valueList);
        this.tipologiaVista = tipologiaVista;
    }

    @Override
    public int getCount() {

        return filterList.size();
    }

    public void clear() {
        filterList.clear();
        notifyDataSetChanged();
    }

    public void addAll (List<subjects> subjects) {
        filterList.addAll(subjects);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {

        return filterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filterList, so the same subject can get a different id
        // after a search.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewItem viewItem = null;

        // A fresh row inflates the layout and caches its child views in a ViewItem stored as the
        // tag. A recycled row reads that tag back instead of looking the views up again.
        if (convertView == null) {

            viewItem = new ViewItem();

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.layout_items, null);

            viewItem.TextViewSubjectName = convertView
                    .findViewById(R.id.textView1);

            viewItem.TextViewNationName = convertView
                    .findViewById(R.id.textViewNation);

            viewItem.TextViewMatchesNumber = convertView
                    .findViewById(R.id.textViewNumber);

            viewItem.icon = convertView
                    .findViewById(R.id.countryFlag);

            viewItem.iconLive = convertView
                    .findViewById(R.id.liveFlag);

            convertView.setTag(viewItem);

        } else {

            viewItem = (ViewItem) convertView.getTag();
        }
        // These lookups run on every call, fresh or recycled. The flag and live views found here
        // are the same ones already held in viewItem.
        ImageView view = convertView.findViewById(R.id.countryFlag);
        ImageView viewLive = convertView.findViewById(R.id.liveFlag);
        ImageView viewNumbers = convertView.findViewById(R.id.liveNumber);

        viewItem.TextViewSubjectName.setText(filterList
                .get(position).SubjectName);

        viewItem.TextViewNationName.setText(filterList.get(position).SubjectNation);

        if (tipologiaVista.equalsIgnoreCase("scheduled")) {
            viewItem.TextViewMatchesNumber.setText("" + filterList.get(position).SubjectsNum);
        }

        Log.i("" + filterList.get(position).SubjectsNum, "numero matches " + filterList.get(position).SubjectName);

        String iconName = filterList.get(position).SubjectFlag;

        String iconNameLive = "";
        // A subject with at least one live match gets the "live" drawable name; otherwise the name
        // stays empty.
        if (filterList.get(position).SubjectsNumLive > 0) {
            iconNameLive = "live";
        }

        Context mContext = parent.getContext();
        // getIdentifier resolves a drawable by name at run time, using SubjectFlag unchanged as
        // the name. It returns 0 when no drawable has that name.
        int resourceId
                = mContext.getResources().getIdentifier("com.cornerscore:drawable/"+iconName, null, null);
        view.setImageResource(resourceId);

        // When iconNameLive is empty, the lookup finds no drawable and resourceIdLive is 0.
        int resourceIdLive
                = mContext.getResources().getIdentifier("com.cornerscore:drawable/"+iconNameLive, null, null);
        viewLive.setImageResource(resourceIdLive);

        int resourceIdNumbers
                = mContext.getResources().getIdentifier("com.cornerscore:drawable/green_square", null, null);
        if (tipologiaVista.equalsIgnoreCase("scheduled")) {
            viewNumbers.setImageResource(resourceIdNumbers);
        }



        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lower-casing both the query and each candidate makes matching case-insensitive. An
            // empty query is contained in every string, so it brings back all rows.
            String filterString = constraint.toString().toLowerCase();

            Log.v("Stringa di ricerca: ", "" + filterString);

            FilterResults results = new FilterResults();

            // performFiltering runs on a worker thread and publishResults on the main thread, so
            // the shown list is only replaced on the main thread.
            final List<subjects> list = valueList;

            int count = list.size();
            final ArrayList<subjects> nlist = new ArrayList<subjects>(count);

            subjects subjectsHM;
            String filterableString;
            String filterableString1;

            // match on either the subject name or its nation
            for (int i = 0; i < count; i++) {
                subjectsHM = list.get(i);
                filterableString = subjectsHM.getSubjectName();
                filterableString1 = subjectsHM.getSubjectNation();

                // A subject is kept if the query occurs anywhere in its name or its nation. For
                // example, "ita" keeps a row whose nation is "Italy" even when its name lacks it.
                if (filterableString.toLowerCase().contains(filterString)||filterableString1.toLowerCase().contains(filterString)) {
                    nlist.add(subjectsHM);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            Log.v("Lunghezza nella lista: ", "" + results.count);

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list itself becomes the displayed list, so a later clear or addAll edits
            // this filtered list.
            filterList = (ArrayList<subjects>) results.values;
            notifyDataSetChanged();
        }
    }

}
