// Stand-in for the AppLovin privacy flags: the flag is logged.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {
    public static void setIsAgeRestrictedUser(boolean ageRestricted, Context context) {
        Log.d("AppLovin", "age restricted " + ageRestricted);
    }
}
