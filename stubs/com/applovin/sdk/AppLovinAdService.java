// Stand-in for the AppLovin ad service: no ad is loaded; the request is logged.
package com.applovin.sdk;

import android.util.Log;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.d("APPLOVIN-D", "load " + size.name);
    }
}
