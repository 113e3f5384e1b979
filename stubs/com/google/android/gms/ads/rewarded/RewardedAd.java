// Stand-in for Google Mobile Ads' rewarded video (not served here): there is no ad server, so every
// load reports no ad through onAdFailedToLoad, on the main thread as the real one does.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Never delivers an ad, unlike the real class.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("no ad server")));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
