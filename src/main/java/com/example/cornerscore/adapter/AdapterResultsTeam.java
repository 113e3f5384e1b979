/*
 * Shows a team's played matches in a RecyclerView, one row per DettaglioPartitaGiocataTeam. Each
 * row shows the date, team names, goals and corners as text, and Glide loads both team images from
 * a fixed image base path plus the row's flag file name. onCreateViewHolder inflates each row
 * once, and onBindViewHolder refills it and installs a click listener that opens the match through
 * TabbedActivity.openMatch. Every row shares the two date strings given to the constructor, and
 * each click passes them on unchanged.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cornerscore.R;
import com.example.cornerscore.activity.TabbedActivity;
import com.example.cornerscore.classes.DettaglioPartitaGiocataTeam;
import com.example.cornerscore.classes.Squadra;

import java.util.List;

public class AdapterResultsTeam extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied, so the row count and contents follow whatever the
     * caller later does to it, as long as the caller notifies the adapter.
     */
    private List<DettaglioPartitaGiocataTeam> data;
    private LayoutInflater inflater;
    private Context context;
    int currentPos=0;
    Squadra current;
    /**
     * strDate and strDateText are not shown in the row; they are only forwarded to openMatch when
     * a row is clicked.
     */
    String strDate;
    String strDateText;

    public AdapterResultsTeam(Context context, List<DettaglioPartitaGiocataTeam> data, String strDate, String strDateText) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.strDate = strDate;
        this.strDateText = strDateText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params and
        // leaves attaching it to the RecyclerView.
        View view = inflater.inflate(R.layout.layout_partita_giocata_team, parent, false);
        MyHolderPartitaGiocata holder = new MyHolderPartitaGiocata(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolderPartitaGiocata myPartitaGiocataHolder = (MyHolderPartitaGiocata) holder;
        // This local shadows the current field, and the click listener below captures it, so a
        // click always uses the match most recently bound to that row.
        DettaglioPartitaGiocataTeam current = data.get(position);

        myPartitaGiocataHolder.TextViewPartitaGiocataData.setText(current.DettaglioPartitaData);
        myPartitaGiocataHolder.TextViewPartitaGiocataHome.setText(current.DettaglioPartitaHome);
        myPartitaGiocataHolder.TextViewPartitaGiocataAway.setText(current.DettaglioPartitaAway);
        myPartitaGiocataHolder.TextViewPartitaGiocataHomeGol.setText(current.DettaglioPartitaHomeGol);
        myPartitaGiocataHolder.TextViewPartitaGiocataAwayGol.setText(current.DettaglioPartitaAwayGol);
        myPartitaGiocataHolder.TextViewPartitaGiocataHomeCorner.setText(current.DettaglioPartitaHomeCorner);
        myPartitaGiocataHolder.TextViewPartitaGiocataAwayCorner.setText(current.DettaglioPartitaAwayCorner);

        // Each bind starts a new Glide load into the recycled ImageView, which replaces any image
        // still loading for the row's previous match.
        Glide.with(context).load("http://matchdata.example/assets/images/"+current.DettaglioPartitaHomeFlag).into(myPartitaGiocataHolder.imgSquadraHome);
        Glide.with(context).load("http://matchdata.example/assets/images/"+current.DettaglioPartitaAwayFlag).into(myPartitaGiocataHolder.imgSquadraAway);

        // The listener is replaced on every bind, so a recycled row never opens the match it
        // showed before. DettaglioPartitaID must parse as a decimal int; a value such as "12a"
        // makes Integer.parseInt throw NumberFormatException inside the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen for the match's type (result, live or scheduled) with its
                // "id", "date" and "dateT", and the league fields when the row has them.
                TabbedActivity.openMatch(context, current.DettaglioPartitaTipo, Integer.parseInt(current.DettaglioPartitaID),
                        strDate, strDateText, current.DettaglioPartitaLega, current.DettaglioPartitaLegaName, current.DettaglioPartitaLegaFlag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolderPartitaGiocata extends RecyclerView.ViewHolder {
        TextView TextViewPartitaGiocataData;
        TextView TextViewPartitaGiocataHome;
        TextView TextViewPartitaGiocataAway;
        TextView TextViewPartitaGiocataHomeGol;
        TextView TextViewPartitaGiocataAwayGol;
        TextView TextViewPartitaGiocataHomeCorner;
        TextView TextViewPartitaGiocataAwayCorner;

        ImageView imgSquadraHome;
        ImageView imgSquadraAway;

        public MyHolderPartitaGiocata(View itemView) {
            super(itemView);

            TextViewPartitaGiocataData = itemView.findViewById(R.id.partitaGiocataData);
            TextViewPartitaGiocataHome = itemView.findViewById(R.id.partitaGiocataHome);
            TextViewPartitaGiocataAway = itemView.findViewById(R.id.partitaGiocataAway);
            TextViewPartitaGiocataHomeGol = itemView.findViewById(R.id.partitaGiocataHomeGol);
            TextViewPartitaGiocataAwayGol = itemView.findViewById(R.id.partitaGiocataAwayGol);
            TextViewPartitaGiocataHomeCorner = itemView.findViewById(R.id.partitaGiocataHomeCorner);
            TextViewPartitaGiocataAwayCorner = itemView.findViewById(R.id.partitaGiocataAwayCorner);

            imgSquadraHome = itemView.findViewById(R.id.partitaGiocataHomeFlag);
            imgSquadraAway = itemView.findViewById(R.id.partitaGiocataAwayFlag);
        }
    }
}
