/*
 * Loads a league table and shows it in a ListView. onCreateView reads the id, name and flag from
 * the fragment arguments, finds the list view and starts GetHttpResponse at once. The task sends
 * the id to the table endpoint in the background and turns the returned JSON array into
 * DettaglioRigaClassifica rows behind a fixed header row. On the main thread it then shows the
 * list through ClassificaAdapterClass.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableFragment extends Fragment {

    public TableFragment() {
    }

    /**
     * The values go into the arguments Bundle, which onCreateView reads; with the empty
     * constructor and no arguments set, getArguments() returns null there.
     */
    public TableFragment(String id, String name, String flag){
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("flag", flag);
        setArguments(args);
    }

    /**
     * Filled in onCreateView; GetHttpResponse reads id from here when it runs.
     */
    String id;
    String name;
    String flag;
    String ServerURL = "http://matchdata.example/app/load_classifica_lega.php";
    ListView SquadreView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)

    {
        Bundle args = getArguments();
        id = args.getString("id");
        name = args.getString("name");
        flag = args.getString("flag");
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_table, container, false);

        // Looked up before the task starts because onPostExecute writes to it.
        SquadreView = v.findViewById(R.id.listviewClassifica);
        new GetHttpResponse(container.getContext()).execute();

        return v;
    }

    /**
     * Passes its result through the dettaglioList field; doInBackground always returns null.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void> {
        public Context context;
        String ResultHolder;
        List<DettaglioRigaClassifica> dettaglioList;

        public GetHttpResponse(Context context)
        {
            this.context = context;

        }

        @Override
        protected void onPreExecute(){

            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);

            httpServicesClass.AddParam("id",id);

            Log.v("TABLE", ServerURL);

            try
            {
                httpServicesClass.ExecuteGetRequest();

                // On any other response code dettaglioList stays null, and onPostExecute only
                // makes the list visible.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if(ResultHolder != null)
                    {
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(ResultHolder);
                            JSONObject jsonObject;
                            DettaglioRigaClassifica dettaglio;
                            dettaglioList = new ArrayList<DettaglioRigaClassifica>();

                            // Header row
                            dettaglio = new DettaglioRigaClassifica();

                            dettaglio.DettaglioRigaPosizione = "#";
                            dettaglio.DettaglioRigaSquadraIMG = "http://matchdata.example/media/events/info.png";
                            dettaglio.DettaglioRigaSquadra = "TEAM";
                            dettaglio.DettaglioRigaSquadraId = "0";
                            dettaglio.DettaglioRigaPunti = "P";
                            dettaglio.DettaglioRigaGiocate = "M";
                            dettaglio.DettaglioRigaVinte = "W";
                            dettaglio.DettaglioRigaPareggiate = "D";
                            dettaglio.DettaglioRigaPerse = "L";
                            dettaglio.DettaglioRigaFatti = "S";
                            dettaglio.DettaglioRigaSubiti = "C";
                            dettaglioList.add(dettaglio);



                            // One row per array element after the header: three teams give four
                            // rows. If an element lacks a key, getString throws, the loop stops
                            // and the list keeps the header and the rows read so far.
                            for(int i=0; i<jsonArray.length(); i++){

                                dettaglio = new DettaglioRigaClassifica();
                                jsonObject = jsonArray.getJSONObject(i);

                                dettaglio.DettaglioRigaPosizione = jsonObject.getString("Pos");
                                dettaglio.DettaglioRigaSquadraIMG = jsonObject.getString("IMG");
                                dettaglio.DettaglioRigaSquadra = jsonObject.getString("Squadra");
                                dettaglio.DettaglioRigaSquadraId = jsonObject.getString("Info");
                                dettaglio.DettaglioRigaPunti = jsonObject.getString("Punti");
                                dettaglio.DettaglioRigaGiocate = jsonObject.getString("Giocate");
                                dettaglio.DettaglioRigaVinte = jsonObject.getString("Vinte");
                                dettaglio.DettaglioRigaPareggiate = jsonObject.getString("Pareggiate");
                                dettaglio.DettaglioRigaPerse = jsonObject.getString("Perse");
                                dettaglio.DettaglioRigaFatti = jsonObject.getString("FattiG");
                                dettaglio.DettaglioRigaSubiti = jsonObject.getString("SubitiG");

                                dettaglioList.add(dettaglio);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread; the list is shown even when nothing was loaded, and an
            // adapter is set only when a list was built.
            SquadreView.setVisibility(View.VISIBLE);

            if(dettaglioList != null){
                ClassificaAdapterClass dettaglioAdapt = new ClassificaAdapterClass(dettaglioList, context);


                SquadreView.setAdapter(dettaglioAdapt);
            }

        }
    }
}
