/*
 * Robolectric tests of SplashActivity, the screen that reads the catalogue and then opens
 * MainActivity. launch() builds the splash, polls until it is finishing and asserts that
 * MainActivity was started. Online, the ads entry of the catalogue is copied into the static
 * AdsConfig fields; an empty catalogue or a failed request still ends in MainActivity, the failure
 * with a toast starting "Error". Offline, a dialog offers the bundled books or exit.
 */
package com.pelbevio.alienpdfreader.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import config.AdsConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    /**
     * Polls because the splash finishes only after the catalogue answer and the open-ad callback.
     */
    private SplashActivity launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        return splash;
    }

    @Test
    public void launchCopiesTheAdsEntryAndOpensMainThroughTheOpenAd() throws Exception {
        serve(0);
        launch();
        // The catalogue's switch_open_ads is "1": main opens from the open ad's close callback.
        assertEquals("ADMOB", AdsConfig.selectAds);
        assertEquals("APPLOVIN-M", AdsConfig.selectBackupAds);
        assertEquals("admob-interstitial", AdsConfig.mainInterstitialId);
        assertEquals("max-interstitial", AdsConfig.backupInterstitialId);
        assertEquals("admob-extra-5", AdsConfig.admobExtraId5);
        // The catalogue's interval arrives parsed into the int 3.
        assertEquals(3, AdsConfig.intervalInterstitial);
        assertEquals("0", AdsConfig.redirectStatus);
    }

    @Test
    public void missingAdsOrAFailedRequestStillOpensMain() throws Exception {
        serve(0);
        // A catalogue with an empty Data array has no ads entry, yet main still opens.
        serveBody("alien_pdf.json", "{\"Data\": []}");
        launch();

        // The second launch asks an unserved path, so the request fails.
        AdsConfig.dataUrl = base + "/missing.json";
        launch();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void offlineDialogOpensTheBundledBooksOrExits() {
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Positive finishes the splash and opens main with the bundled books. On the second
        // splash, negative finishes it and starts nothing.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
