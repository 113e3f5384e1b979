/*
 * Shows a list of match results for a given id, fetched from a remote endpoint. onCreateView reads
 * the values stored in the arguments by the three-argument constructor, inflates the layout and
 * starts GetHttpResponse. On a background thread, that task requests the data and parses the JSON
 * array into dettaglioList. On the UI thread it binds the list through ResultsAdapterClass and
 * sets a click listener that opens DettaglioMatchRisultatoActivity. Only id goes to the server;
 * strDate and strDateText are just forwarded to the detail screen.
 */
package com.example.cornerscore.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.activity.DettaglioMatchRisultatoActivity;
import com.example.cornerscore.adapter.ResultsAdapterClass;
import com.example.cornerscore.classes.DettaglioPartitaGiocata;
import com.example.cornerscore.utils.HttpServicesClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultsFragment extends Fragment {

    /**
     * Queried with a single "id" parameter; the date is not sent to this endpoint.
     */
    String ServerURL = "http://scores-api.example/app/buffer_partite_lega.php";
    ListView PartiteListView;
    String id;
    String strDate;
    String strDateText;

    /**
     * This no-argument constructor is the one Android uses when it recreates the fragment, after
     * which the saved arguments are restored.
     */
    public ResultsFragment() {
    }

    /**
     * The values are kept in the fragment's arguments, so a fragment that the system recreates keeps
     * them.
     */
    public ResultsFragment(String id, String strDate, String strDateText) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The values are read from the arguments each time the view is built, so they survive
        // recreation.
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        View view = inflater.inflate(R.layout.fragment_results, container, false);

        PartiteListView = view.findViewById(R.id.listviewPartite);

        // The task keeps the container's context for building the adapter and the detail intent.
        GetHttpResponse getHttpResponseTask = new GetHttpResponse(container.getContext());
        getHttpResponseTask.execute();

        return view;
    }


    /**
     * As an inner class it reads the fragment's fields directly and writes to PartiteListView once
     * the fetch ends.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void> {

        public Context context;
        String ResultHolder;
        /**
         * Null signals to onPostExecute that nothing could be parsed, so no adapter is set.
         */
        List<DettaglioPartitaGiocata> dettaglioList;

        public GetHttpResponse(Context context) {
            this.context = context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {

            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            httpServicesClass.AddParam("id", id);
            try {
                httpServicesClass.ExecuteGetRequest();
                // Any status other than 200 leaves dettaglioList null.
                if (httpServicesClass.getResponseCode() == 200) {
                    ResultHolder = httpServicesClass.getResponse();
                    if (ResultHolder != null) {
                        try {
                            JSONArray dettaglioJsonArray = new JSONArray(ResultHolder);
                            // The list is created only after the body parsed as an array. A
                            // missing key in a later object ends the loop but keeps the earlier
                            // rows: one bad object at index 4 still shows four rows.
                            dettaglioList = new ArrayList<>();

                            for (int i = 0; i < dettaglioJsonArray.length(); i++) {
                                DettaglioPartitaGiocata dettaglio = new DettaglioPartitaGiocata();
                                JSONObject json = dettaglioJsonArray.getJSONObject(i);

                                dettaglio.DettaglioPartitaID = json.getString("ID");
                                dettaglio.DettaglioPartitaData = json.getString("Data");
                                dettaglio.DettaglioPartitaHome = json.getString("Home");
                                dettaglio.DettaglioPartitaAway = json.getString("Away");
                                dettaglio.DettaglioPartitaHomeGol = json.getString("HomeGol");
                                dettaglio.DettaglioPartitaAwayGol = json.getString("AwayGol");
                                dettaglio.DettaglioPartitaHomeCorner = json.getString("HomeCorner");
                                dettaglio.DettaglioPartitaAwayCorner = json.getString("AwayCorner");
                                // Here the key is "Tipo" with a capital T, and no flag field is
                                // read.
                                dettaglio.DettaglioPartitaTipo = json.getString("Tipo");

                                dettaglioList.add(dettaglio);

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

            // The list becomes visible even when nothing was loaded, which leaves it empty.
            PartiteListView.setVisibility(View.VISIBLE);


            if (dettaglioList != null) {

                ResultsAdapterClass partiteAdapterClass = new ResultsAdapterClass(dettaglioList, context);
                PartiteListView.setAdapter(partiteAdapterClass);

                PartiteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {

                        DettaglioPartitaGiocata detail = (DettaglioPartitaGiocata) PartiteListView.getItemAtPosition(position);

                        String IDvalue = detail.getDettaglioPartitaID();
                        // Rows whose ID is exactly "0" to "3" ignore taps; every other ID opens
                        // the detail screen.
                        if (!"0".equals(IDvalue) && !"1".equals(IDvalue) && !"2".equals(IDvalue) && !"3".equals(IDvalue)) {

                            Intent intent = new Intent(context, DettaglioMatchRisultatoActivity.class);
                            intent.putExtra("id", IDvalue);
                            intent.putExtra("date", strDate);
                            intent.putExtra("dateT", strDateText);
                            // CLEAR_TOP brings an existing detail activity in the task to the
                            // front with this intent and closes the activities above it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });

            }
        }
    }
}
