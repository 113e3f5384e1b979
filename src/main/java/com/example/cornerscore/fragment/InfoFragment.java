/*
 * Loads a list of DettaglioPartita entries for an id and a date and shows them in a ListView,
 * along with an AdView. onCreateView reads id, strDate and strDateText from the arguments, starts
 * an ad load and then starts the inner GetHttpResponse task. The task sends a GET request with the
 * id and date, maps each object of the JSON array reply to a DettaglioPartita, and onPostExecute
 * binds the list through an InfoAdapterClass. The task reads the fragment's fields, so they must
 * be set before it runs.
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
import com.example.cornerscore.adapter.InfoAdapterClass;
import com.example.cornerscore.classes.DettaglioPartita;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoFragment extends Fragment {

    ListView DettaglioListView;
    /**
     * Endpoint for the background request; id and date are attached through AddParam.
     */
    String ServerURL = "http://scoresfeed.example/app/info_gara.php";
    String strDate;
    String strDateText;
    String id ;
    private AdView mAdView;

    public InfoFragment() {
    }

    /**
     * These Bundle keys must match the ones read in onCreateView, because the fragment system
     * keeps only the arguments when it rebuilds the fragment with the empty constructor.
     */
    public InfoFragment(String id, String strDate, String strDateText) {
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

        // Assigned before the task starts, since onPostExecute writes to this ListView.
        DettaglioListView = v.findViewById(R.id.listviewInfo);

        mAdView = v.findViewById(R.id.adViewInfo);

        // Builds a default ad request and loads it into the layout's AdView; this runs separately
        // from the data request started below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts the download once the view is ready; the container's context is passed on to the
        // adapter.
        new  GetHttpResponse(container.getContext()).execute();

        return v;
    }


    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {

        public Context context;
        String ResultHolder ;
        /**
         * Stays null unless a 200 reply parsed as a JSON array, and onPostExecute checks for that.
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
                            // list and an adapter with no rows, because there is no header row
                            // here.
                            dettaglioList = new ArrayList<>();

                            for(int i = 0; i < dataArray.length(); i++)
                            {
                                DettaglioPartita dettaglioPartita = new DettaglioPartita();

                                JSONObject json = null;

                                json = dataArray.getJSONObject(i);


                                // getInt accepts a number or a numeric string such as "12", and
                                // throws JSONException otherwise. A thrown exception, or a missing
                                // key below, ends the loop, but the entries already added stay and
                                // are shown.
                                dettaglioPartita.DettaglioID = json.getInt("id");
                                dettaglioPartita.DettaglioData = json.getString("orario");
                                dettaglioPartita.DettaglioLegaFlag = json.getString("legaFlag");
                                dettaglioPartita.DettaglioLega = json.getString("legaName");
                                dettaglioPartita.DettaglioHomeNome = json.getString("home");
                                // Scores are kept as text; getString also turns numeric values
                                // into strings.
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
                // The adapter receives entries in the same order as the JSON array.
                InfoAdapterClass iac = new InfoAdapterClass(dettaglioList, context);
                DettaglioListView.setAdapter(iac);
            }
        }
    }
}
