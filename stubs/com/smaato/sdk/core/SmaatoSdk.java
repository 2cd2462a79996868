// Stand-in for the Smaato SDK: the flag is logged.
package com.smaato.sdk.core;

import android.util.Log;

public class SmaatoSdk {
    public static void setCoppa(boolean coppa) {
        Log.d("Smaato", "coppa " + coppa);
    }
}
