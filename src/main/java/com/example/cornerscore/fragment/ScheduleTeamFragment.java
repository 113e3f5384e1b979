/*
 * Shows a team's upcoming schedule in a RecyclerView, loaded from a remote endpoint with
 * HttpURLConnection. onCreateView takes id and the two date strings from the arguments, stores the
 * fragment's context and starts AsyncFetch. On a background thread, doInBackground returns the raw
 * body, "unsuccessful" for a non-200 status, or an exception's text. On the UI thread,
 * onPostExecute parses that string as a JSON array of matches with time, full date and league
 * fields. If parsing succeeds it shows them through AdapterResultsTeam; if it fails the list gets
 * no adapter.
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
import com.example.cornerscore.adapter.AdapterResultsTeam;
import com.example.cornerscore.classes.DettaglioPartitaGiocataTeam;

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

public class ScheduleTeamFragment extends Fragment {
    /**
     * Milliseconds: 10 seconds allowed to connect and 15 seconds for each read.
     */
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    private static final String TAG = "id match:";
    Context myContext;
    String id;
    String strDate;
    String strDateText;
    private RecyclerView scheduleListView;

    /**
     * This is the constructor Android calls on recreation, followed by restoring the saved
     * arguments.
     */
    public ScheduleTeamFragment() {
    }

    /**
     * The values are kept in the fragment's arguments, so a fragment that the system recreates keeps
     * them. The context is not kept: the adapter and layout manager use the fragment's own.
     */
    public ScheduleTeamFragment(String id, String strDate, String strDateText, Context myContext) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Held so that onPostExecute can build the adapter, layout manager and divider with the
        // fragment's context.
        myContext = getContext();
        View view = inflater.inflate(R.layout.fragment_schedule_team, container, false);

        scheduleListView = view.findViewById(R.id.scheduleTeamList);

        // Each view creation starts its own fetch.
        new AsyncFetch().execute();


        return view;
    }

    /**
     * conn is a field so that the finally block can disconnect the connection opened in the
     * previous try.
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
                // Only the team id goes into the query; strDate and strDateText are passed to the
                // adapter instead.
                url = new URL("http://scores-api.example/app/schedule_match_squadra.php?id=" + id);
                Log.v("URL: ", url + "");

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // The returned exception text is not JSON, so onPostExecute ends up showing
                // nothing.
                return e.toString();
            }
            try {

                // Setup HttpURLConnection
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

                int response_code = conn.getResponseCode();

                // Check if successful connection made
                if (response_code == HttpURLConnection.HTTP_OK) {

                    // Read data sent from server
                    InputStream input = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;

                    // Lines are concatenated without separators; for JSON this only drops
                    // whitespace.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                    // Pass data to onPostExecute method
                    return (result.toString());

                } else {

                    // This text fails JSON parsing downstream, so a non-200 reply results in an
                    // empty list.
                    return ("unsuccessful");
                }

            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            } finally {
                // Disconnects whether the body was read, an error occurred, or either return was
                // taken.
                conn.disconnect();
            }


        }

        @Override
        protected void onPostExecute(String result) {

            // The list is filled only if the whole response parses; any failure skips the adapter
            // assignment below.
            List<DettaglioPartitaGiocataTeam> listPartite = new ArrayList<>();
            JSONArray jArray = null;
            try {
                jArray = new JSONArray(result);
                Log.v("dimensione lista", jArray.length() + "");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    DettaglioPartitaGiocataTeam partite = new DettaglioPartitaGiocataTeam();
                    partite.DettaglioPartitaID = json_data.getString("ID");
                    partite.DettaglioPartitaData = json_data.getString("Data");
                    // Schedule rows carry extra keys beyond the result rows: "Orario", "DataC" and
                    // three league fields. Each must be present, or getString throws and no rows
                    // are shown.
                    partite.DettaglioPartitaOrario = json_data.getString("Orario");
                    partite.DettaglioPartitaDataCompleta = json_data.getString("DataC");
                    partite.DettaglioPartitaHome = json_data.getString("Home");
                    partite.DettaglioPartitaAway = json_data.getString("Away");
                    partite.DettaglioPartitaHomeGol = json_data.getString("HomeGol");
                    partite.DettaglioPartitaAwayGol = json_data.getString("AwayGol");
                    partite.DettaglioPartitaHomeCorner = json_data.getString("HomeCorner");
                    partite.DettaglioPartitaAwayCorner = json_data.getString("AwayCorner");
                    partite.DettaglioPartitaTipo = json_data.getString("Tipo");
                    partite.DettaglioPartitaHomeFlag = json_data.getString("HomeFlag");
                    partite.DettaglioPartitaAwayFlag = json_data.getString("AwayFlag");
                    partite.DettaglioPartitaLega = json_data.getString("id_lega");
                    partite.DettaglioPartitaLegaName = json_data.getString("name_lega");
                    partite.DettaglioPartitaLegaFlag = json_data.getString("flag_lega");

                    listPartite.add(partite);

                }

                // The same adapter type as the team results screen is reused, given these richer
                // rows plus the two date strings.
                scheduleListView.setAdapter(new AdapterResultsTeam(myContext, listPartite, strDate, strDateText));
                scheduleListView.setLayoutManager(new LinearLayoutManager(myContext));
                // One divider decoration per completed fetch, and each fetch comes with a newly
                // inflated view.
                scheduleListView.addItemDecoration(new DividerItemDecoration(myContext, DividerItemDecoration.VERTICAL));

            } catch (JSONException e) {
            }

        }

    }
}
