// Stand-in for the Google Ad Manager interstitial: no ad is loaded; the request is logged.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.Log;

public class AdManagerInterstitialAd {
    public static void load(Context context, String unitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        Log.d("GOOGLE-ADS", "load interstitial " + unitId);
    }
}
