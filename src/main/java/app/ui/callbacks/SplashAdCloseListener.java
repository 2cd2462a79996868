/*
 * Called when the splash screen's open ad is closed. It moves on by calling the splash activity's
 * openMain.
 */
package app.ui.callbacks;

import com.aliendroid.alienads.AlienOpenAds;
import com.pelbevio.alienpdfreader.Ui.SplashActivity;

public final class SplashAdCloseListener implements AlienOpenAds.OnAdClosedListener {

    public final SplashActivity activity;

    public SplashAdCloseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.openMain();
    }
}
