/*
 * Loads the event list of one live match and shows it in a ListView beneath a banner ad. The match
 * id comes from the fragment arguments in onCreateView, which then binds the views and launches a
 * GetHttpResponse task. That task issues a GET request with the id in the background and maps each
 * JSON array element to a DettaglioEvento with a flag and a text. On the UI thread, it installs an
 * EventAdapterClass over the result.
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
import com.example.cornerscore.adapter.EventAdapterClass;
import com.example.cornerscore.classes.DettaglioEvento;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventiFragmentLive extends Fragment {
    ListView EventiListView;
    private AdView mAdView;
    /**
     * Live events endpoint; the layout, view ids, parsing and adapter are the same as in
     * EventiFragment, and only this URL differs.
     */
    String ServerURL = "http://statsapp.example/app/eventi_gara_live.php";
    String id;
    private static final String TAG = "Dettaglio eventi:";

    public EventiFragmentLive() {
    }

    /**
     * Stores the id in the argument Bundle, where onCreateView expects to find it under the key
     * id.
     */
    public EventiFragmentLive(String id){
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        id = args.getString("id");
        View root = inflater.inflate(R.layout.fragment_eventi, container, false);
        EventiListView = root.findViewById(R.id.listview4);
        mAdView = root.findViewById(R.id.adViewEventiRis);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each view creation fires its own request, using the parent container's context for the
        // adapter.
        GetHttpResponse getHttpResponse = new EventiFragmentLive.GetHttpResponse(container.getContext());
        getHttpResponse.execute();

        return root;
    }

    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;

        /**
         * Left null on a non-200 status, a null body or a body that is not a JSON array, which
         * tells onPostExecute to leave the list without an adapter.
         */
        List<DettaglioEvento> dettaglioList;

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
                            dettaglioList = new ArrayList<DettaglioEvento>();
                            // Items are appended one by one, so a JSONException at index i keeps
                            // the first i events; an empty array yields an empty list and an
                            // adapter with no rows.
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                DettaglioEvento dettaglioEvento = new DettaglioEvento();

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                dettaglioEvento.DettaglioEventoFlag = jsonObject.getString("eventoFlag");
                                dettaglioEvento.DettaglioEventText = jsonObject.getString("eventoText");

                                dettaglioList.add(dettaglioEvento);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            catch (Exception e)
            {
                // Network or other request errors are only printed; control still reaches
                // onPostExecute.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result){
            // Shown unconditionally, so a failed load leaves a visible but empty list.
            EventiListView.setVisibility(View.VISIBLE);

            if (dettaglioList != null){
                EventAdapterClass adapter = new EventAdapterClass(dettaglioList, context);
                EventiListView.setAdapter(adapter);
            }
        }
    }
}
