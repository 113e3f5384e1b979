/*
 * Shows one league's matches for one day, fetched from a web service. onCreate copies the intent
 * extras into fields, wires the details button and starts GetHttpResponse. Its doInBackground
 * fills partiteList on a worker thread, and onPostExecute, back on the UI thread, sets the adapter
 * and the row handler only if a list was built. The same fields feed the request parameters, the
 * adapter and the extras handed to the match screen.
 */
package com.example.cornerscore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cornerscore.R;
import com.example.cornerscore.adapter.ScheduledLegaAdapter;
import com.example.cornerscore.classes.partita;
import com.example.cornerscore.utils.HttpServicesClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One league's matches of a day, opened with the league's "idLega", "nameLega", "flagLega" and the
 * day's "date" and "dateT". A row opens the screen for its match's type; the button opens the
 * league's details with the same extras.
 */
public class LegaActivity extends FragmentActivity {

    /**
     * Queried with the league id and the date as its id and date parameters.
     */
    String ServerURL = "http://scores-app.example/app/partite_lega.php";
    ListView PartiteListView;
    /**
     * Set once in onCreate before the task starts, then read from the worker thread and the click
     * handlers.
     */
    String idLega, nameLega, flagLega, strDate, strDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lega);
        idLega = getIntent().getStringExtra("idLega");
        nameLega = getIntent().getStringExtra("nameLega");
        flagLega = getIntent().getStringExtra("flagLega");
        strDate = getIntent().getStringExtra("date");
        strDateText = getIntent().getStringExtra("dateT");

        ((TextView) findViewById(R.id.title)).setText(nameLega);
        PartiteListView = (ListView) findViewById(R.id.listviewPartite);
        findViewById(R.id.details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LegaActivity.this, LeagueDetailsActivity.class);
                // Copies every extra of the launching intent, so the details screen gets the same
                // league and date values this screen read.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });

        // Started last so that the fields it reads are already set.
        new GetHttpResponse(this).execute();
    }

    class GetHttpResponse extends AsyncTask<Void, Void, Void> {

        public Context context;
        /**
         * Stays null unless a 200 response with a body parsed as a JSON array. AsyncTask runs
         * onPostExecute after doInBackground, so the null check there sees the final value.
         */
        List<partita> partiteList;

        public GetHttpResponse(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            httpServicesClass.AddParam("id", idLega);
            httpServicesClass.AddParam("date", strDate);
            try {
                httpServicesClass.ExecuteGetRequest();
                if (httpServicesClass.getResponseCode() == 200 && httpServicesClass.getResponse() != null) {
                    try {
                        // The list is created only after the array parses, so a malformed body
                        // leaves it null and nothing is shown.
                        JSONArray jsonArray = new JSONArray(httpServicesClass.getResponse());
                        partiteList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            partita model = new partita();
                            // getInt and getString throw JSONException on a missing key. The loop
                            // then stops and the rows added so far are still shown.
                            model.partitaId = json.getInt("ID");
                            model.partitaData = json.getString("Data");
                            model.partitaOrario = json.getString("Orario");
                            model.partitaStatus = json.getString("Status");
                            model.partitaHome = json.getString("Home");
                            model.partitaAway = json.getString("Away");
                            model.partitaHomeGol = json.getString("HomeGol");
                            model.partitaAwayGol = json.getString("AwayGol");
                            model.partitaHomeCorner = json.getString("HomeCorner");
                            model.partitaAwayCorner = json.getString("AwayCorner");
                            model.partitaHomeRC = json.getString("HomeRC");
                            model.partitaAwayRC = json.getString("AwayRC");
                            model.partitaHomeFlag = json.getString("HomeFlag");
                            model.partitaAwayFlag = json.getString("AwayFlag");
                            model.partitaTipo = json.getString("Tipo");
                            model.partitaLega = json.getString("IdLega");
                            model.partitaLegaName = json.getString("NameLega");
                            model.partitaLegaFlag = json.getString("FlagLega");
                            partiteList.add(model);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Network and other failures are only logged; the task still finishes and
                // onPostExecute runs with whatever partiteList holds.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (partiteList != null) {
                PartiteListView.setAdapter(new ScheduledLegaAdapter(partiteList, context, idLega, nameLega, flagLega, strDate, strDateText));
                PartiteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes partiteList directly, so the adapter's rows must
                        // line up one to one with the list.
                        partita model = partiteList.get(position);
                        // Date header rows (partitaId 0) open nothing.
                        if (model.partitaId == 0) return;
                        // Passes this screen's strDate and strDateText rather than the row's own
                        // partitaData.
                        TabbedActivity.openMatch(context, model.partitaTipo, model.partitaId, strDate, strDateText,
                                idLega, nameLega, flagLega);
                    }
                });
            }
        }
    }
}
