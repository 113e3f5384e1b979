/*
 * Lists teams by name and image in a RecyclerView and narrows them with a case-insensitive name
 * filter. The constructor keeps the caller's list as the displayed list and copies it into
 * dataFull, which every filter pass searches. publishResults empties the displayed list and
 * refills it with the matches, so the caller's own list changes too. Tapping a row starts
 * TeamInfoActivity with the team's id as a string and its name.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.activity.TeamInfoActivity;
import com.example.cornerscore.classes.Squadra;

import java.util.ArrayList;
import java.util.List;

public class AdapterSquadra extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private List<Squadra> data;
    private List<Squadra> dataFull;
    private LayoutInflater inflater;
    private Context context;
    int currentPos=0;
    Squadra current;

    public AdapterSquadra(Context context, List<Squadra> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        // The copy is taken once, so teams added to the caller's list after construction are never
        // searched by the filter and disappear on the next filter pass.
        dataFull = new ArrayList<>(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.container_squadra, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        Squadra current = data.get(position);
        myHolder.textSquadraName.setText(current.nome);

        Glide.with(context).load(current.img).into(myHolder.imgSquadra);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TeamInfoActivity.class);
                // The id is sent as a String, not a number, so the receiving screen has to read it
                // back as a string extra.
                intent.putExtra("id", ""+current.id);
                intent.putExtra("name",current.nome);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing
                // TeamInfoActivity in the task rather than piling another one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Filter getFilter() {
        return squadraFilter;
    }

    private Filter squadraFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Squadra> filteredList = new ArrayList<>();

            // Null or empty text restores the full list. A blank text such as "   " is not empty,
            // but it trims to "", and because every name contains "", it also matches all teams. "
            // Ro " becomes "ro" and matches "Roma".
            if (constraint == null || constraint.length() == 0) {
             filteredList.addAll(dataFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Squadra team : dataFull) {
                    if (team.getNome().toLowerCase().contains(filterPattern)) {
                        filteredList.add(team);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object; notifyDataSetChanged then redraws
            // every row, since no finer change events are sent.
            data.clear();
            data.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


    class MyHolder extends RecyclerView.ViewHolder {
        TextView textSquadraName;
        ImageView imgSquadra;
        public MyHolder(View itemView) {
            super(itemView);
            textSquadraName = itemView.findViewById(R.id.teamName);
            imgSquadra = itemView.findViewById(R.id.teamFlag);

        }
    }
}
