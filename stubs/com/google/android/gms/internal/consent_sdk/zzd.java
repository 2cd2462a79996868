// Stand-in for the consent SDK's entry point: a(context).b() hands out the consent state.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class zzd {
    private static final ConsentInformation information = new ConsentInformation();

    public static zzd a(Context context) {
        return new zzd();
    }

    public ConsentInformation b() {
        return information;
    }
}
