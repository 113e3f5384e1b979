/*
 * Fetches the team list from a web service and shows it in a RecyclerView with a search filter.
 * onCreate sets the layout and a LinearLayoutManager, then starts GetHttpResponse. The task parses
 * the teams on a worker thread, then on the UI thread installs the adapter and hooks the search
 * field to its filter.
 */
package com.example.cornerscore.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cornerscore.R;
import com.example.cornerscore.adapter.AdapterSquadra;
import com.example.cornerscore.classes.Squadra;
import com.example.cornerscore.utils.HttpServicesClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The team list from the server, narrowed by the search field; a row opens the team's screen.
 */
public class TeamsActivity extends FragmentActivity {

    String ServerURL = "http://scores-app.example/app/elenco_squadre.php";

    RecyclerView teamsListView;
    EditText searchTeams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);
        teamsListView = findViewById(R.id.teamsList);
        searchTeams = findViewById(R.id.searchTeams);
        // A RecyclerView shows nothing without a layout manager, so this is set before the adapter
        // arrives.
        teamsListView.setLayoutManager(new LinearLayoutManager(this));
        new GetHttpResponse().execute();
    }

    class GetHttpResponse extends AsyncTask<Void, Void, List<Squadra>> {

        @Override
        protected List<Squadra> doInBackground(Void... arg0) {
            // Starts empty rather than null, so onPostExecute always gets a list and shows an
            // empty one when the fetch fails.
            List<Squadra> squadre = new ArrayList<>();
            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            try {
                httpServicesClass.ExecuteGetRequest();
                // Only the status code is checked. Any exception while parsing is caught below,
                // and the rows read so far are returned.
                if (httpServicesClass.getResponseCode() == 200) {
                    JSONArray jsonArray = new JSONArray(httpServicesClass.getResponse());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json_data = jsonArray.getJSONObject(i);
                        Squadra squadra = new Squadra();
                        squadra.id = json_data.getString("ID");
                        squadra.nome = json_data.getString("Nome");
                        squadra.img = json_data.getString("Img");
                        squadre.add(squadra);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return squadre;
        }

        @Override
        protected void onPostExecute(List<Squadra> squadre) {
            AdapterSquadra adapterSquadra = new AdapterSquadra(TeamsActivity.this, squadre);
            teamsListView.setAdapter(adapterSquadra);
            // The watcher is added only after the adapter exists, so text typed before the fetch
            // ends is applied only at the next change.
            searchTeams.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change re-filters with the whole current text.
                    adapterSquadra.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
