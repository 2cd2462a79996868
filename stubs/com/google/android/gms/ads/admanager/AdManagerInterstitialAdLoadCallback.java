// Stand-in for the Google Ad Manager load callback: no ad loads, so it is never called.
package com.google.android.gms.ads.admanager;

public abstract class AdManagerInterstitialAdLoadCallback {
}
