// Stand-in for the AppLovin load callback: no ad loads, so it is never called.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
