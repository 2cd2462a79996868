// Stand-in for the ad library's video-ad listener: no video ad plays, so it is never called.
package interstitial;

public class AlienVideoListener {
}
