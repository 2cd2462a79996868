// Stand-in for the ad library's load callback: the stand-in networks never load an ad, so it is
// never called.
package interstitial;

public class AdManagerInterstitialCallback extends com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback {
}
