// Stand-in for the AdMob load callback: no ad loads, so it is never called.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
}
