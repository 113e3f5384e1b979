/*
 * Shows a team's matches in a RecyclerView, loaded with a plain HttpURLConnection GET request.
 * onCreateView reads id and the two date strings from the arguments, takes the fragment's context
 * and starts AsyncFetch. doInBackground returns one of three things: the response body, the word
 * "unsuccessful", or an exception's text. onPostExecute then tries to parse that string as a JSON
 * array. If parsing succeeds, it builds DettaglioPartitaGiocataTeam rows and attaches an
 * AdapterResultsTeam with a vertical layout and divider lines. Any string that is not a JSON array
 * leaves the list without an adapter.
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

public class ResultsTeamFragment extends Fragment {
    /**
     * In milliseconds: 10 seconds to connect and 15 seconds for each read.
     */
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    private static final String TAG = "id match:";
    Context myContext;
    String id;
    String strDate;
    String strDateText;
    private RecyclerView incontriListView;
    private AdapterResultsTeam mAdapter;

    /**
     * Android calls this constructor when it recreates the fragment, and then restores the
     * arguments bundle.
     */
    public ResultsTeamFragment() {
    }

    /**
     * The values are kept in the fragment's arguments, so a fragment that the system recreates keeps
     * them. The context is not kept: the adapter and layout manager use the fragment's own.
     */
    public ResultsTeamFragment(String id, String strDate, String strDateText, Context myContext) {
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
        // The context is captured when the view is created and used later in onPostExecute for the
        // adapter, layout manager and divider.
        myContext = getContext();
        View view = inflater.inflate(R.layout.fragment_results_team, container, false);

        incontriListView = view.findViewById(R.id.incontriTeamList);

        // A new fetch starts every time the view is created.
        new AsyncFetch().execute();


        return view;
    }

    /**
     * url and conn are fields so that the finally block of the third try can disconnect the
     * connection opened in the second.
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
                // id and strDate are concatenated into the query string exactly as given.
                url = new URL("http://scores-api.example/app/elenco_match_squadra_quater.php?id=" + id + "&date=" + strDate);
                Log.v("URL: ", url + "");

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Returning the exception text means onPostExecute receives a string that is not
                // JSON, so parsing fails and nothing is shown.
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

                    // Lines are joined without separators, which a JSON parser accepts because
                    // line breaks are only whitespace there.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                    // Pass data to onPostExecute method
                    return (result.toString());

                } else {

                    // This marker string also fails to parse in onPostExecute, so a non-200 answer
                    // shows an empty screen.
                    return ("unsuccessful");
                }

            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            } finally {
                // Runs after the body has been read or an exception was raised, and also after
                // either return.
                conn.disconnect();
            }


        }

        @Override
        protected void onPostExecute(String result) {


            // This runs on the UI thread, so the RecyclerView can be touched directly.
            List<DettaglioPartitaGiocataTeam> listPartite = new ArrayList<>();
            JSONArray jArray = null;
            try {
                jArray = new JSONArray(result);
                Log.v("dimensione lista", jArray.length() + "");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    DettaglioPartitaGiocataTeam partite = new DettaglioPartitaGiocataTeam();
                    // A missing key throws before the adapter is set, so one bad object leaves the
                    // whole list empty rather than partly filled.
                    partite.DettaglioPartitaID = json_data.getString("ID");
                    partite.DettaglioPartitaData = json_data.getString("Data");
                    partite.DettaglioPartitaHome = json_data.getString("Home");
                    partite.DettaglioPartitaAway = json_data.getString("Away");
                    partite.DettaglioPartitaHomeGol = json_data.getString("HomeGol");
                    partite.DettaglioPartitaAwayGol = json_data.getString("AwayGol");
                    partite.DettaglioPartitaHomeCorner = json_data.getString("HomeCorner");
                    partite.DettaglioPartitaAwayCorner = json_data.getString("AwayCorner");
                    partite.DettaglioPartitaTipo = json_data.getString("Tipo");
                    partite.DettaglioPartitaHomeFlag = json_data.getString("HomeFlag");
                    partite.DettaglioPartitaAwayFlag = json_data.getString("AwayFlag");

                    listPartite.add(partite);

                }

                // The adapter also gets strDate and strDateText to use for its rows.
                mAdapter = new AdapterResultsTeam(myContext, listPartite, strDate, strDateText);
                incontriListView.setAdapter(mAdapter);
                incontriListView.setLayoutManager(new LinearLayoutManager(myContext));
                // One divider is added per completed fetch, and each fetch follows a fresh view
                // inflation.
                incontriListView.addItemDecoration(new DividerItemDecoration(myContext, DividerItemDecoration.VERTICAL));

            } catch (JSONException e) {
            }

        }

    }
}
