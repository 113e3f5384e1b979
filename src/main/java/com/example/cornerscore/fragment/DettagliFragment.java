/*
 * Shows the details of one match: it sends the match id and date to a remote script on a
 * background task and reads only the first object of the returned JSON array into a single
 * DettaglioPartita. That one-item list is bound to a ListView through DettaglioAdapterClass.
 * Before the task starts, onCreateView reads the arguments, loads a banner ad and looks up the
 * list view, a loading indicator and a set of per-statistic bars. The loading indicator is hidden
 * when the task finishes, whether or not data arrived.
 */
package com.example.cornerscore.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.adapter.DettaglioAdapterClass;
import com.example.cornerscore.classes.DettaglioPartita;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DettagliFragment extends Fragment {

    ListView DettaglioListView;
    /**
     * Base address; the "id" and "date" query parameters are added in doInBackground.
     */
    String ServerURL = "http://scores.example/app/dettagli_gara.php";
    /**
     * progressBarDettaglio is the loading indicator; the other bars are looked up in onCreateView,
     * one home and one away view per statistic, with HT views for goals and corners.
     */
    ProgressBar progressBarDettaglio,barGolHome, barGolAway, barGolHomeHT, barGolAwayHT, barCKHome, barCKAway, barCKHomeHT, barCKAwayHT, barPossHome, barPossAway, barRigoriHome, barRigoriAway, barYCHome, barYCAway, barRCHome, barRCAway, barTiriPHome, barTiriPAway, barTiriFHome, barTiriFAway, barAttacchiHome, barAttacchiAway, barAttacchiPHome, barAttacchiPAway;
    private AdView mAdView;

    /**
     * Filled from the arguments in onCreateView; doInBackground reads id and strDate.
     */
    String id,strDate,strDateText;

    public DettagliFragment() {
    }

    /**
     * strDate is sent as the "date" query parameter. strDateText is stored
     * but not read here.
     */
    public DettagliFragment(String id, String strDate, String strDateText) {
        // Kept in the arguments Bundle so the values survive re-creation, when the no-argument
        // constructor runs instead.
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dereferenced directly, so the fragment needs arguments holding these keys.
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_dettagli, container, false);

        // Default ad request, loaded independently of the match request.
        mAdView = rootView.findViewById(R.id.adViewDettagliRis);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        DettaglioListView = rootView.findViewById(R.id.listview3);
        // Loading indicator, hidden unconditionally in onPostExecute.
        progressBarDettaglio = rootView.findViewById(R.id.progressBarDettaglio);
        barGolHome = rootView.findViewById(R.id.progressBarGolHome);
        barGolAway = rootView.findViewById(R.id.progressBarGolAway);
        barGolHomeHT = rootView.findViewById(R.id.progressBarGolHomeHT);
        barGolAwayHT = rootView.findViewById(R.id.progressBarGolAwayHT);
        barCKHome = rootView.findViewById(R.id.progressBarCKHome);
        barCKAway = rootView.findViewById(R.id.progressBarCKAway);
        barCKHomeHT = rootView.findViewById(R.id.progressBarCKHomeHT);
        barCKAwayHT = rootView.findViewById(R.id.progressBarCKAwayHT);

        barPossHome = rootView.findViewById(R.id.progressBarPossHome);
        barPossAway = rootView.findViewById(R.id.progressBarPossAway);
        barRigoriHome = rootView.findViewById(R.id.progressBarRigoriHome);
        barRigoriAway = rootView.findViewById(R.id.progressBarRigoriAway);
        barYCHome = rootView.findViewById(R.id.progressBarYCHome);
        barYCAway = rootView.findViewById(R.id.progressBarYCAway);
        barRCHome = rootView.findViewById(R.id.progressBarRCHome);
        barRCAway = rootView.findViewById(R.id.progressBarRCAway);
        barTiriPHome = rootView.findViewById(R.id.progressBarTiriPHome);
        barTiriPAway = rootView.findViewById(R.id.progressBarTiriPAway);
        barTiriFHome = rootView.findViewById(R.id.progressBarTiriFHome);
        barTiriFAway = rootView.findViewById(R.id.progressBarTiriFAway);
        barAttacchiHome = rootView.findViewById(R.id.progressBarAttacchiHome);
        barAttacchiAway = rootView.findViewById(R.id.progressBarAttacchiAway);
        barAttacchiPHome = rootView.findViewById(R.id.progressBarAttacchiPHome);
        barAttacchiPAway = rootView.findViewById(R.id.progressBarAttacchiPAway);

        // Started last, after every view that onPostExecute touches is bound.
        new GetHttpResponse(container.getContext()).execute();
        return rootView;
    }

    /**
     * Inner task reading the outer id, strDate, ServerURL and views; dettaglioList is written in
     * doInBackground and read on the main thread in onPostExecute.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;
        List<DettaglioPartita> dettaglioList ;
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
            // The match is selected by both the id and the date parameter.
            httpServicesClass.AddParam("date",strDate);

            try {
                httpServicesClass.ExecuteGetRequest();

                // A non-200 status skips parsing, leaving dettaglioList null.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if(ResultHolder != null)
                    {
                        try
                        {
                            JSONArray jsonArray = new JSONArray(ResultHolder);

                            // Created before any field is read, so an empty array or a missing key
                            // leaves an empty, non-null list: for "[]", getJSONObject(0) throws,
                            // the catch logs it, and onPostExecute attaches an adapter with zero
                            // rows.
                            dettaglioList = new ArrayList<DettaglioPartita>();
                            DettaglioPartita dettaglio = new DettaglioPartita();
                            JSONObject json = null;
                            // Only the first element is used; any further elements are ignored.
                            json = jsonArray.getJSONObject(0);
                            // Read with getInt, so a non-numeric "id" throws JSONException and
                            // drops the match; every other key is read as a string.
                            dettaglio.DettaglioID = json.getInt("id");
                            dettaglio.DettaglioData =json.getString("orario");
                            dettaglio.DettaglioLegaFlag = json.getString("legaFlag");
                            dettaglio.DettaglioLega = json.getString("legaName");
                            dettaglio.DettaglioHomeNome =  json.getString("home");
                            dettaglio.DettaglioHomeGolFT = json.getString("homeGol");
                            dettaglio.DettaglioAwayNome = json.getString("away");
                            dettaglio.DettaglioAwayGolFT = json.getString("awayGol");
                            dettaglio.DettaglioHomeFlag = json.getString("homeFlag");
                            dettaglio.DettaglioAwayFlag = json.getString("awayFlag");
                            dettaglio.DettaglioStatus = json.getString("status");
                            dettaglio.DettaglioHomeGolHT = json.getString("homeGolHT");
                            dettaglio.DettaglioAwayGolHT = json.getString("awayGolHT");
                            dettaglio.DettaglioHomeCK = json.getString("homeCK");
                            dettaglio.DettaglioAwayCK = json.getString("awayCK");
                            dettaglio.DettaglioHomeCKHT = json.getString("homeCKHT");
                            dettaglio.DettaglioAwayCKHT = json.getString("awayCKHT");
                            // Each statistic comes as a home/away pair and is kept as the raw
                            // string from the server.
                            dettaglio.DettaglioHomePoss = json.getString("home_possesso");
                            dettaglio.DettaglioAwayPoss = json.getString("away_possesso");
                            dettaglio.DettaglioHomeRigori = json.getString("home_rigori");
                            dettaglio.DettaglioAwayRigori = json.getString("away_rigori");
                            dettaglio.DettaglioHomeYC = json.getString("home_yc");
                            dettaglio.DettaglioAwayYC = json.getString("away_yc");
                            dettaglio.DettaglioHomeRC = json.getString("home_rc");
                            dettaglio.DettaglioAwayRC = json.getString("away_rc");
                            dettaglio.DettaglioHomeTiriP = json.getString("home_on");
                            dettaglio.DettaglioAwayTiriP = json.getString("away_on");
                            dettaglio.DettaglioHomeTiriF = json.getString("home_off");
                            dettaglio.DettaglioAwayTiriF = json.getString("away_off");
                            dettaglio.DettaglioHomeAttacchi = json.getString("home_att");
                            dettaglio.DettaglioAwayAttacchi = json.getString("away_att");
                            dettaglio.DettaglioHomeAttacchiP = json.getString("home_att_p");
                            dettaglio.DettaglioAwayAttacchiP = json.getString("away_att_p");

                            // Added only after every key has been read, so one missing key leaves
                            // the list empty instead of holding a partial match.
                            dettaglioList.add(dettaglio);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e) {
                // Request failures before parsing leave dettaglioList null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)   {
            // Setting up values to View.
            progressBarDettaglio.setVisibility(View.GONE);
            // Shown even when no data arrived; the adapter is set only for a non-null list, which
            // after a parse error may be empty.
            DettaglioListView.setVisibility(View.VISIBLE);
            if(dettaglioList != null)
            {
                DettaglioAdapterClass adapter = new DettaglioAdapterClass(dettaglioList, context);
                DettaglioListView.setAdapter(adapter);
            }
        }
    }
}
