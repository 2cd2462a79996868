// Stand-in for the ad library's app-open ad: no ad is shown, so it reports the ad closed at once.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AlienOpenAds {
    public static String adUnitId;

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public static void showAd(Activity activity, OnAdClosedListener listener) {
        Log.d("OpenAds", "show open ad " + adUnitId);
        listener.onAdClosed();
    }
}
