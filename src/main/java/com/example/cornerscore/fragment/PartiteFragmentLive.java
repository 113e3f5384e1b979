/*
 * Lists matches for an id and a date in the same way as PartiteFragment, but it fetches from a
 * different script and also writes verbose logs of the date it sends and of each tapped ID. The
 * constructor stores id, date and date text in the arguments, and onCreateView reads them back,
 * loads a banner ad and starts a background GET with id and date. Each object of the JSON array
 * becomes a DettaglioPartitaGiocata for PartiteGiocateAdapterClass. Tapping a row whose ID is not
 * "0" to "3" opens DettaglioMatchRisultatoActivity. Failures are only printed.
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

import androidx.annotation.Nullable;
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

public class PartiteFragmentLive extends Fragment {

    ListView PartiteListView;

    private AdView mAdView;

    /**
     * Log tag for the verbose logs of the date sent and of the tapped ID.
     */
    private static final String TAG = "valore di data passato:";

    String ServerURL = "http://scores-app.example/app/partite_gara_live.php";

    String id;
    /**
     * strDate goes to the server and to the detail screen; strDateText only goes to the detail
     * screen, as "dateT".
     */
    String strDate;
    String strDateText;

    public PartiteFragmentLive() {
    }

    /**
     * The values are kept in the fragment's arguments, so a fragment that the system recreates keeps
     * them.
     */
    public PartiteFragmentLive (String id, String strDate, String strDateText) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Reads back the three values the three-argument constructor stored, so they are still
        // there after the fragment is created again.
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");

        final View view = inflater.inflate(R.layout.fragment_partite, container, false);

        PartiteListView = view.findViewById(R.id.listviewPartite);

        mAdView = view.findViewById(R.id.adViewPartite);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner ad is requested with default settings once for each created view.
        mAdView.loadAd(adRequest);

        // Each created view starts a new task; the container's context is later used for the
        // adapter and for the detail intent.
        PartiteFragmentLive.GetHttpResponse AsyncTaskOBJ = new PartiteFragmentLive.GetHttpResponse(container.getContext());
        AsyncTaskOBJ.execute();

        return view;
    }

    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;
        List<DettaglioPartitaGiocata> dettaglioList;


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
            httpServicesClass.AddParam("id", id);
            httpServicesClass.AddParam("date", strDate);
            // Logs the date parameter at verbose level before the request is sent.
            Log.v(TAG, strDate);

            try {
                httpServicesClass.ExecuteGetRequest();

                // Any status other than 200 skips parsing and leaves dettaglioList null.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();
                    if (ResultHolder != null){

                        JSONArray jsonArray = null;

                        try {
                            jsonArray = new JSONArray(ResultHolder);
                            // The list is created before the loop, so a parse error partway
                            // through keeps the models already added, in array order.
                            dettaglioList = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                DettaglioPartitaGiocata model = new DettaglioPartitaGiocata();
                                JSONObject json_data = jsonArray.getJSONObject(i);


                                // All ten keys are required; a missing key throws JSONException
                                // and ends the loop at that object.
                                model.DettaglioPartitaID = json_data.getString("ID");
                                model.DettaglioPartitaData = json_data.getString("Data");
                                model.DettaglioPartitaHome = json_data.getString("Home");
                                model.DettaglioPartitaAway = json_data.getString("Away");
                                model.DettaglioPartitaHomeGol = json_data.getString("HomeGol");
                                model.DettaglioPartitaAwayGol = json_data.getString("AwayGol");
                                model.DettaglioPartitaHomeCorner = json_data.getString("HomeCorner");
                                model.DettaglioPartitaAwayCorner = json_data.getString("AwayCorner");
                                model.DettaglioPartitaFlag = json_data.getString("img");
                                model.DettaglioPartitaTipo = json_data.getString("tipo");


                                dettaglioList.add(model);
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
            // The list becomes visible even when nothing was loaded.
            PartiteListView.setVisibility(View.VISIBLE);

            // Null after a non-200 status, a null body or a failed request; then neither an
            // adapter nor a click listener is set.
            if(dettaglioList!= null) {

                PartiteGiocateAdapterClass partiteAdapterClass = new PartiteGiocateAdapterClass(dettaglioList, context);
                PartiteListView.setAdapter(partiteAdapterClass);

                PartiteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Here "id" names the long row-id parameter, not the fragment's id field;
                        // the cast requires the adapter's getItem to return the model.
                        DettaglioPartitaGiocata model = (DettaglioPartitaGiocata) PartiteListView.getItemAtPosition(position);
                        String IDvalue = model.getDettaglioPartitaID();
                        // Concatenating with "" lets a null ID be logged as the text "null".
                        Log.v(TAG, ""+IDvalue);

                        // IDs "0" to "3" are ignored when tapped; any other ID, including null,
                        // starts the detail screen with that ID and both date values.
                        if(!"0".equals(IDvalue) && !"1".equals(IDvalue) && !"2".equals(IDvalue) && !"3".equals(IDvalue)){
                            Intent i = new Intent(context, DettaglioMatchRisultatoActivity.class);
                            i.putExtra("id", IDvalue);
                            i.putExtra("date", strDate);
                            i.putExtra("dateT", strDateText);
                            // If the detail activity is already in the task, the activities above
                            // it are finished before it receives this intent.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }

                    }
                });
            }
        }
    }
}
