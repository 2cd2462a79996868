// Stand-in for the ad library's load callback: the stand-in networks never load an ad, so it is
// never called.
package interstitial;

public class AdmobInterstitialCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
}
