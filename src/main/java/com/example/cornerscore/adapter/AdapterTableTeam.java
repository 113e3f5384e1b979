/*
 * Shows a league table in a RecyclerView, one row per DettaglioRigaClassifica. Each row shows
 * position, team, points, played, won, drawn, lost, scored and conceded values plus the team
 * image. onCreateViewHolder inflates the table row and caches its ten views in MyHolderClassifica.
 * onBindViewHolder copies the row's fields into those views and starts a Glide load from a fixed
 * image base path plus the row's image name. Rows have no click handling.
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
import com.example.cornerscore.classes.DettaglioRigaClassifica;
import com.example.cornerscore.classes.Squadra;
import com.example.cornerscore.utils.DatabaseHelper;

import java.util.List;

public class AdapterTableTeam extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference; after changing it the caller must notify the adapter, since
     * getItemCount reads its current size.
     */
    private List<DettaglioRigaClassifica> data;
    private LayoutInflater inflater;
    private Context context;
    int currentPos=0;
    Squadra current;
    DatabaseHelper myDb;
    String strDate;
    String strDateText;

    public AdapterTableTeam(Context context, List<DettaglioRigaClassifica> data, String strDate, String strDateText) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.strDate = strDate;
        this.strDateText = strDateText;
        myDb = new DatabaseHelper(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_classifica, parent, false);
        MyHolderClassifica holder = new MyHolderClassifica(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolderClassifica myHolderClassifica = (MyHolderClassifica) holder;
        // All nine text values are set on every bind, so a recycled row keeps nothing from the
        // team it held before.
        DettaglioRigaClassifica current = data.get(position);

        myHolderClassifica.TextViewPosizione.setText(current.DettaglioRigaPosizione);
        myHolderClassifica.TextViewSquadra.setText(current.DettaglioRigaSquadra);
        myHolderClassifica.TextViewSquadraPunti.setText(current.DettaglioRigaPunti);
        myHolderClassifica.TextViewSquadraGiocate.setText(current.DettaglioRigaGiocate);
        myHolderClassifica.TextViewSquadraVinte.setText(current.DettaglioRigaVinte);
        myHolderClassifica.TextViewSquadraPareggiate.setText(current.DettaglioRigaPareggiate);
        myHolderClassifica.TextViewSquadraPerse.setText(current.DettaglioRigaPerse);
        myHolderClassifica.TextViewSquadraFatti.setText(current.DettaglioRigaFatti);
        myHolderClassifica.TextViewSquadraSubiti.setText(current.DettaglioRigaSubiti);
        // The image name is appended to the base path as is, and Glide replaces any load still
        // pending on this recycled ImageView.
        Glide.with(context).load("http://matchdata.example/assets/images/"+current.DettaglioRigaSquadraIMG).into(myHolderClassifica.ImageViewSquadraIMG);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each view is looked up once when the row is inflated, so binding makes no findViewById calls
     * while scrolling.
     */
    class MyHolderClassifica extends RecyclerView.ViewHolder {
        TextView TextViewPosizione;
        TextView TextViewSquadra;
        TextView TextViewSquadraPunti;
        TextView TextViewSquadraGiocate;
        TextView TextViewSquadraVinte;
        TextView TextViewSquadraPareggiate;
        TextView TextViewSquadraPerse;
        TextView TextViewSquadraFatti;
        TextView TextViewSquadraSubiti;
        ImageView ImageViewSquadraIMG;

        public MyHolderClassifica(View itemView) {
            super(itemView);

            TextViewPosizione = itemView.findViewById(R.id.classificaPos);
            TextViewSquadra = itemView.findViewById(R.id.classificaTeam);
            TextViewSquadraPunti = itemView.findViewById(R.id.classificaPoint);
            TextViewSquadraGiocate = itemView.findViewById(R.id.classificaGiocate);
            TextViewSquadraVinte = itemView.findViewById(R.id.classificaVinte);
            TextViewSquadraPareggiate = itemView.findViewById(R.id.classificaPareggiate);
            TextViewSquadraPerse = itemView.findViewById(R.id.classificaPerse);
            TextViewSquadraFatti = itemView.findViewById(R.id.classificaFatti);
            TextViewSquadraSubiti = itemView.findViewById(R.id.classificaSubiti);
            ImageViewSquadraIMG = itemView.findViewById(R.id.classificaIMG);
        }
    }
}
