/*
 * Fetches table rows for an id and shows them in a RecyclerView. onCreateView reads the id and two
 * date strings from the fragment arguments, keeps the fragment's context and starts AsyncFetch.
 * The task opens its own GET connection in the background and returns the whole body, or a failure
 * text, as a string. onPostExecute parses that string on the main thread into
 * DettaglioRigaClassifica rows behind a header row and hands them, with strDate and strDateText,
 * to AdapterTableTeam.
 */
package com.example.cornerscore.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cornerscore.R;
import com.example.cornerscore.adapter.AdapterTableTeam;
import com.example.cornerscore.classes.DettaglioRigaClassifica;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableTeamFragment extends Fragment {

    public TableTeamFragment() {
    }

    /**
     * The values are kept in the fragment's arguments, so a fragment that the system recreates keeps
     * them. The context is not kept: the adapter and layout manager use the fragment's own.
     */
    public TableTeamFragment(String id, String strDate, String strDateText, Context myContext){
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    String id;
    String strDate;
    String strDateText;
    /**
     * Set from getContext() in onCreateView and used for the adapter, layout manager and divider.
     */
    Context myContext;

    private static final String TAG = "id match:";
    /**
     * Timeouts in milliseconds, as HttpURLConnection takes them: 10 seconds to connect and 15
     * seconds for reads.
     */
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;

    private AdapterTableTeam mAdapter;

    private RecyclerView tableListView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)

    {
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // onPostExecute runs later but uses this value, so it is the context from the moment the
        // view was created.
        myContext = getContext();
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_table_team, container, false);

        // Stored before the task starts because onPostExecute sets the adapter on it.
        tableListView = v.findViewById(R.id.tableTeamList);
        new AsyncFetch().execute();

        return v;
    }

    /**
     * Each failure path returns plain text instead of JSON; that text fails to parse in
     * onPostExecute, so the view gets no adapter.
     */
    private class AsyncFetch extends AsyncTask<String, String, String> {

        HttpURLConnection conn;
        URL url = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                // The id is joined into the query string as given.
                url = new URL("http://matchdata.example/app/load_classifica_team.php?id="+id+"");
                Log.v("URL: ", ""+ url);

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return e.toString();
            }

            try {

                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setConnectTimeout(CONNECTION_TIMEOUT);
                conn.setRequestMethod("GET");
                conn.setDoOutput(true);

            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            }

            try {

                // getResponseCode sends the request and waits for the status, within the two
                // timeouts.
                int response_code = conn.getResponseCode();

                // Check if successful connection made
                if (response_code == HttpURLConnection.HTTP_OK) {

                    // Read data sent from server
                    InputStream input = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;

                    // readLine drops line breaks, so the lines are joined without them, which
                    // still leaves a valid JSON body parseable.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                    // Pass data to onPostExecute method
                    return(result.toString());

                }else{

                    return("unsuccessful");
                }

            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            } finally {
                // Runs after the return value is computed on every path of this try, including the
                // unsuccessful and exception returns.
                conn.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String result) {

            // Parsing and list building run here on the main thread, not in doInBackground.
            List<DettaglioRigaClassifica> data = new ArrayList<>();

            try {

                JSONArray jArray = new JSONArray(result);

                Log.v("dimensione lista", ""+jArray.length());

                DettaglioRigaClassifica dettaglio;
                // Header row with column labels, placed first so the adapter draws it like a team
                // row; an empty array gives only this row.
                dettaglio = new DettaglioRigaClassifica();

                dettaglio.DettaglioRigaPosizione = "#";
                dettaglio.DettaglioRigaSquadraIMG = "info.png";
                dettaglio.DettaglioRigaSquadra = "TEAM";
                dettaglio.DettaglioRigaSquadraId = "0";
                dettaglio.DettaglioRigaPunti = "P";
                dettaglio.DettaglioRigaGiocate = "M";
                dettaglio.DettaglioRigaVinte = "W";
                dettaglio.DettaglioRigaPareggiate = "D";
                dettaglio.DettaglioRigaPerse = "L";
                dettaglio.DettaglioRigaFatti = "S";
                dettaglio.DettaglioRigaSubiti = "C";

                data.add(dettaglio);

                // Extract data from json and store into ArrayList as class objects
                for(int i=0;i<jArray.length();i++){
                    // One row per element after the header: two teams give three rows. A missing
                    // key throws JSONException, which skips the adapter setup below, so nothing is
                    // shown rather than a partial table.
                    JSONObject json_data = jArray.getJSONObject(i);
                    DettaglioRigaClassifica rigaListe = new DettaglioRigaClassifica();
                    rigaListe.DettaglioRigaPosizione = json_data.getString("Pos");
                    rigaListe.DettaglioRigaSquadraIMG = json_data.getString("IMG");
                    rigaListe.DettaglioRigaSquadra = json_data.getString("Squadra");
                    rigaListe.DettaglioRigaSquadraId = json_data.getString("Info");
                    rigaListe.DettaglioRigaPunti = json_data.getString("Punti");
                    rigaListe.DettaglioRigaGiocate = json_data.getString("Giocate");
                    rigaListe.DettaglioRigaVinte = json_data.getString("Vinte");
                    rigaListe.DettaglioRigaPareggiate = json_data.getString("Pareggiate");
                    rigaListe.DettaglioRigaPerse = json_data.getString("Perse");
                    rigaListe.DettaglioRigaFatti = json_data.getString("FattiG");
                    rigaListe.DettaglioRigaSubiti = json_data.getString("SubitiG");

                    data.add(rigaListe);
                    Log.v("INSERIMENTO", rigaListe.DettaglioRigaSquadra);
                }

                // Setup and Handover data to recyclerview
                mAdapter = new AdapterTableTeam(myContext, data, strDate, strDateText);
                // strDate and strDateText are only handed on to the adapter.
                tableListView.setAdapter(mAdapter);
                // A RecyclerView shows no items without a layout manager; setting it right after
                // the adapter in the same main-thread pass is enough.
                tableListView.setLayoutManager(new LinearLayoutManager(myContext));
                tableListView.addItemDecoration(new DividerItemDecoration(myContext, DividerItemDecoration.VERTICAL));
            } catch (JSONException e) {

            }

        }
    }
}
