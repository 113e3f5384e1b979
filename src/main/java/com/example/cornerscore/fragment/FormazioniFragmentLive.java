/*
 * Fetches the lineup rows of one live match and shows them in a ListView together with a banner
 * ad. onCreateView takes the match id from the fragment arguments, binds the views and starts a
 * GetHttpResponse task. The task sends a GET request with the id in the background and builds one
 * DettaglioFormazione per element of the returned JSON array, each with a type, a type text and a
 * flag and text for each side. On the UI thread, it sets a FormazioniAdapterClass on the list.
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
import com.example.cornerscore.adapter.FormazioniAdapterClass;
import com.example.cornerscore.classes.DettaglioFormazione;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormazioniFragmentLive extends Fragment {
    ListView FormazioniListView;
    private AdView mAdView;
    /**
     * Live lineups endpoint; the match id is added as a parameter named id.
     */
    String ServerURL = "http://statsapp.example/app/formazioni_gara_live.php";
    String id;
    /**
     * Same tag text as the event fragments, so their log lines share it.
     */
    private static final String TAG = "Dettaglio eventi:";

    public FormazioniFragmentLive() {
    }

    /**
     * The id is stored in the argument Bundle, and onCreateView reads it back from there.
     */
    public FormazioniFragmentLive(String id){
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        id = args.getString("id");
        View root = inflater.inflate(R.layout.fragment_formazioni, container, false);
        FormazioniListView = root.findViewById(R.id.listviewFormazioni);
        mAdView = root.findViewById(R.id.adViewFormazioniRis);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A fresh request starts every time the view is created; FormazioniListView is bound first
        // because onPostExecute uses it.
        GetHttpResponse getHttpResponse = new FormazioniFragmentLive.GetHttpResponse(container.getContext());
        getHttpResponse.execute();

        return root;
    }

    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;

        /**
         * Remains null unless a 200 response body parses as a JSON array; onPostExecute checks for
         * null before creating the adapter.
         */
        List<DettaglioFormazione> dettaglioList;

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

                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if(ResultHolder != null)
                    {
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(ResultHolder);
                            dettaglioList = new ArrayList<DettaglioFormazione>();
                            // Keys here start with capitals (Tipo, HomeFlag, AwayText) and must
                            // match the server exactly; a missing key throws JSONException and
                            // stops the loop, so an array whose third element lacks AwayText
                            // yields two complete rows.
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                DettaglioFormazione dettaglioFormazione = new DettaglioFormazione();

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                dettaglioFormazione.DettaglioFormazioneTipo = jsonObject.getString("Tipo");
                                dettaglioFormazione.DettaglioFormazioneTipoTesto = jsonObject.getString("TipoTesto");
                                dettaglioFormazione.DettaglioFormazioneHomeFlag = jsonObject.getString("HomeFlag");
                                dettaglioFormazione.DettaglioFormazioneHomeText = jsonObject.getString("HomeText");
                                dettaglioFormazione.DettaglioFormazioneAwayFlag = jsonObject.getString("AwayFlag");
                                dettaglioFormazione.DettaglioFormazioneAwayText = jsonObject.getString("AwayText");
                                // A row is added only after all six fields have been read, so no
                                // half-filled DettaglioFormazione reaches the adapter.
                                dettaglioList.add(dettaglioFormazione);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            catch (Exception e)
            {
                // Request failures are printed and null returned, so onPostExecute runs with
                // whatever dettaglioList holds.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result){
            // Made visible in every case; after a failed request it simply has no adapter.
            FormazioniListView.setVisibility(View.VISIBLE);

            // An empty but non-null list, such as from an empty array, still gets an adapter
            // showing no rows.
            if (dettaglioList != null){
                FormazioniAdapterClass adapter = new FormazioniAdapterClass(dettaglioList, context);
                FormazioniListView.setAdapter(adapter);
            }
        }

    }
}
