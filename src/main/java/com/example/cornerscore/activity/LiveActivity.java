/*
 * Lists today's live matches fetched from a web service. The date strings are fixed when the
 * activity object is built. onCreate shows a bare ListView and starts GetHttpResponse, whose
 * doInBackground returns the parsed rows or null and whose onPostExecute sets the adapter and the
 * row handler on the UI thread.
 */
package com.example.cornerscore.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.example.cornerscore.adapter.PartiteLiveAdapterClass;
import com.example.cornerscore.classes.partita_live;
import com.example.cornerscore.utils.HttpServicesClass;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Today's live matches under a header row per league; a match row opens its live screen.
 */
public class LiveActivity extends FragmentActivity {

    String ServerURL = "http://scores-app.example/app/partite_live.php";
    ListView PartiteListView;
    Date date = new Date();
    /**
     * Computed once from the device clock and default time zone when the activity is constructed.
     * strDate is sent as the date parameter, and strDateText becomes dateT, which the match screen
     * shows as its title.
     */
    String strDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
    String strDateText = new SimpleDateFormat("EEE, dd MMMM yyyy").format(date);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PartiteListView = new ListView(this));
        new GetHttpResponse().execute();
    }

    class GetHttpResponse extends AsyncTask<Void, Void, List<partita_live>> {

        @Override
        protected List<partita_live> doInBackground(Void... params) {
            // Null means the request failed or was not a 200 with a body; onPostExecute then
            // leaves the list empty.
            List<partita_live> partiteList = null;
            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            httpServicesClass.AddParam("date", strDate);
            try {
                httpServicesClass.ExecuteGetRequest();
                if (httpServicesClass.getResponseCode() == 200 && httpServicesClass.getResponse() != null) {
                    JSONArray jsonArray = new JSONArray(httpServicesClass.getResponse());
                    // Created before the loop, so an exception on a later element returns the rows
                    // parsed so far rather than null.
                    partiteList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        // Header rows carry the league's name and image in Home and HomeFlag.
                        partita_live partita = new partita_live();
                        // Every key is read from each element, header rows included, so a header
                        // missing any of them ends the parse there.
                        partita.partitaId = json.getInt("ID");
                        partita.partitaType = json.getString("Tipo");
                        partita.partitaData = json.getString("Data");
                        partita.partitaOrario = json.getString("Orario");
                        partita.partitaStatus = json.getString("Status");
                        partita.partitaHome = json.getString("Home");
                        partita.partitaAway = json.getString("Away");
                        partita.partitaHomeGol = json.getString("HomeGol");
                        partita.partitaAwayGol = json.getString("AwayGol");
                        partita.partitaHomeCorner = json.getString("HomeCorner");
                        partita.partitaAwayCorner = json.getString("AwayCorner");
                        partita.partitaHomeRC = json.getString("HomeRC");
                        partita.partitaAwayRC = json.getString("AwayRC");
                        partita.partitaHomeFlag = json.getString("HomeFlag");
                        partita.partitaAwayFlag = json.getString("AwayFlag");
                        partita.partitaLega = json.getString("IdLega");
                        partita.partitaLegaName = json.getString("NameLega");
                        partita.partitaLegaFlag = json.getString("FlagLega");
                        partiteList.add(partita);
                    }
                }
            } catch (Exception e) {
                // Failures are only logged; the partial or null list is still returned.
                e.printStackTrace();
            }
            return partiteList;
        }

        @Override
        protected void onPostExecute(List<partita_live> partiteList) {
            if (partiteList == null) {
                return;
            }
            // Wired only after a successful fetch, so taps before then do nothing.
            PartiteListView.setAdapter(new PartiteLiveAdapterClass(partiteList, LiveActivity.this));
            PartiteListView.setOnItemClickListener((parent, v, position, id) -> {
                partita_live partita = (partita_live) parent.getItemAtPosition(position);
                // Header rows, typed INTESTAZIONE in any case, open nothing. Every other row opens
                // the live screen, whatever its Tipo says.
                if (!partita.partitaType.equalsIgnoreCase("INTESTAZIONE")) {
                    // Today's strDate and strDateText are passed, not the row's partitaData.
                    TabbedActivity.openMatch(LiveActivity.this, "LIVE", partita.partitaId, strDate, strDateText,
                            partita.partitaLega, partita.partitaLegaName, partita.partitaLegaFlag);
                }
            });
        }
    }
}
