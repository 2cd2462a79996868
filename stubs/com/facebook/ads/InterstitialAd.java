// Stand-in for the Facebook Audience Network interstitial: no ad is loaded; the request is logged.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.d("FACEBOOK", "load interstitial " + placementId);
    }
}
