/*
 * Robolectric tests of MainActivity's own behaviour: which fragment each bottom tab shows, the
 * storage permission flow under request code 114, the ad network setup and redirect read from
 * AdsConfig, the back-press dialog, and the in-app update snackbar. Tests set static state before
 * start(): AdsConfig fields, MainActivity.storageDirectory and AppUpdateManager.installStatus.
 * MainActivity reads these while it is set up. The permission test fakes the framework's answer
 * with answer(), which must clear Activity's pending-request flag before delivering the result.
 */
package com.pelbevio.alienpdfreader.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import config.AdsConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import ui.fragments.FavoritesFragment;
import ui.fragments.HomeFragment;
import ui.fragments.PdfDownloadFragment;
import ui.fragments.SavedPdfFragment;

public class MainActivityTest extends AppTest {

    /**
     * Runs create, start and resume through setup() and returns the resumed activity.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mainShowsHomeSwitchesTabsAndOpensSearch() {
        offline();
        MainActivity main = start();
        assertEquals(HomeFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragMain).getClass());
        // reviewInfo is filled during startup even when offline.
        assertNotNull(main.reviewInfo);
        assertEquals(FavoritesFragment.class, showTab(main, R.id.menu_category).getClass());
        assertEquals(PdfDownloadFragment.class, showTab(main, R.id.menu_down).getClass());
        assertEquals(SavedPdfFragment.class, showTab(main, R.id.menu_fav).getClass());
        assertEquals(HomeFragment.class, showTab(main, R.id.menu_recent).getClass());

        // Called with a null view; the test shows the search activity still starts.
        main.OPENSEARCH(null);
        assertEquals(FindPdfActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storagePermissionIsAskedAgainOnlyWhileTheSystemWouldShowItAndGrantedSetsTheFolder() {
        offline();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first storage request is made during setup, under code 114.
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        assertEquals(114, first.requestCode);

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the rationale flag true, the system would show the dialog again, so a denial makes
        // the activity ask once more; hence the new request object.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], true);
        answer(main, permissions, PackageManager.PERMISSION_DENIED);
        assertNotSame(first, shadowOf(main).getLastRequestedPermission());
        assertEquals(114, shadowOf(main).getLastRequestedPermission().requestCode);

        // Recreated while that request is pending, the new screen's request is cut short at once.
        main = controller.recreate().get();
        // With the rationale flag now false, a denial leads to no new request, so the last request
        // stays the same object.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], false);
        ShadowActivity.PermissionsRequest last = shadowOf(main).getLastRequestedPermission();
        answer(main, permissions, PackageManager.PERMISSION_DENIED);
        assertSame(last, shadowOf(main).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // Cleared so the granted result has to set it; the check then finds a created directory
        // named after app_name.
        MainActivity.storageDirectory = null;
        answer(main, permissions, PackageManager.PERMISSION_GRANTED);
        assertEquals(main.getString(R.string.app_name), MainActivity.storageDirectory.getName());
        assertTrue(MainActivity.storageDirectory.isDirectory());
    }

    /** Answers the pending request as the framework does: the request ends, then the result arrives. */
    private static void answer(MainActivity main, String[] permissions, int result) {
        // Activity ignores a new requestPermissions while this private flag is set and answers it
        // at once with empty arrays. Clearing the flag first lets a re-request made inside the
        // result be recorded, as in the framework.
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false);
        // Must use 114, the code the activity requests with, or the result is not matched.
        main.onRequestPermissionsResult(114, permissions, new int[]{result});
    }

    @Test
    public void selectedNetworkGetsItsConsentAndLoaderAndRedirectLeaves() {
        offline();
        // ADMOB as main and FACEBOOK as backup. The logged line must then carry both unit ids and
        // the backup's name.
        AdsConfig.selectAds = "ADMOB";
        AdsConfig.selectBackupAds = "FACEBOOK";
        AdsConfig.mainInterstitialId = "main-unit";
        AdsConfig.backupInterstitialId = "backup-unit";
        start();
        assertTrue(logged("UMP", "under age true"));
        assertTrue(logged("ADMOB", "main-unit, backup FACEBOOK backup-unit"));

        // A redirect status of "1" makes start() open redirectUrl with ACTION_VIEW and finish the
        // activity.
        AdsConfig.redirectStatus = "1";
        AdsConfig.redirectUrl = "https://example.org/new-app";
        MainActivity main = start();
        Intent redirect = nextStarted();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals("https://example.org/new-app", redirect.getDataString());
        assertTrue(main.isFinishing());
    }

    /**
     * True if any log entry under the tag contains the text.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void backOpensRateShareExit() {
        offline();
        MainActivity main = start();
        // Each back press shows the same dialog. Positive opens the store page ending in "?id="
        // plus the package name, negative shares that link, and neutral starts nothing and leaves
        // the activity open.
        main.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("?id=" + main.getPackageName()));

        main.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + main.getPackageName()));

        main.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertNull(nextStarted());
        assertFalse(main.isFinishing());
    }

    @Test
    public void updateSnackbarShowsOnlyForADownloadedUpdateAndRestartCompletesIt() {
        offline();
        // Status 2 at startup, and the same status through installListener, must show no snackbar.
        AppUpdateManager.installStatus = 2;
        MainActivity main = start();
        main.installListener.onStateUpdate(new InstallState(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.findViewById(com.google.android.material.R.id.snackbar_text));

        // Status 11 at startup shows the snackbar after one idle of the main looper.
        AppUpdateManager.installStatus = 11;
        main = start();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", text.getText().toString());
        View restart = main.findViewById(com.google.android.material.R.id.snackbar_action);
        restart.performClick();
        // The test reads completion of the update as the status having gone back to 0 after the
        // restart tap.
        assertEquals(0, AppUpdateManager.installStatus);
    }
}
