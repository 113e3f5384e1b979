/*
 * Shows per-team statistics for one id in a ListView. onCreateView reads the id from the fragment
 * arguments, inflates the layout and starts the inner GetHttpResponse task. The task's
 * doInBackground sends a GET request with that id and turns the JSON array reply into
 * DettaglioStatsSquadra rows, placed after a fixed label row. onPostExecute then hands the rows to
 * a GolAdapterClass. The task reads the fragment's id and GolStatsView fields, so both must be set
 * before the task runs, as onCreateView does.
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

public class GolFragment extends Fragment {

    ListView GolStatsView;
    /**
     * Endpoint for the background request; the id is attached through AddParam on
     * HttpServicesClass and not written into this string.
     */
    String ServerURL = "http://scoresfeed.example/stats/load_gol_stats.php";
    /**
     * Set from the arguments in onCreateView and read by the task on its worker thread.
     */
    String id ;
    public GolFragment() {
    }

    /**
     * Stores the id in the arguments Bundle instead of a field, because the fragment system keeps
     * the Bundle when it recreates the fragment through the empty constructor.
     */
    public GolFragment(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Reads back the value put under the same "id" key by the one-argument constructor.
        id = args.getString("id");
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_gol, container, false);

        // Must be assigned before the task starts, since onPostExecute writes to this ListView.
        GolStatsView = v.findViewById(R.id.listviewGolStats);

        // Starts the download after the view is built; the task gets the container's context for
        // its adapter.
        new  GetHttpResponse(container.getContext()).execute();

        return v;
    }


    /**
     * Runs the request off the main thread and keeps its result in dettaglioList, which stays null
     * unless a 200 reply parsed as a JSON array.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {

        public Context context;
        String ResultHolder ;
        /**
         * A null value here tells onPostExecute that no data arrived, so it sets no adapter.
         */
        List<DettaglioStatsSquadra> dettaglioList ;
        public GetHttpResponse(Context context)
        {
            this.context = context ;

        }


        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }



        @Override
        protected Void doInBackground(Void... arg0)
        {

            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);

            httpServicesClass.AddParam("id", id);
            try
            {
                httpServicesClass.ExecuteGetRequest();

                // Any status other than 200 leaves dettaglioList null, and the list is shown with
                // no adapter.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if (ResultHolder != null)
                    {
                        JSONArray dataArray = null ;

                        try
                        {
                            // Throws JSONException if the body is not a JSON array; that is caught
                            // below before dettaglioList is created, so it stays null.
                            dataArray = new JSONArray(ResultHolder);

                            // Created only after parsing succeeds, so a reply of [] still gives a
                            // one-item list holding just the label row.
                            dettaglioList = new ArrayList<>();

                            // first row holds the column labels
                            DettaglioStatsSquadra dettaglioHead = new DettaglioStatsSquadra();

                            // The id "0" and the label strings let this row go through the same
                            // adapter as the data rows; each label sits in the field the loop
                            // fills from one key, for example DettaglioSquadraAVGG from "Totali".
                            dettaglioHead.DettaglioSquadraID = "0";
                            dettaglioHead.DettaglioSquadraName = "TEAM";
                            dettaglioHead.DettaglioSquadraFlag = "http://scoresfeed.example/stats/events/info.png";
                            dettaglioHead.DettaglioSquadraAVGG = "AVG";
                            dettaglioHead.DettaglioSquadraDONEG = "D.G";
                            dettaglioHead.DettaglioSquadraCONCEG = "C.G";
                            dettaglioHead.DettaglioSquadraAVGH = "A.H";
                            dettaglioHead.DettaglioSquadraDONEH = "D.H";
                            dettaglioHead.DettaglioSquadraCONCEH = "C.H";
                            dettaglioHead.DettaglioSquadraAVGA = "A.A";
                            dettaglioHead.DettaglioSquadraDONEA = "D.A";
                            dettaglioHead.DettaglioSquadraCONCEA = "C.A";

                            dettaglioList.add(dettaglioHead);


                            // Each element must be an object with all twelve keys. getString
                            // throws on a missing key and ends the loop, but rows already added,
                            // including the label row, remain and are still shown.
                            for(int i = 0; i < dataArray.length(); i++)
                            {
                                DettaglioStatsSquadra dettaglioSquadra = new DettaglioStatsSquadra();

                                JSONObject json = null;

                                json = dataArray.getJSONObject(i);

                                // getString turns numbers into text, so numeric stats from the
                                // server are stored as strings.
                                dettaglioSquadra.DettaglioSquadraID = json.getString("ID");
                                dettaglioSquadra.DettaglioSquadraName = json.getString("Squadra");
                                dettaglioSquadra.DettaglioSquadraFlag =  json.getString("IMG");
                                dettaglioSquadra.DettaglioSquadraAVGG = json.getString("Totali");
                                dettaglioSquadra.DettaglioSquadraDONEG = json.getString("Fatti");
                                dettaglioSquadra.DettaglioSquadraCONCEG = json.getString("Subiti");
                                dettaglioSquadra.DettaglioSquadraAVGH = json.getString("TotaliC");
                                dettaglioSquadra.DettaglioSquadraDONEH = json.getString("FattiC");
                                dettaglioSquadra.DettaglioSquadraCONCEH = json.getString("SubitiC");
                                dettaglioSquadra.DettaglioSquadraAVGA = json.getString("TotaliT");
                                dettaglioSquadra.DettaglioSquadraDONEA = json.getString("FattiT");
                                dettaglioSquadra.DettaglioSquadraCONCEA = json.getString("SubitiT");

                                dettaglioList.add(dettaglioSquadra);

                            }

                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                }

            }
            catch (Exception e)
            {
                // Catches any other failure from the request or parsing; dettaglioList keeps
                // whatever it held at that point.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Runs on the main thread after doInBackground, and shows the list whether or not data
            // arrived.
            GolStatsView.setVisibility(View.VISIBLE);

            if (dettaglioList != null) {

                // The adapter gets the label row at position 0, followed by one row per JSON
                // element.
                GolAdapterClass gac = new GolAdapterClass(dettaglioList, context);
                GolStatsView.setAdapter(gac);
            }
        }
    }
}
