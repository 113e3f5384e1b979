/*
 * Loads DettaglioPartita entries for an id and a date from its own endpoint and shows them in a
 * ListView, along with an AdView. onCreateView reads id, strDate and strDateText from the
 * arguments, loads an ad and starts the inner GetHttpResponse task. The task sends a GET request
 * with the id and date, maps each object of the JSON array reply to a DettaglioPartita, and
 * onPostExecute binds the list through an InfoAdapterClassTemp. The task reads the fragment's
 * fields, so these must be set before it starts.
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
import com.example.cornerscore.adapter.InfoAdapterClassTemp;
import com.example.cornerscore.classes.DettaglioPartita;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoFragmentTemp extends Fragment {

    ListView DettaglioListView;
    /**
     * Endpoint for the background request; id and date are attached through AddParam.
     */
    String ServerURL = "http://scoresfeed.example/app/info_gara_temp.php";
    String strDate;
    String strDateText;
    String id ;
    /**
     * Log tag for the verbose log line written before the request.
     */
    private static final String TAG = "stiamo aprendo link:";

    private AdView mAdView;

    public InfoFragmentTemp() {
    }

    /**
     * The Bundle keys must match the ones read in onCreateView, because only the arguments survive
     * when the fragment is rebuilt through the empty constructor.
     */
    public InfoFragmentTemp(String id, String strDate, String strDateText) {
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
        // Reads the values stored by the three-argument constructor; strDate is later sent under
        // the request key "date".
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_info, container, false);

        DettaglioListView = v.findViewById(R.id.listviewInfo);

        mAdView = v.findViewById(R.id.adViewInfo);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a default ad request into the AdView; this runs separately from the data request
        // started below.
        mAdView.loadAd(adRequest);

        // Starts the download once the views are found; the container's context is passed to the
        // adapter.
        new  GetHttpResponse(container.getContext()).execute();

        return v;
    }


    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {

        public Context context;
        String ResultHolder ;
        /**
         * Stays null unless a 200 reply parsed as a JSON array; onPostExecute uses that to skip
         * the adapter.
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
            // The server key is "date", while the Bundle key is "strDate".
            httpServicesClass.AddParam("date", strDate);
            // Logs only the base URL; the parameters added above are kept in httpServicesClass,
            // not in ServerURL.
            Log.v(TAG, ""+ServerURL);


            try
            {

                httpServicesClass.ExecuteGetRequest();

                // Any other status leaves dettaglioList null, so the list gets no adapter.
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
                            // adapter.
                            dettaglioList = new ArrayList<>();

                            for(int i = 0; i < dataArray.length(); i++)
                            {
                                DettaglioPartita dettaglioPartita = new DettaglioPartita();

                                JSONObject json = null;

                                json = dataArray.getJSONObject(i);


                                // getInt accepts a number or a numeric string and throws
                                // JSONException otherwise. That exception, or a missing key below,
                                // ends the loop while keeping the entries already added.
                                dettaglioPartita.DettaglioID = json.getInt("id");
                                dettaglioPartita.DettaglioData = json.getString("orario");
                                dettaglioPartita.DettaglioLegaFlag = json.getString("legaFlag");
                                dettaglioPartita.DettaglioLega = json.getString("legaName");
                                dettaglioPartita.DettaglioHomeNome = json.getString("home");
                                // Goal values stay as text; getString turns numbers into strings.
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
                // Catches any other failure from the request; dettaglioList keeps whatever it held
                // at that point.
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
                InfoAdapterClassTemp iac = new InfoAdapterClassTemp(dettaglioList, context);
                DettaglioListView.setAdapter(iac);
            }
        }
    }
}
