/*
 * Loads DettaglioPartita entries for an id from a live endpoint and shows them in a ListView,
 * along with an AdView. onCreateView reads id, strDate and strDateText from the arguments, starts
 * an ad load, and starts the inner GetHttpResponse task. The task sends a GET request carrying
 * only the id, maps each object of the JSON array reply to a DettaglioPartita, and onPostExecute
 * binds the list through an InfoAdapterClassLive. The task reads the fragment's fields, so the
 * ListView and id must be set before it runs.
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

import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.adapter.InfoAdapterClassLive;
import com.example.cornerscore.classes.DettaglioPartita;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoFragmentLive extends Fragment {

    ListView DettaglioListView;
    /**
     * Endpoint for the background request; only the id is attached through AddParam.
     */
    String ServerURL = "http://scoresfeed.example/app/info_gara_live.php";
    String id ;
    String strDate;
    String strDateText;
    /**
     * Log tag for the verbose log line in doInBackground.
     */
    private static final String TAG = "stiamo aprendo link:";
    private AdView mAdView;
    public InfoFragmentLive() {
    }

    /**
     * The Bundle keys must match the ones read in onCreateView, because the fragment system keeps
     * only the arguments when it rebuilds the fragment through the empty constructor.
     */
    public InfoFragmentLive(String id, String strDate, String strDateText) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Reads the values stored by the three-argument constructor; of these, only id is used in
        // the request.
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_info, container, false);

        // Uses the same fragment_info layout as InfoFragment, so the ids listviewInfo and
        // adViewInfo are shared with it.
        DettaglioListView = v.findViewById(R.id.listviewInfo);

        mAdView = v.findViewById(R.id.adViewInfo);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a default ad request; this runs separately from the data request started below.
        mAdView.loadAd(adRequest);

        // Starts the download after the views are found; the container's context is kept for the
        // adapter.
        new  GetHttpResponse(container.getContext()).execute();

        return v;
    }


    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {

        public Context context;
        String ResultHolder ;
        /**
         * Stays null unless a 200 reply parsed as a JSON array; onPostExecute checks for that.
         */
        List<DettaglioPartita> dettaglioList;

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
            // Logs only the base URL; the id added through AddParam is not part of ServerURL, so
            // it does not show up in this log line.
            Log.v(TAG, ""+ServerURL);


            try
            {

                httpServicesClass.ExecuteGetRequest();

                // Any other status leaves dettaglioList null, so no adapter is set.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if (ResultHolder != null)
                    {
                        JSONArray dataArray = null ;

                        try
                        {
                            dataArray = new JSONArray(ResultHolder);

                            // Created only after parsing succeeds; a reply of [] gives an empty
                            // adapter with no rows.
                            dettaglioList = new ArrayList<>();

                            for(int i = 0; i < dataArray.length(); i++)
                            {
                                DettaglioPartita dettaglioPartita = new DettaglioPartita();

                                JSONObject json = null;

                                json = dataArray.getJSONObject(i);


                                // getInt accepts a number or a numeric string, and throws
                                // JSONException otherwise. That exception, or any missing key
                                // below, ends the loop while keeping the entries already added,
                                // and those are still shown.
                                dettaglioPartita.DettaglioID = json.getInt("id");
                                dettaglioPartita.DettaglioData = json.getString("orario");
                                dettaglioPartita.DettaglioLegaFlag = json.getString("legaFlag");
                                dettaglioPartita.DettaglioLega = json.getString("legaName");
                                dettaglioPartita.DettaglioHomeNome = json.getString("home");
                                // Goal values are kept as text; getString turns numbers into
                                // strings.
                                dettaglioPartita.DettaglioHomeGolFT = json.getString("homeGol");
                                dettaglioPartita.DettaglioAwayNome = json.getString("away");
                                dettaglioPartita.DettaglioAwayGolFT = json.getString("awayGol");
                                dettaglioPartita.DettaglioHomeFlag = json.getString("homeFlag");
                                dettaglioPartita.DettaglioAwayFlag = json.getString("awayFlag");
                                dettaglioPartita.DettaglioStatus = json.getString("status");
                                dettaglioPartita.DettaglioTipo = json.getString("tipo");

                                dettaglioList.add(dettaglioPartita);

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
                // Catches any other failure from the request; whatever dettaglioList holds at that
                // point is what gets shown.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Runs on the main thread after doInBackground, and shows the list even when no data
            // arrived.
            DettaglioListView.setVisibility(View.VISIBLE);

            if (dettaglioList != null)
            {
                // Binds the entries in the same order as the JSON array.
                InfoAdapterClassLive iac = new InfoAdapterClassLive(dettaglioList, context);
                DettaglioListView.setAdapter(iac);
            }
        }
    }
}
