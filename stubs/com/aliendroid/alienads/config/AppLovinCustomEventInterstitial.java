// Stand-in for the ad library's AppLovin adapter class, which only names the extras' target.
package com.aliendroid.alienads.config;

public class AppLovinCustomEventInterstitial {
}
