/*
 * Shows per-team corner statistics: it sends a team id to a remote script on a background task and
 * turns the returned JSON array into DettaglioStatsSquadra rows behind a fixed header row. The
 * rows are bound to a ListView through GolAdapterClass. onCreateView reads the id and binds the
 * ListView before starting the task, since the background step reads the id and the post-execute
 * step writes to the list view. If the request fails, the status is not 200 or the body is null,
 * the list stays null and no adapter is set.
 */
package com.example.cornerscore.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.adapter.GolAdapterClass;
import com.example.cornerscore.classes.DettaglioStatsSquadra;
import com.example.cornerscore.utils.HttpServicesClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CornerFragment extends Fragment {

    ListView CornerStatsView;
    /**
     * Base address; the "id" query parameter is added per request in doInBackground.
     */
    String ServerURL = "http://scores.example/data/load_corner_stats.php";
    String id;

    public CornerFragment() {
    }

    /**
     * Stores the id in the fragment arguments so it survives re-creation, when only the
     * no-argument constructor is called.
     */
    public CornerFragment(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments() is dereferenced directly, so the fragment must have been created with
        // arguments holding "id".
        id = args.getString("id");
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_corner, container, false);

        CornerStatsView = rootView.findViewById(R.id.listviewCornerStats);

        // Started after CornerStatsView is bound, because onPostExecute uses it.
        new GetHttpResponse(container.getContext()).execute();

        return rootView;
    }
    /**
     * Inner task reading the outer id, ServerURL and CornerStatsView; dettaglioList is written in
     * doInBackground off the main thread and read in onPostExecute on the main thread.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;
        List<DettaglioStatsSquadra> dettaglioList ;
        public GetHttpResponse(Context context)
        {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            httpServicesClass.AddParam("id",id);

            try {
                httpServicesClass.ExecuteGetRequest();

                // A non-200 status skips parsing and leaves dettaglioList null.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if(ResultHolder != null)
                    {
                        try
                        {
                            JSONArray jsonArray = new JSONArray(ResultHolder);

                            // Created before the rows are parsed, so a JSONException on, say, the
                            // fourth element still leaves the header and the first three teams to
                            // display.
                            dettaglioList = new ArrayList<DettaglioStatsSquadra>();
                            // Header row at position 0 carrying column labels in the same fields
                            // as the data rows; its id "0" distinguishes it from team rows.
                            DettaglioStatsSquadra dettaglio = new DettaglioStatsSquadra();
                            dettaglio.DettaglioSquadraID = "0";
                            dettaglio.DettaglioSquadraName = "TEAM";
                            dettaglio.DettaglioSquadraFlag = "http://scores.example/data/events/info.png";
                            dettaglio.DettaglioSquadraAVGG = "AVG";
                            dettaglio.DettaglioSquadraDONEG = "D.G";
                            dettaglio.DettaglioSquadraCONCEG = "C.G";
                            dettaglio.DettaglioSquadraAVGH = "A.H";
                            dettaglio.DettaglioSquadraDONEH = "D.H";
                            dettaglio.DettaglioSquadraCONCEH = "C.H";
                            dettaglio.DettaglioSquadraAVGA = "A.A";
                            dettaglio.DettaglioSquadraDONEA = "D.A";
                            dettaglio.DettaglioSquadraCONCEA = "C.A";
                            dettaglioList.add(dettaglio);


                            // One row per array element, in server order; an empty array gives a
                            // header-only list.
                            for(int i = 0; i < jsonArray.length(); i++){
                                DettaglioStatsSquadra dettaglioSquadra = new DettaglioStatsSquadra();
                                JSONObject json = null;
                                json = jsonArray.getJSONObject(i);

                                dettaglioSquadra.DettaglioSquadraID = json.getString("ID");
                                dettaglioSquadra.DettaglioSquadraName = json.getString("Squadra");
                                dettaglioSquadra.DettaglioSquadraFlag = json.getString("IMG");
                                // The keys fall into three groups of three that fill the G, H and
                                // A fields: the plain keys (Totali, Fatti, Subiti), then those
                                // ending in C, then those ending in T, lining up with the header
                                // labels AVG/D.G/C.G, A.H/D.H/C.H and A.A/D.A/C.A.
                                dettaglioSquadra.DettaglioSquadraAVGG = json.getString("Totali");
                                dettaglioSquadra.DettaglioSquadraDONEG = json.getString("Fatti");
                                dettaglioSquadra.DettaglioSquadraCONCEG =  json.getString("Subiti");
                                dettaglioSquadra.DettaglioSquadraAVGH = json.getString("TotaliC");
                                dettaglioSquadra.DettaglioSquadraDONEH = json.getString("FattiC");
                                dettaglioSquadra.DettaglioSquadraCONCEH = json.getString("SubitiC");
                                dettaglioSquadra.DettaglioSquadraAVGA = json.getString("TotaliT");
                                dettaglioSquadra.DettaglioSquadraDONEA = json.getString("FattiT");
                                dettaglioSquadra.DettaglioSquadraCONCEA = json.getString("SubitiT");



                                dettaglioList.add(dettaglioSquadra);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)   {
            // Setting up values to View.
            CornerStatsView.setVisibility(View.VISIBLE);
            // When null, the list view becomes visible but no adapter is attached.
            if(dettaglioList != null)
            {
                GolAdapterClass adapter = new GolAdapterClass(dettaglioList, context);
                CornerStatsView.setAdapter(adapter);
            }
        }

    }
}
