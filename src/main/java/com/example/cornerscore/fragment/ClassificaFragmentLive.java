/*
 * Fetches a league table for one id from a fixed server URL and shows it in the list of the
 * fragment_classifica_live layout, together with a banner ad. onCreateView copies six values from
 * the arguments, inflates the layout, loads the ad and starts an inner AsyncTask. In the
 * background that task sends a GET request with the id and parses the JSON array reply behind a
 * fixed header row. On the main thread it then gives the rows to ClassificaAdapterClass for the
 * ListView. The task reads the fragment's id and ListView fields, so both are set before execute
 * is called.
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

public class ClassificaFragmentLive extends Fragment {
    private AdView mAdView;
    String ServerURL ="http://scorehub.example/app/classifica_gara_live.php";
    String id;
    String strDate;
    String strDateText;
    String idLega;
    String nameLega;
    String flagLega;

    ListView SquadreView;
    public ClassificaFragmentLive() {
    }

    /**
     * The six values go into the arguments bundle so that a fragment the system recreates through
     * the no-argument constructor still has them.
     */
    public ClassificaFragmentLive(String id,String idLega,String nameLega,String flagLega,String strDate, String strDateText)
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
        // Each getString returns null for a key absent from the bundle, and that value is what the
        // task passes to AddParam.
        id = args.getString("id");
        idLega = args.getString("idLega");
        nameLega = args.getString("nameLega");
        flagLega = args.getString("flagLega");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classifica_live, container, false);

        this.SquadreView = view.findViewById(R.id.listviewClassifica);

        // Ad view id differs from the regular screen and must exist in this layout, or the lookup
        // result is null and loadAd throws.
        mAdView = view.findViewById(R.id.adViewClassificaLive);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The task keeps the container's context so it can build the adapter in onPostExecute.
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
            // Only the id is sent; the league and date values stay in the fragment.
            httpServicesClass.AddParam("id",id);

            try {

                httpServicesClass.ExecuteGetRequest();

                // Parsing happens only on a 200 status with a non-null body. In the other cases,
                // and when the body is not a JSON array, dettaglioList stays null.
                if (httpServicesClass.getResponseCode() == 200) {
                    ResultHolder = httpServicesClass.getResponse();

                    if (ResultHolder != null) {

                        JSONArray array = null;
                        try {
                            array = new JSONArray(ResultHolder);
                            // The list is created before any row is read, so a JSONException
                            // inside the loop still leaves the header and the earlier rows for
                            // display.
                            dettaglioList = new ArrayList<>();

                            // AGGIUNGO LA PRIMA (I TITOLI)
                            DettaglioRigaClassifica dsq = new DettaglioRigaClassifica();
                            // This fixed title row fills the same fields as the data rows, so the
                            // adapter lays it out as the first line; its column order matches the
                            // keys read below.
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



                            for (int i = 0; i < array.length(); i++) {
                                DettaglioRigaClassifica gsq = new DettaglioRigaClassifica();
                                JSONObject json = array.getJSONObject(i);

                                gsq.DettaglioRigaPosizione = json.getString("Pos");
                                gsq.DettaglioRigaSquadraIMG = json.getString("IMG");
                                gsq.DettaglioRigaSquadra = json.getString("Squadra");
                                // The team id comes from the "Info" key.
                                gsq.DettaglioRigaSquadraId = json.getString("Info");

                                gsq.DettaglioRigaPunti = json.getString("Punti");
                                gsq.DettaglioRigaGiocate = json.getString("Giocate");
                                gsq.DettaglioRigaVinte = json.getString("Vinte");
                                gsq.DettaglioRigaPareggiate =json.getString("Pareggiate");
                                gsq.DettaglioRigaPerse = json.getString("Perse");

                               // Every key read here must exist in each object. For example, a
                               // reply of ten objects whose seventh lacks "FattiG" yields the
                               // header plus six rows.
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
            // The list is made visible before the null check, so it is shown even when the request
            // or the parsing failed.
            SquadreView.setVisibility(View.VISIBLE);

            // A null list means parsing never started, so no adapter is attached and the freshly
            // inflated list stays without one.
            if (dettaglioList != null) {
                ClassificaAdapterClass adapter = new ClassificaAdapterClass(dettaglioList, context);
                SquadreView.setAdapter(adapter);
            }
        }
    }
}
