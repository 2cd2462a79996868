// Stand-in for the ad library's helper: no ad is shown; each call logs the network and unit id.
package helpers;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import config.AdsConfig;

public class AdsHelper {
    public static void initialize(Activity activity) {
        Log.d(AdsConfig.selectAds, "initialize " + AdsConfig.initializeSdk);
    }

    public static void initializeAds(Activity activity) {
        Log.d(AdsConfig.selectAds, "initialize ads " + AdsConfig.initializeSdk);
    }

    public static void showBanner(Activity activity, View layout) {
        Log.d(AdsConfig.selectAds, "banner " + AdsConfig.mainAdsBanner);
    }

    public static void showInterstitial(Activity activity, int interval) {
        Log.d(AdsConfig.selectAds, "show interstitial " + AdsConfig.mainInterstitialId);
    }
}
