// Stand-in for the ad library's app-open ad: no ad is shown, so it reports the ad closed at once.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AlienOpenAds {
    /** The open ad's unit id. */
    public static String b;

    /** Called when the open ad closes. */
    public interface b_2 {
        void a();
    }

    public static final class a_2 {
        public static void c(Activity activity, b_2 listener) {
            Log.d("OpenAds", "show open ad " + b);
            listener.a();
        }
    }
}
