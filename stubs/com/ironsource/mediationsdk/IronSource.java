// Stand-in for the IronSource SDK: no ad is loaded; each call is logged.
package com.ironsource.mediationsdk;

import android.util.Log;

public class IronSource {
    public static void setConsent(boolean consent) {
        Log.d("IRON", "consent " + consent);
    }

    public static void setMetaData(String key, String value) {
        Log.d("IRON", key + " " + value);
    }

    public static boolean isInterstitialPlacementCapped(String placement) {
        Log.d("IRON", "placement " + placement);
        return false;
    }

    public static void loadInterstitial() {
        Log.d("IRON", "load interstitial");
    }
}
