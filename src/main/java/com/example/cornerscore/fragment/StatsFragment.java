/*
 * Shows one match's pre-match stats behind a rewarded video ad. onCreateView reads the match id
 * and date from the fragment arguments, inflates the layout and asks in a dialog whether to watch
 * an ad. On Yes it loads a rewarded ad; either a failed load or an earned reward finds the list
 * view and starts GetHttpResponse. That task sends the id and date to the stats endpoint in the
 * background, builds one StatsPartita from the first element of the returned JSON array, and on
 * the main thread shows the list through StatsAdapterClass. The task reads the fragment's id,
 * strDate, ServerURL and StatsListView fields, so StatsListView must be set before execute is
 * called.
 */
package com.example.cornerscore.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cornerscore.R;
import com.example.cornerscore.adapter.StatsAdapterClass;
import com.example.cornerscore.classes.StatsPartita;
import com.example.cornerscore.utils.HttpServicesClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsFragment extends Fragment {

    public StatsFragment() {
    }

    /**
     * The values go into the arguments Bundle rather than fields, and onCreateView reads them back
     * from there.
     */
    public StatsFragment(String id, String strDate, String strDateText){
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("strDate", strDate);
        args.putString("strDateText", strDateText);
        setArguments(args);
    }


    /**
     * Filled from the arguments in onCreateView; GetHttpResponse sends id and strDate with the
     * request.
     */
    String id;
    String strDate;
    String strDateText;
    String ServerURL = "http://matchdata.example/app/stats_gara.php";
    /**
     * Stays null until one of the ad callbacks looks it up; GetHttpResponse.onPostExecute
     * dereferences it, so each callback assigns it just before starting the task.
     */
    ListView StatsListView;

    /**
     * Holds the loaded ad between onAdLoaded and its show call; set to null when loading fails.
     */
    private RewardedAd mRewardedAd;
    private final String TAG = "MainActivity";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)

    {
        // Needs the Bundle set by the argument constructor: with the empty constructor and no
        // arguments set, getArguments() returns null here.
        Bundle args = getArguments();
        id = args.getString("id");
        strDate = args.getString("strDate");
        strDateText = args.getString("strDateText");
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_stats, container, false);

        // The dialog is built and shown on every onCreateView, and nothing is fetched until the
        // user answers Yes.
        final AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

        alert.setTitle("See video ads and show pre-match stats:");
        alert.setMessage("Before to show match stats you'll see a short video ads. Do you want to continue?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Inside this listener the int id parameter hides the fragment's id field, but
                    // GetHttpResponse belongs to the fragment and still reads the field.
                    public void onClick(DialogInterface dialog, int id) {

                        // Load an ad.
                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Loading is asynchronous: one of the two callbacks below runs later,
                        // possibly well after the dialog has closed.
                        RewardedAd.load(getContext(),"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                                adRequest, new RewardedAdLoadCallback(){
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // A failed load still fetches the stats, so the list can
                                        // be filled even when no ad is available.
                                        Log.d(TAG, loadAdError.toString());
                                        mRewardedAd = null;

                                        StatsListView = v.findViewById(R.id.listview_stats);
                                        new GetHttpResponse(container.getContext()).execute();

                                    }

                                    @Override
                                    public void onAdLoaded(RewardedAd rewardedAd) {
                                        mRewardedAd = rewardedAd;
                                        Log.d(TAG, "Ad was loaded.");

                                        // The dialog may have been answered long before the load
                                        // finished: a screen left since then shows no ad.
                                        if (getActivity() == null) return;
                                        // Stats are fetched here only from onUserEarnedReward; if
                                        // the ad is closed before the reward is granted, no
                                        // request is made.
                                        mRewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                Log.d(TAG, "The user earned the reward.");
                                                int rewardAmount = rewardItem.getAmount();
                                                String rewardType = rewardItem.getType();

                                                // Same two steps as the failure path, in the same
                                                // order, because onPostExecute uses StatsListView.
                                                StatsListView = v.findViewById(R.id.listview_stats);
                                                new GetHttpResponse(container.getContext()).execute();
                                            }
                                        });
                                    }
                                });
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // Declining only closes the dialog: no ad is loaded and no stats are fetched.
                    public void onClick(DialogInterface dialog, int id) {


                    }
                });

        final AlertDialog alertDialog = alert.create();
        alertDialog.show();

        return v;
    }


    /**
     * Hands its parsed result to onPostExecute through the statsList field; doInBackground always
     * returns null.
     */
    class GetHttpResponse extends AsyncTask<Void, Void, Void> {
        public Context context;
        String ResultHolder;
        List<StatsPartita> statsList;

        public GetHttpResponse(Context context)
        {
            // The context comes from the container view and is used only to build the adapter.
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
            httpServicesClass.AddParam("date",strDate);

            try
            {
                httpServicesClass.ExecuteGetRequest();

                // On any other response code statsList stays null, so onPostExecute shows the list
                // but sets no adapter.
                if(httpServicesClass.getResponseCode() == 200)
                {
                    ResultHolder = httpServicesClass.getResponse();

                    if(ResultHolder != null)
                    {
                        JSONArray jsonArray = null;
                        try {
                            // If the body is not a JSON array this throws before statsList is
                            // created, so statsList stays null as with a non-200 response.
                            jsonArray = new JSONArray(ResultHolder);
                            JSONObject jsonObject;
                            StatsPartita statsParti;
                            statsList = new ArrayList<StatsPartita>();

                            // Only the first entry holds the match stats
                            statsParti = new StatsPartita();
                            // The list already exists here, so an empty array, where
                            // getJSONObject(0) throws, or a missing key leaves statsList empty
                            // rather than null, and the adapter gets zero rows. A body of [] gives
                            // an empty list; a body with two objects uses only the first.
                            jsonObject = jsonArray.getJSONObject(0);

                            // getInt and getString throw JSONException when a key is absent;
                            // getString turns numbers into their text, so all counts are kept as
                            // strings.
                            statsParti.StatsId = jsonObject.getInt("id");
                            statsParti.StatsData = jsonObject.getString("orario");
                            statsParti.StatsLegaFlag = jsonObject.getString("legaFlag");
                            statsParti.StatsLega = jsonObject.getString("legaName");
                            statsParti.StatsHomeNome = jsonObject.getString("home");
                            statsParti.StatsAwayNome = jsonObject.getString("away");
                            statsParti.StatsHomeFlag = jsonObject.getString("homeFlag");
                            statsParti.StatsAwayFlag = jsonObject.getString("awayFlag");
                            statsParti.StatsHomeTotGol = jsonObject.getString("homeTotGol");
                            statsParti.StatsAwayTotGol = jsonObject.getString("awayTotGol");

                            statsParti.StatsHomeCasaGol = jsonObject.getString("homeCasaGol");
                            statsParti.StatsAwayFuoriGol = jsonObject.getString("awayFuoriGol");

                            statsParti.StatsHomeFattiTotGol = jsonObject.getString("homeFattiTotGol");
                            statsParti.StatsAwayFattiTotGol = jsonObject.getString("awayFattiTotGol");

                            statsParti.StatsHomeFattiCasaGol = jsonObject.getString("homeFattiCasaGol");
                            statsParti.StatsAwayFattiFuoriGol = jsonObject.getString("awayFattiFuoriGol");

                            statsParti.StatsHomeConcessiTotGol = jsonObject.getString("homeConcessiTotGol");
                            statsParti.StatsAwayConcessiTotGol = jsonObject.getString("awayConcessiTotGol");

                            statsParti.StatsHomeConcessiCasaGol = jsonObject.getString("homeConcessiCasaGol");
                            statsParti.StatsAwayConcessiFuoriGol = jsonObject.getString("awayConcessiFuoriGol");


                            statsParti.StatsHomeTotCorner = jsonObject.getString("homeTotCorner");
                            statsParti.StatsAwayTotCorner = jsonObject.getString("awayTotCorner");

                            statsParti.StatsHomeCasaCorner = jsonObject.getString("homeCasaCorner");
                            statsParti.StatsAwayFuoriCorner = jsonObject.getString("awayFuoriCorner");

                            statsParti.StatsHomeFattiTotCorner = jsonObject.getString("homeFattiTotCorner");
                            statsParti.StatsAwayFattiTotCorner = jsonObject.getString("awayFattiTotCorner");

                            statsParti.StatsHomeFattiCasaCorner = jsonObject.getString("homeFattiCasaCorner");
                            statsParti.StatsAwayFattiFuoriCorner = jsonObject.getString("awayFattiFuoriCorner");

                            statsParti.StatsHomeConcessiTotCorner = jsonObject.getString("homeConcessiTotCorner");
                            statsParti.StatsAwayConcessiTotCorner = jsonObject.getString("awayConcessiTotCorner");

                            statsParti.StatsHomeConcessiCasaCorner = jsonObject.getString("homeConcessiCasaCorner");
                            statsParti.StatsAwayConcessiFuoriCorner = jsonObject.getString("awayConcessiFuoriCorner");

                            // Added only after every field was read, so the list never holds a
                            // half-filled entry.
                            statsList.add(statsParti);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
            catch (Exception e)
            {
                // Any other exception from the request is only printed, leaving statsList as it
                // was.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread after doInBackground; the list is made visible even when no
            // data arrived.
            StatsListView.setVisibility(View.VISIBLE);

            if(statsList != null){
                StatsAdapterClass statsAdapt = new StatsAdapterClass(statsList, context);

                StatsListView.setAdapter(statsAdapt);
            }

        }
    }
}
