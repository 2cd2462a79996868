// Stand-in for the ad library's video ads: no video is loaded or shown; each call is logged.
package alienvideo;

import android.app.Activity;
import android.util.Log;

import interstitial.AlienVideoListener;

public class AlienVideoAds {
    public static AlienVideoListener listener;

    public static void show(Activity activity, String unitId) {
        Log.d("ALIEN-V", "show video " + unitId);
    }

    public static void loadInterstitial(Activity activity, String unitId) {
        Log.d("ALIEN-V", "load interstitial " + unitId);
    }
}
