/*
 * Fetches the statistics of one live match from a remote endpoint and shows them in a list with a
 * banner ad. When the view is created, the fragment reads the match id and two date strings from
 * its arguments, binds its views and starts a GetHttpResponse task. The task sends a GET request
 * carrying the id on a background thread and parses the first object of the returned JSON array
 * into a DettaglioPartita. Back on the UI thread, it hides the spinner and hands a one-element
 * list to DettaglioAdapterClassLive. The task reads the fragment's id, URL and view fields
 * directly, so it can only start after onCreateView has set them.
 */
package com.example.cornerscore.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.adapter.DettaglioAdapterClassLive;
import com.example.cornerscore.classes.DettaglioPartita;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DettagliFragmentLive extends Fragment {
    /**
     * progressBarDettaglio is the loading spinner, hidden once the request finishes, whatever its
     * outcome.
     */
    ProgressBar progressBarDettaglio, barGolHome, barGolAway, barGolHomeHT, barGolAwayHT, barCKHome;
    ProgressBar barCKAway, barCKHomeHT, barCKAwayHT, barPossHome, barPossAway, barRigoriHome, barRigoriAway, barYCHome, barYCAway;
    ProgressBar barRCHome, barRCAway, barTiriPHome, barTiriPAway, barTiriFHome, barTiriFAway, barAttacchiHome, barAttacchiAway;
    ProgressBar barAttacchiPHome, barAttacchiPAway;
    private AdView mAdView;
    Timer timer;
    ListView DettaglioListView;
    /**
     * Endpoint for live match details; the match id is added as a parameter named id before each
     * request.
     */
    String ServerURL = "http://statsapp.example/app/dettagli_gara_live.php";
    String id, strDate, strDateText;
    /**
     * Log tag; the logged message holds only the base URL, not the id sent with it.
     */
    private static final String TAG = "stiamo aprendo link:";

    public DettagliFragmentLive() {
    }

    /**
     * The values go into the argument Bundle rather than into fields, and onCreateView reads them
     * back from there, so it expects these three keys to be present.
     */
    public DettagliFragmentLive(String id, String strDate, String strDateText){
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the three values each time the view is built; of them only id is sent to the
        // server.
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        View root = inflater.inflate(R.layout.fragment_dettagli, container, false);

        // The banner ad is requested as soon as the layout is inflated, independently of the data
        // request.
        mAdView = root.findViewById(R.id.adViewDettagliRis);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // All lookups must be done before the task starts, because onPostExecute uses
        // DettaglioListView and progressBarDettaglio directly.
        DettaglioListView = root.findViewById(R.id.listview3);
        progressBarDettaglio = root.findViewById(R.id.progressBarDettaglio);
        barGolHome = root.findViewById(R.id.progressBarGolHome);
        barGolAway = root.findViewById(R.id.progressBarGolAway);
        barGolHomeHT = root.findViewById(R.id.progressBarGolHomeHT);
        barGolAwayHT = root.findViewById(R.id.progressBarGolAwayHT);
        barCKHome = root.findViewById(R.id.progressBarCKHome);
        barCKAway = root.findViewById(R.id.progressBarCKAway);
        barCKHomeHT = root.findViewById(R.id.progressBarCKHomeHT);
        barCKAwayHT = root.findViewById(R.id.progressBarCKAwayHT);
        barPossHome = root.findViewById(R.id.progressBarPossHome);
        barPossAway = root.findViewById(R.id.progressBarPossAway);
        barRigoriHome = root.findViewById(R.id.progressBarRigoriHome);
        barRigoriAway = root.findViewById(R.id.progressBarRigoriAway);
        barYCHome = root.findViewById(R.id.progressBarYCHome);
        barYCAway = root.findViewById(R.id.progressBarYCAway);
        barRCHome = root.findViewById(R.id.progressBarRCHome);
        barRCAway = root.findViewById(R.id.progressBarRCAway);
        barTiriPHome = root.findViewById(R.id.progressBarTiriPHome);
        barTiriPAway = root.findViewById(R.id.progressBarTiriPAway);
        barTiriFHome = root.findViewById(R.id.progressBarTiriFHome);
        barTiriFAway = root.findViewById(R.id.progressBarTiriFAway);
        barAttacchiHome = root.findViewById(R.id.progressBarAttacchiHome);
        barAttacchiAway = root.findViewById(R.id.progressBarAttacchiAway);
        barAttacchiPHome = root.findViewById(R.id.progressBarAttacchiPHome);
        barAttacchiPAway = root.findViewById(R.id.progressBarAttacchiPAway);

        // A new request starts every time the view is created; the parent container's context is
        // kept for building the adapter.
        GetHttpResponse getHttpResponse = new DettagliFragmentLive.GetHttpResponse(container.getContext());
        getHttpResponse.execute();
        return root;
    }


    /**
     * Inner, non-static task, so it reads id, ServerURL and the view fields of the enclosing
     * fragment; doInBackground only fills dettaglioList, and onPostExecute turns it into the
     * list's adapter on the UI thread.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;

        /**
         * Stays null unless the response is a 200 whose body parses as a JSON array; onPostExecute
         * uses null to skip setting an adapter.
         */
        List<DettaglioPartita> dettaglioList;

        public GetHttpResponse(Context context)
        {
            this.context = context;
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

            Log.v(TAG, ServerURL + "");

            try
            {
                httpServicesClass.ExecuteGetRequest();

                // Any status other than 200 leaves dettaglioList null, so the list is shown with
                // no adapter.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if(ResultHolder != null)
                    {
                        JSONArray jsonArray = null;
                        try {
                            // The list is created only after the array parses, so any later
                            // failure leaves an empty, non-null list; for example a body of []
                            // parses, the list is created, getJSONObject(0) throws, and
                            // onPostExecute sets an adapter over zero items.
                            jsonArray = new JSONArray(ResultHolder);
                            dettaglioList = new ArrayList<DettaglioPartita>();
                            DettaglioPartita dettaglioPartita = new DettaglioPartita();
                                // The response holds a single match: only the first entry is read
                                JSONObject jsonObject = jsonArray.getJSONObject(0);

                                // getInt accepts a JSON number or a numeric string; the other
                                // fields are read as strings, and any missing key throws
                                // JSONException before the add below.
                                dettaglioPartita.DettaglioID = jsonObject.getInt("id");
                                dettaglioPartita.DettaglioLegaFlag = jsonObject.getString("legaFlag");
                                dettaglioPartita.DettaglioLega = jsonObject.getString("legaName");
                                dettaglioPartita.DettaglioHomeNome = jsonObject.getString("home");
                                dettaglioPartita.DettaglioHomeGolFT = jsonObject.getString("homeGol");
                                dettaglioPartita.DettaglioAwayNome = jsonObject.getString("away");
                                dettaglioPartita.DettaglioAwayGolFT = jsonObject.getString("awayGol");
                                dettaglioPartita.DettaglioHomeFlag = jsonObject.getString("homeFlag");
                                dettaglioPartita.DettaglioAwayFlag = jsonObject.getString("awayFlag");
                                dettaglioPartita.DettaglioStatus = jsonObject.getString("status");
                                dettaglioPartita.DettaglioHomeGolHT = jsonObject.getString("homeGolHT");
                                dettaglioPartita.DettaglioAwayGolHT = jsonObject.getString("awayGolHT");
                                dettaglioPartita.DettaglioHomeCK = jsonObject.getString("homeCK");
                                dettaglioPartita.DettaglioAwayCK = jsonObject.getString("awayCK");
                                dettaglioPartita.DettaglioHomeCKHT = jsonObject.getString("homeCKHT");
                                dettaglioPartita.DettaglioAwayCKHT = jsonObject.getString("awayCKHT");
                                dettaglioPartita.DettaglioHomePoss = jsonObject.getString("home_possesso");
                                dettaglioPartita.DettaglioAwayPoss = jsonObject.getString("away_possesso");
                                dettaglioPartita.DettaglioHomeRigori = jsonObject.getString("home_rigori");
                                dettaglioPartita.DettaglioAwayRigori = jsonObject.getString("away_rigori");
                                dettaglioPartita.DettaglioHomeYC = jsonObject.getString("home_yc");
                                dettaglioPartita.DettaglioAwayYC = jsonObject.getString("away_yc");
                                dettaglioPartita.DettaglioHomeRC = jsonObject.getString("home_rc");
                                dettaglioPartita.DettaglioAwayRC = jsonObject.getString("away_rc");
                                dettaglioPartita.DettaglioHomeTiriP = jsonObject.getString("home_on");
                                dettaglioPartita.DettaglioAwayTiriP = jsonObject.getString("away_on");
                                dettaglioPartita.DettaglioHomeTiriF = jsonObject.getString("home_off");
                                dettaglioPartita.DettaglioAwayTiriF = jsonObject.getString("away_off");
                                dettaglioPartita.DettaglioHomeAttacchi = jsonObject.getString("home_att");
                                dettaglioPartita.DettaglioAwayAttacchi = jsonObject.getString("away_att");
                                dettaglioPartita.DettaglioHomeAttacchiP = jsonObject.getString("home_att_p");
                                dettaglioPartita.DettaglioAwayAttacchiP = jsonObject.getString("away_att_p");
                                // The entry is added only after every field has been read, so the
                                // list holds either one complete match or nothing.
                                dettaglioList.add(dettaglioPartita);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            catch (Exception e)
            {
                // Errors from the request itself are printed and the method still returns null, so
                // onPostExecute runs in every case.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result){
            // The spinner is hidden and the list shown whether or not data arrived.
            progressBarDettaglio.setVisibility(View.GONE);
            DettaglioListView.setVisibility(View.VISIBLE);

            // Null means no usable response; an empty list from a failed parse still gets an
            // adapter.
            if (dettaglioList != null){
                DettaglioAdapterClassLive adapter = new DettaglioAdapterClassLive(dettaglioList, context);
                DettaglioListView.setAdapter(adapter);
            }
        }

    }
}
