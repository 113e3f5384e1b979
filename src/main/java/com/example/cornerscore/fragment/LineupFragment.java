/*
 * Shows one lineup in a grid. The fragment keeps an id in its arguments, and each time its view is
 * created it starts a background task that sends that id as a GET parameter to a fixed server
 * script. The task turns the first object of the returned JSON array into one DettaglioLineup
 * holding 32 numbered value/text pairs plus the H1 to H12 and A1 to A12 strings. Back on the main
 * thread, it hands that one-item list to LineupAdapterClass for the grid. Any network, status or
 * parsing failure is only printed, so the grid then gets either an empty list or no adapter at
 * all.
 */
package com.example.cornerscore.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.adapter.LineupAdapterClass;
import com.example.cornerscore.classes.DettaglioLineup;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineupFragment extends Fragment {

    /**
     * Grid filled by the task in onPostExecute; it is assigned in onCreateView before the task
     * starts, so it is already set when the result arrives.
     */
    GridView LineupView;

    private static final String TAG = "Dettaglio eventi:";

    private AdView mAdView;

    /**
     * Copied from the arguments in onCreateView and read by the background task as the request's
     * id parameter.
     */
    String id;
    String ServerURL = "http://scores-app.example/app/buffer_lineup.php";

    /**
     * Lets the system create the fragment again; onCreateView still expects an "id" argument,
     * which the one-argument constructor supplies.
     */
    public LineupFragment() {
    }

    /**
     * The id is kept in the fragment's arguments, so a fragment that the system recreates keeps it.
     */
    public LineupFragment (String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The id is read back from the arguments on each view creation rather than kept from the
        // constructor, so it is still there after the fragment is created again.
        Bundle args = getArguments();
        id = args.getString("id");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_lineup_generale, container, false);

        LineupView = view.findViewById(R.id.gridLineup);

        // A new task starts every time the view is created, so each new view sends its own
        // request; the context comes from the parent container and is later passed to the adapter.
        GetHttpResponse AsyncTaskOBJ = new GetHttpResponse(container.getContext());
        AsyncTaskOBJ.execute();

        return view;
    }

    /**
     * Does the HTTP request and JSON parsing on a background thread, then builds the grid's
     * adapter on the main thread; it reads the enclosing fragment's id, ServerURL and LineupView.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        String ResultHolder;
        /**
         * Stays null unless a 200 response with a body arrives; it is set to a new list just
         * before parsing, so from then on it is non-null even if parsing fails, and onPostExecute
         * tells these cases apart with its null check.
         */
        List<DettaglioLineup> dettaglioLineup;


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

            // The URL and id are read here on the background thread; both were fixed before
            // execute() was called.
            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            httpServicesClass.AddParam("id", id);
            Log.v(TAG, ""+ServerURL);

            try {
                httpServicesClass.ExecuteGetRequest();

                // Any status other than 200 skips parsing and leaves dettaglioLineup null.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();
                    if (ResultHolder != null){

                        JSONArray jsonArray = null;

                        try {
                            // The body must be a JSON array; any other text throws JSONException,
                            // which is caught below.
                            jsonArray = new JSONArray(ResultHolder);
                            dettaglioLineup = new ArrayList<>();

                            // Only the first element of the response holds the lineup
                            for (int i = 0; i < 1; i++) {

                                // Every key read below is required: getString throws JSONException
                                // for a missing key, which abandons this model before it is added,
                                // so the list stays empty.
                                DettaglioLineup model = new DettaglioLineup();
                                JSONObject json_data = jsonArray.getJSONObject(i);

                                // Slots 1 to 32 each have a value under the bare number and a
                                // label under the number plus "_text"; they are read here in
                                // blocks of sixteen.
                                model.Maglia_1 = json_data.getString("1");
                                model.Maglia_2 = json_data.getString("2");
                                model.Maglia_3 = json_data.getString("3");
                                model.Maglia_4 = json_data.getString("4");
                                model.Maglia_5 = json_data.getString("5");
                                model.Maglia_6 = json_data.getString("6");
                                model.Maglia_7 = json_data.getString("7");
                                model.Maglia_8 = json_data.getString("8");
                                model.Maglia_9 = json_data.getString("9");
                                model.Maglia_10 = json_data.getString("10");
                                model.Maglia_11 = json_data.getString("11");
                                model.Maglia_12 = json_data.getString("12");
                                model.Maglia_13 = json_data.getString("13");
                                model.Maglia_14 = json_data.getString("14");
                                model.Maglia_15 = json_data.getString("15");
                                model.Maglia_16 = json_data.getString("16");
                                model.Maglia_1_text = json_data.getString("1_text");
                                model.Maglia_2_text = json_data.getString("2_text");
                                model.Maglia_3_text = json_data.getString("3_text");
                                model.Maglia_4_text = json_data.getString("4_text");
                                model.Maglia_5_text = json_data.getString("5_text");
                                model.Maglia_6_text = json_data.getString("6_text");
                                model.Maglia_7_text = json_data.getString("7_text");
                                model.Maglia_8_text = json_data.getString("8_text");
                                model.Maglia_9_text = json_data.getString("9_text");
                                model.Maglia_10_text = json_data.getString("10_text");
                                model.Maglia_11_text = json_data.getString("11_text");
                                model.Maglia_12_text = json_data.getString("12_text");
                                model.Maglia_13_text = json_data.getString("13_text");
                                model.Maglia_14_text = json_data.getString("14_text");
                                model.Maglia_15_text = json_data.getString("15_text");
                                model.Maglia_16_text = json_data.getString("16_text");
                                model.Maglia_17 = json_data.getString("17");
                                model.Maglia_18 = json_data.getString("18");
                                model.Maglia_19 = json_data.getString("19");
                                model.Maglia_20 = json_data.getString("20");
                                model.Maglia_21 = json_data.getString("21");
                                model.Maglia_22 = json_data.getString("22");
                                model.Maglia_23 = json_data.getString("23");
                                model.Maglia_24 = json_data.getString("24");
                                model.Maglia_25 = json_data.getString("25");
                                model.Maglia_26 = json_data.getString("26");
                                model.Maglia_27 = json_data.getString("27");
                                model.Maglia_28 = json_data.getString("28");
                                model.Maglia_29 = json_data.getString("29");
                                model.Maglia_30 = json_data.getString("30");
                                model.Maglia_31 = json_data.getString("31");
                                model.Maglia_32 = json_data.getString("32");
                                model.Maglia_17_text = json_data.getString("17_text");
                                model.Maglia_18_text = json_data.getString("18_text");
                                model.Maglia_19_text = json_data.getString("19_text");
                                model.Maglia_20_text = json_data.getString("20_text");
                                model.Maglia_21_text = json_data.getString("21_text");
                                model.Maglia_22_text = json_data.getString("22_text");
                                model.Maglia_23_text = json_data.getString("23_text");
                                model.Maglia_24_text = json_data.getString("24_text");
                                model.Maglia_25_text = json_data.getString("25_text");
                                model.Maglia_26_text = json_data.getString("26_text");
                                model.Maglia_27_text = json_data.getString("27_text");
                                model.Maglia_28_text = json_data.getString("28_text");
                                model.Maglia_29_text = json_data.getString("29_text");
                                model.Maglia_30_text = json_data.getString("30_text");
                                model.Maglia_31_text = json_data.getString("31_text");
                                model.Maglia_32_text = json_data.getString("32_text");

                                // The twelve H keys and twelve A keys follow the same rule as the
                                // numbered slots: each must be present.
                                model.H1 = json_data.getString("H1");
                                model.H2 = json_data.getString("H2");
                                model.H3 = json_data.getString("H3");
                                model.H4 = json_data.getString("H4");
                                model.H5 = json_data.getString("H5");
                                model.H6 = json_data.getString("H6");
                                model.H7 = json_data.getString("H7");
                                model.H8 = json_data.getString("H8");
                                model.H9 = json_data.getString("H9");
                                model.H10 = json_data.getString("H10");
                                model.H11 = json_data.getString("H11");
                                model.H12 = json_data.getString("H12");

                                model.A1 = json_data.getString("A1");
                                model.A2 = json_data.getString("A2");
                                model.A3 = json_data.getString("A3");
                                model.A4 = json_data.getString("A4");
                                model.A5 = json_data.getString("A5");
                                model.A6 = json_data.getString("A6");
                                model.A7 = json_data.getString("A7");
                                model.A8 = json_data.getString("A8");
                                model.A9 = json_data.getString("A9");
                                model.A10 = json_data.getString("A10");
                                model.A11 = json_data.getString("A11");
                                model.A12 = json_data.getString("A12");

                                // At most one model is added. For "[{...},{...}]" the list has
                                // size 1 and the second object is ignored; for "[]"
                                // getJSONObject(0) throws, and the list stays empty.
                                dettaglioLineup.add(model);
                            }

                        } catch (JSONException e) {
                            // A parse failure keeps whatever was added so far, which here is
                            // either nothing or the single model.
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Catches network and other failures from the request; if one happens before the
                // list is created, dettaglioLineup stays null.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread after doInBackground. With null the grid keeps its current
            // adapter, which is none on a fresh view; with an empty list it gets an adapter that
            // has no items.
            if(dettaglioLineup!= null) {

                // The adapter receives the list and the context that was passed to the task.
                LineupAdapterClass lineupAdapterClass = new LineupAdapterClass(dettaglioLineup, context);
                LineupView.setAdapter(lineupAdapterClass);
            }
        }
    }
}
