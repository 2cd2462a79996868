// Stand-in for the StartApp SDK: the consent is logged.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void setUserConsent(Context context, String type, long timestamp, boolean consent) {
        Log.d("STARTAPP", "consent " + type + " " + consent);
    }
}
