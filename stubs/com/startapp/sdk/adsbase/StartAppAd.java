// Stand-in for the StartApp interstitial: no ad is loaded; the request is logged.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        Log.d("STARTAPP", "load interstitial");
    }
}
