// Stand-in for the ad library's interstitial preloaders: no ad is loaded; each loader logs the
// network and unit ids.
package interstitial;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Every loader passes to load, which writes one line under the network's tag; the activity and
 * AdMob extra ids are ignored, and StartApp logs an empty main id.
 */
public class InterstitialAds {
    public static AppLovinInterstitialAd appLovinInterstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public static StartAppAd startAppAd;

    private static void load(String network, String backupAds, String mainId, String backupId) {
        Log.d(network, "load interstitial " + mainId + ", backup " + backupAds + " " + backupId);
    }

    public static void loadGoogleAds(Activity activity, String backupAds, String mainId, String backupId) {
        load("GOOGLE-ADS", backupAds, mainId, backupId);
    }

    public static void loadAlienVideo(Activity activity, String backupAds, String mainId, String backupId) {
        load("ALIEN-V", backupAds, mainId, backupId);
    }

    public static void loadIronSource(Activity activity, String backupAds, String mainId, String backupId) {
        load("IRON", backupAds, mainId, backupId);
    }

    public static void loadAppLovin(Activity activity, String backupAds, String mainId, String backupId) {
        load("APPLOVIN-D", backupAds, mainId, backupId);
    }

    public static void loadAppLovinMax(Activity activity, String backupAds, String mainId, String backupId) {
        load("APPLOVIN-M", backupAds, mainId, backupId);
    }

    public static void loadAdmob(Activity activity, String backupAds, String mainId, String backupId,
                                 String extraId1, String extraId2, String extraId3, String extraId4, String extraId5) {
        load("ADMOB", backupAds, mainId, backupId);
    }

    public static void loadFacebook(Activity activity, String backupAds, String mainId, String backupId) {
        load("FACEBOOK", backupAds, mainId, backupId);
    }

    public static void loadStartApp(Activity activity, String backupAds, String backupId) {
        load("STARTAPP", backupAds, "", backupId);
    }
}
