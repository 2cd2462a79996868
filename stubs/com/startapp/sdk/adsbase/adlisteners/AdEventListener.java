// Stand-in for the StartApp load callback: no ad loads, so it is never called.
package com.startapp.sdk.adsbase.adlisteners;

public interface AdEventListener {
}
