// Stand-in for the AppLovin ad sizes.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTERSTITIAL");

    public final String name;

    private AppLovinAdSize(String name) {
        this.name = name;
    }
}
