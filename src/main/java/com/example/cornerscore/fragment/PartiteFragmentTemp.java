/*
 * Shows a list of matches fetched from a remote endpoint for a given id and date, together with a
 * banner ad. onCreateView expects the arguments bundle set by the three-argument constructor; it
 * reads those values, inflates the layout, requests an ad and starts GetHttpResponse. On a
 * background thread, that task sends a GET request and parses the JSON array into dettaglioList.
 * On the UI thread it then binds the list to the ListView through PartiteGiocateAdapterClass. It
 * also installs a click listener that opens DettaglioMatchRisultatoActivity for the tapped match.
 */
package com.example.cornerscore.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.activity.DettaglioMatchRisultatoActivity;
import com.example.cornerscore.adapter.PartiteGiocateAdapterClass;
import com.example.cornerscore.classes.DettaglioPartitaGiocata;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartiteFragmentTemp extends Fragment {

    /**
     * Used only as the log tag for the ID of a tapped row.
     */
    private static final String TAG = "id match:";
    /**
     * The request goes here with the fragment's id and strDate passed to the helper under the keys
     * "id" and "date".
     */
    String ServerURL = "http://scores-api.example/app/matches_temp.php";
    ListView PartiteListView;
    String id;
    String strDate;
    String strDateText;
    private AdView mAdView;

    /**
     * Android recreates fragments through this no-argument constructor and then restores the
     * arguments bundle, which is why the values live there rather than in constructor fields.
     */
    public PartiteFragmentTemp() {
    }

    /**
     * The values are kept in the fragment's arguments, so a fragment that the system recreates keeps
     * them.
     */
    public PartiteFragmentTemp(String id, String strDate, String strDateText) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The fields are refilled from the arguments on every view creation, so a recreated
        // fragment shows the same id and dates.
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        View view = inflater.inflate(R.layout.fragment_partite, container, false);

        PartiteListView = view.findViewById(R.id.listviewPartite);

        // A new ad request is made each time the view is created.
        mAdView = view.findViewById(R.id.adViewPartite);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The container's context is kept by the task and later used for the adapter and the
        // detail intent.
        GetHttpResponse getHttpResponseTask = new GetHttpResponse(container.getContext());
        getHttpResponseTask.execute();

        return view;
    }


    /**
     * As an inner class it reads the fragment's ServerURL, id, strDate, strDateText and
     * PartiteListView directly.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void> {

        public Context context;
        String ResultHolder;
        /**
         * Stays null unless the server answers 200 with a body that parses as a JSON array;
         * onPostExecute uses null to skip binding.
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
            httpServicesClass.AddParam("date", strDate);
            try {
                httpServicesClass.ExecuteGetRequest();
                if (httpServicesClass.getResponseCode() == 200) {
                    ResultHolder = httpServicesClass.getResponse();
                    if (ResultHolder != null) {
                        try {
                            JSONArray dettaglioJsonArray = new JSONArray(ResultHolder);
                            // The list is created only after the whole body has parsed as an
                            // array. If a field lookup fails later, it keeps the rows added so
                            // far: a failure on the third object still shows two rows.
                            dettaglioList = new ArrayList<>();

                            for (int i = 0; i < dettaglioJsonArray.length(); i++) {
                                DettaglioPartitaGiocata dettaglio = new DettaglioPartitaGiocata();
                                JSONObject json = dettaglioJsonArray.getJSONObject(i);

                                // getString throws JSONException when a key is missing, which ends
                                // the loop at that object.
                                dettaglio.DettaglioPartitaID = json.getString("ID");
                                dettaglio.DettaglioPartitaData = json.getString("Data");
                                dettaglio.DettaglioPartitaHome = json.getString("Home");
                                dettaglio.DettaglioPartitaAway = json.getString("Away");
                                dettaglio.DettaglioPartitaHomeGol = json.getString("HomeGol");
                                dettaglio.DettaglioPartitaAwayGol = json.getString("AwayGol");
                                dettaglio.DettaglioPartitaHomeCorner = json.getString("HomeCorner");
                                dettaglio.DettaglioPartitaAwayCorner = json.getString("AwayCorner");
                                // This endpoint uses the lower-case keys "img" and "tipo".
                                dettaglio.DettaglioPartitaFlag = json.getString("img");
                                dettaglio.DettaglioPartitaTipo = json.getString("tipo");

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

            // The list is shown whatever the outcome, so a failed fetch leaves an empty list on
            // screen.
            PartiteListView.setVisibility(View.VISIBLE);


            if (dettaglioList != null) {

                PartiteGiocateAdapterClass partiteAdapterClass = new PartiteGiocateAdapterClass(dettaglioList, context);
                PartiteListView.setAdapter(partiteAdapterClass);

                PartiteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {

                        DettaglioPartitaGiocata detail = (DettaglioPartitaGiocata) PartiteListView.getItemAtPosition(position);

                        String IDvalue = detail.getDettaglioPartitaID();

                        Log.v(TAG, IDvalue + "");

                        // IDs that are exactly "0", "1", "2" or "3" do nothing on tap; any other
                        // value, for example "1450", opens the detail screen with that ID.
                        if (!"0".equals(IDvalue) && !"1".equals(IDvalue) && !"2".equals(IDvalue) && !"3".equals(IDvalue)) {

                            Intent intent = new Intent(context, DettaglioMatchRisultatoActivity.class);
                            intent.putExtra("id", IDvalue);
                            intent.putExtra("date", strDate);
                            intent.putExtra("dateT", strDateText);
                            // With CLEAR_TOP, an existing instance of the detail activity in the
                            // task receives this intent, and the activities above it are closed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });

            }
        }
    }
}
