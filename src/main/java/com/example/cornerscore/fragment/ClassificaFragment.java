/*
 * Loads a league table for one id from a fixed server URL and shows it in a list, together with a
 * banner ad. onCreateView copies six values out of the arguments, inflates the layout, requests an
 * ad and starts an inner AsyncTask. In the background the task sends a GET request with the id and
 * turns the JSON array reply into rows behind a fixed header row. Its post-execute step, on the
 * main thread, hands the rows to ClassificaAdapterClass for the ListView.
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

public class ClassificaFragment extends Fragment {
    private AdView mAdView;
    String ServerURL ="http://scorehub.example/app/classifica_gara.php";
    String id;
    String strDate;
    String strDateText;
    String idLega;
    String nameLega;
    String flagLega;

    ListView SquadreView;
    public ClassificaFragment() {
    }

    /**
     * The values are kept in the fragment's arguments, so a fragment that the system recreates keeps
     * them.
     */
    public ClassificaFragment(String id,String idLega,String nameLega,String flagLega,String strDate, String strDateText)
    {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Every value comes from the arguments written by the six-argument constructor, and the
        // no-argument constructor writes none. A key missing from the bundle reads as null.
        id = args.getString("id");
        idLega = args.getString("idLega");
        nameLega = args.getString("nameLega");
        flagLega = args.getString("flagLega");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classifica, container, false);

        this.SquadreView = view.findViewById(R.id.listviewClassifica);

      mAdView = view.findViewById(R.id.adViewClassificaTemp);
      // The ad request is built and loaded before the data task starts, so the ad loads separately
      // from the table request.
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);


        // container supplies the context that the task later passes to the adapter.
        GetHttpResponse GetData = new GetHttpResponse(container.getContext());

        GetData.execute();


        return view;
    }

    class GetHttpResponse extends AsyncTask<Void, Void, Void> {

        List<DettaglioRigaClassifica> dettaglioList;
        public Context context;
        String ResultHolder;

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
            // Only the id goes into the request; the league and date values are not sent.
            httpServicesClass.AddParam("id",id);

            try {

                httpServicesClass.ExecuteGetRequest();

                // A status other than 200, a null body, or a reply that is not a JSON array each
                // leave dettaglioList null, and onPostExecute then skips the adapter.
                if (httpServicesClass.getResponseCode() == 200) {
                    ResultHolder = httpServicesClass.getResponse();

                    if (ResultHolder != null) {

                        JSONArray array = null;
                        try {
                            array = new JSONArray(ResultHolder);
                            dettaglioList = new ArrayList<>();

                            // AGGIUNGO LA PRIMA (I TITOLI)
                            DettaglioRigaClassifica dsq = new DettaglioRigaClassifica();
                            // The header row fills the same fields as the data rows, so the
                            // adapter draws the column titles with the same layout; its label
                            // order matches the keys read in the loop.
                            dsq.DettaglioRigaPosizione = "#";
                            dsq.DettaglioRigaSquadraIMG = "http://scorehub.example/data/events/info.png";
                            dsq.DettaglioRigaSquadra = "TEAM";
                            dsq.DettaglioRigaSquadraId = "0";
                            dsq.DettaglioRigaPunti ="P";
                            dsq.DettaglioRigaGiocate = "M";
                            dsq.DettaglioRigaVinte = "W";
                            dsq.DettaglioRigaPareggiate = "D";
                            dsq.DettaglioRigaPerse ="L";
                            dsq.DettaglioRigaFatti ="S";
                            dsq.DettaglioRigaSubiti = "C";
                            dettaglioList.add(dsq);

                            // Logs the whole parsed array, so the log line grows with the size of
                            // the table.
                            Log.i ("FILE CLASSIFICA",array.toString());


                            for (int i = 0; i < array.length(); i++) {
                                DettaglioRigaClassifica gsq = new DettaglioRigaClassifica();
                                JSONObject json = array.getJSONObject(i);

                                gsq.DettaglioRigaPosizione = json.getString("Pos");
                                gsq.DettaglioRigaSquadraIMG = json.getString("IMG");
                                gsq.DettaglioRigaSquadra = json.getString("Squadra");
                                // The team id field is filled from the "Info" key.
                                gsq.DettaglioRigaSquadraId = json.getString("Info");

                                gsq.DettaglioRigaPunti = json.getString("Punti");
                                gsq.DettaglioRigaGiocate = json.getString("Giocate");
                                gsq.DettaglioRigaVinte = json.getString("Vinte");
                                gsq.DettaglioRigaPareggiate =json.getString("Pareggiate");
                                gsq.DettaglioRigaPerse = json.getString("Perse");

                                // A missing key here throws JSONException, which stops the loop
                                // but keeps the header and the rows already added. For example,
                                // with a 20-team reply that fails at the fifth object, four team
                                // rows follow the header.
                                gsq.DettaglioRigaFatti = json.getString("FattiG");
                                gsq.DettaglioRigaSubiti = json.getString("SubitiG");

                                dettaglioList.add(gsq);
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
            // The list is shown even when no data arrived, and in that case it has no adapter.
            SquadreView.setVisibility(View.VISIBLE);

            if (dettaglioList != null) {
                ClassificaAdapterClass adapter = new ClassificaAdapterClass(dettaglioList, context);
                SquadreView.setAdapter(adapter);
            }
        }
    }
}
