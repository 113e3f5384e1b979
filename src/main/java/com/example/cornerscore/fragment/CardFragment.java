/*
 * Fetches per-team statistics for one id from a fixed server URL and shows them in a list.
 * onCreateView reads the id from the arguments, inflates the layout and starts an inner AsyncTask.
 * In the background that task sends a GET request with the id and parses the JSON array reply into
 * a list that starts with a fixed header row. Back on the main thread, its post-execute step
 * attaches the list to the ListView through GolAdapterClass. The id and the ListView are fragment
 * fields shared with the task, so onCreateView sets both before the task runs.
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

public class CardFragment extends Fragment {

    String ServerURL ="http://scorehub.example/data/load_card_stats.php";
    String id;
    ListView CardStatsView;

    public CardFragment() {
    }

    /**
     * The id is kept in the fragment's arguments, so a fragment that the system recreates keeps it.
     */
    public CardFragment(String id)
    {
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Relies on the arguments set by the one-argument constructor, because the no-argument
        // constructor stores none.
        id = args.getString("id");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card, container, false);

        this.CardStatsView = view.findViewById(R.id.listviewCardStats);

        // The task keeps this context so it can build the adapter later in onPostExecute.
        GetHttpResponse GetData = new GetHttpResponse(container.getContext());

        GetData.execute();

        return view;
    }

    class GetHttpResponse extends AsyncTask<Void, Void, Void> {

        List<DettaglioStatsSquadra> dettaglioList;
        public Context context;
        String ResultHolder;

        public GetHttpResponse(Context context)
        {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            httpServicesClass.AddParam("id",id);

            try {

                httpServicesClass.ExecuteGetRequest();

                // Only a 200 status leads to parsing; any other status leaves dettaglioList null,
                // so onPostExecute shows the list without an adapter.
                if (httpServicesClass.getResponseCode() == 200) {
                    ResultHolder = httpServicesClass.getResponse();

                    if (ResultHolder != null) {

                        JSONArray array = null;
                        try {
                            array = new JSONArray(ResultHolder);
                            // The list is created before the rows are read, so a JSONException
                            // part way through keeps the header and the rows already added. For
                            // example, if the third object lacks "Squadra", the list holds the
                            // header plus two rows and is still shown.
                            dettaglioList = new ArrayList<>();

                            // AGGIUNGO LA PRIMA (I TITOLI)
                            DettaglioStatsSquadra dsq = new DettaglioStatsSquadra();
                            // The header row comes first and uses the same fields as the data
                            // rows, so the adapter renders the column titles like any other row;
                            // its labels follow the same column order as the JSON keys read below.
                            dsq.DettaglioSquadraID = "0";
                            dsq.DettaglioSquadraName = "TEAM";
                            dsq.DettaglioSquadraFlag = "http://scorehub.example/data/events/info.png";
                            dsq.DettaglioSquadraAVGG = "AVG";
                            dsq.DettaglioSquadraDONEG = "D.G";
                            dsq.DettaglioSquadraCONCEG ="C.G";
                            dsq.DettaglioSquadraAVGH = "A.H";
                            dsq.DettaglioSquadraDONEH = "D.H";
                            dsq.DettaglioSquadraCONCEH = "C.H";
                            dsq.DettaglioSquadraAVGA = "A.A";
                            dsq.DettaglioSquadraDONEA = "D.A";
                            dsq.DettaglioSquadraCONCEA = "C.A";
                            dettaglioList.add(dsq);

                            for (int i = 0; i < array.length(); i++) {
                                DettaglioStatsSquadra gsq = new DettaglioStatsSquadra();
                                JSONObject json = array.getJSONObject(i);

                                // Each key must be present, because getString throws JSONException
                                // on a missing key, which ends the loop at that object.
                                gsq.DettaglioSquadraID = json.getString("ID");
                                gsq.DettaglioSquadraName = json.getString("Squadra");
                                gsq.DettaglioSquadraFlag = json.getString("IMG");

                                gsq.DettaglioSquadraAVGG = json.getString("Totali");
                                gsq.DettaglioSquadraDONEG = json.getString("Fatti");
                                gsq.DettaglioSquadraCONCEG =json.getString("Subiti");

                                gsq.DettaglioSquadraAVGH = json.getString("TotaliC");
                                gsq.DettaglioSquadraDONEH = json.getString("FattiC");
                                gsq.DettaglioSquadraCONCEH = json.getString("SubitiC");

                                gsq.DettaglioSquadraAVGA = json.getString("TotaliT");
                                gsq.DettaglioSquadraDONEA = json.getString("FattiT");
                                gsq.DettaglioSquadraCONCEA = json.getString("SubitiT");

                                dettaglioList.add(gsq);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The list becomes visible whether or not data arrived, so a failed request leaves a
            // visible list with no adapter.
            CardStatsView.setVisibility(View.VISIBLE);

            if (dettaglioList != null) {
                GolAdapterClass adapter = new GolAdapterClass(dettaglioList, context);
                CardStatsView.setAdapter(adapter);
            }
        }
    }
}
