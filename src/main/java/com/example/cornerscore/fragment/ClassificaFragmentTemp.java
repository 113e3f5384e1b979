/*
 * Shows a league standings table: it reads a team id from the fragment arguments and asks a remote
 * script for the standings on a background task. The JSON array it gets back becomes a list of
 * rows for a ListView, with a fixed header row first. onCreateView must bind the ListView and read
 * the arguments before it starts the task, because the background step reads the id field and the
 * post-execute step writes into the ListView. If the request fails, the status is not 200 or the
 * body is null, the list stays null and no adapter is attached.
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
import com.example.cornerscore.adapter.ClassificaAdapterClass;
import com.example.cornerscore.classes.DettaglioRigaClassifica;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificaFragmentTemp extends Fragment {

    /**
     * Filled only in onPostExecute, after the background request finishes.
     */
    ListView SquadreView;
    /**
     * Base address handed to HttpServicesClass; the "id" query parameter is added separately on
     * each request.
     */
    String ServerURL = "http://scores.example/app/classifica_temp.php";
    String id,idLega,nameLega,flagLega,strDate,strDateText;
    private AdView mAdView;

    /**
     * Sets no arguments, yet onCreateView dereferences getArguments() directly, so arguments
     * holding these keys must be supplied before the view is created.
     */
    public ClassificaFragmentTemp() {
    }

    /**
     * Only id is sent to the server; the other fields are kept but not read here.
     */
    public ClassificaFragmentTemp(String id, String idLega, String nameLega, String flagLega, String strDate, String strDateText) {
        // Values go into the arguments Bundle rather than fields, so they survive re-creation,
        // when only the no-argument constructor runs.
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("idLega", idLega);
        args.putString("nameLega", nameLega);
        args.putString("flagLega", flagLega);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Copied into fields here so the background task, an inner class, can read them without
        // touching the Bundle.
        Bundle args = getArguments();
        id = args.getString("id");
        idLega = args.getString("idLega");
        nameLega = args.getString("nameLega");
        flagLega = args.getString("flagLega");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_classifica, container, false);
        SquadreView = rootView.findViewById(R.id.listviewClassifica);
        mAdView = rootView.findViewById(R.id.adViewClassificaTemp);
        // Default ad request; the ad loads on its own, whatever happens to the standings request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Started only after SquadreView is bound, since onPostExecute writes into it; the
        // container's context is later handed to the adapter.
        new GetHttpResponse(container.getContext()).execute();
        return rootView;
    }

    /**
     * Non-static inner task so it can read the outer id, ServerURL and SquadreView; doInBackground
     * fills dettaglioList off the main thread and onPostExecute reads it on the main thread.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;
        List<DettaglioRigaClassifica> dettaglioList ;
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

            try {
                httpServicesClass.ExecuteGetRequest();

                // Any status other than 200 skips parsing entirely, leaving dettaglioList null so
                // no adapter is set.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if(ResultHolder != null)
                    {
                        try
                        {
                            JSONArray jsonArray = new JSONArray(ResultHolder);

                            // Created before the rows are parsed, so a JSONException midway leaves
                            // a partial list: if the third object lacks "Punti", the header plus
                            // the first two teams are still shown.
                            dettaglioList = new ArrayList<DettaglioRigaClassifica>();
                            // Header row at position 0 holding column labels in the same fields
                            // the data rows use; its team id "0" sets it apart from real teams.
                            DettaglioRigaClassifica dettaglioHead = new DettaglioRigaClassifica();
                            dettaglioHead.DettaglioRigaPosizione = "#";
                            dettaglioHead.DettaglioRigaSquadraIMG = "http://scores.example/data/events/info.png";
                            dettaglioHead.DettaglioRigaSquadra = "TEAM";
                            dettaglioHead.DettaglioRigaSquadraId = "0";
                            dettaglioHead.DettaglioRigaPunti = "P";
                            dettaglioHead.DettaglioRigaGiocate = "M";
                            dettaglioHead.DettaglioRigaVinte = "W";
                            dettaglioHead.DettaglioRigaPareggiate = "D";
                            dettaglioHead.DettaglioRigaPerse = "L";
                            dettaglioHead.DettaglioRigaFatti = "S";
                            dettaglioHead.DettaglioRigaSubiti = "C";
                            dettaglioList.add(dettaglioHead);

                            // One row per array element, kept in server order; an empty array
                            // yields a list holding only the header row.
                            for(int i = 0; i < jsonArray.length(); i++){
                                DettaglioRigaClassifica dettaglio = new DettaglioRigaClassifica();
                                JSONObject json = null;
                                json = jsonArray.getJSONObject(i);
                                dettaglio.DettaglioRigaPosizione = json.getString("Pos");
                                dettaglio.DettaglioRigaSquadraIMG = json.getString("IMG");
                                dettaglio.DettaglioRigaSquadra = json.getString("Squadra");
                                // The team identifier comes from the "Info" key, not an "ID" key.
                                dettaglio.DettaglioRigaSquadraId = json.getString("Info");
                                dettaglio.DettaglioRigaPunti = json.getString("Punti");
                                dettaglio.DettaglioRigaGiocate = json.getString("Giocate");
                                dettaglio.DettaglioRigaVinte = json.getString("Vinte");
                                dettaglio.DettaglioRigaPareggiate = json.getString("Pareggiate");
                                dettaglio.DettaglioRigaPerse = json.getString("Perse");
                                dettaglio.DettaglioRigaFatti = json.getString("FattiG");
                                dettaglio.DettaglioRigaSubiti = json.getString("SubitiG");
                                dettaglioList.add(dettaglio);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)   {
            // Setting up values to View.
            SquadreView.setVisibility(View.VISIBLE);
            // Null only when no list was ever created; the ListView is made visible either way.
            if(dettaglioList != null)
            {
                ClassificaAdapterClass adapter = new ClassificaAdapterClass(dettaglioList, context);
                SquadreView.setAdapter(adapter);
            }
        }

    }

}
