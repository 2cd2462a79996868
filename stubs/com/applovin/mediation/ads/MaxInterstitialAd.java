// Stand-in for the AppLovin MAX interstitial: no ad is loaded; the request is logged.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

public class MaxInterstitialAd {
    public final String unitId;

    public MaxInterstitialAd(String unitId, Activity activity) {
        this.unitId = unitId;
    }

    public void loadAd() {
        Log.d("APPLOVIN-M", "load interstitial " + unitId);
    }
}
