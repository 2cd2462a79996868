// Stand-in for the AdMob interstitial: no ad is loaded; the request is logged.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Log.d("ADMOB", "load interstitial " + unitId);
    }
}
