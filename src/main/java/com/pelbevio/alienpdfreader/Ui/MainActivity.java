/*
 * Hosts the main screen: a bottom navigation bar swaps four fragments into fragMain, and
 * launch-time setup covers storage, ads, updates and review. onCreate builds the static
 * storageDirectory, asks for write permission through ensureStorageDirectory, may redirect to an
 * external URL and sets per-network privacy flags. It then initializes ads and a banner and
 * preloads interstitials chosen by AdsConfig.selectAds. After that it registers installListener
 * with the Play update manager, requests update info and a review flow, and shows HomeFragment.
 * The permission answer for request code 114 comes back through onRequestPermissionsResult, and
 * onDestroy unregisters the update listener.
 */
package com.pelbevio.alienpdfreader.Ui;

import config.AdsConfig;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aliendroid.alienads.config.AppLovinCustomEventInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.smaato.sdk.core.SmaatoSdk;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;

import alienvideo.AlienVideoAds;

import app.ui.callbacks.DismissClickListener;
import app.ui.callbacks.EmptyFailureListener;
import app.ui.callbacks.MainButtonClickListener;
import app.ui.callbacks.RateClickListener;
import app.ui.callbacks.ReviewRequestListener;
import app.ui.callbacks.ShareAppClickListener;
import app.ui.callbacks.UpdateInfoSuccessListener;

import ui.fragments.FavoritesFragment;
import ui.fragments.HomeFragment;
import ui.fragments.PdfDownloadFragment;
import ui.fragments.SavedPdfFragment;

import helpers.AdsHelper;

import interstitial.AdManagerInterstitialCallback;
import interstitial.AdmobInterstitialCallback;
import interstitial.AlienVideoListener;
import interstitial.AppLovinLoadListener;
import interstitial.ConsentFailureListener;
import interstitial.ConsentHolder;
import interstitial.ConsentSuccessListener;
import interstitial.InterstitialAds;
import interstitial.StartAppLoadListener;

import mediation.AlienMediation;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so the value is shared by every instance and outlives this activity.
     */
    public static String selectedList = "0";
    public static String selectedCategory = "";

    /**
     * Static, so any class can read the folder chosen here. It is set in onCreate,
     * ensureStorageDirectory and onRequestPermissionsResult by the same rule. On API 30 and above
     * it is Documents/<app_name>/ under public external storage; below 30 it is <app_name>/ at the
     * external storage root. For an app name of Books on API 30 that gives .../Documents/Books/.
     */
    public static File storageDirectory;

    /**
     * Assigned in onCreate and used by onDestroy to unregister, so onDestroy relies on onCreate
     * having run.
     */
    public AppUpdateManager appUpdateManager;

    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;

    /**
     * Reacts only to the DOWNLOADED status and ignores every other install state.
     */
    public InstallStateUpdatedListener installListener = new InstallStateUpdatedListener() {@Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED){
            Log.d("InstallDownloded", "InstallStatus sucsses");
            showUpdateSnackbar(MainActivity.this);
        }
    }};


    /**
     * Static and given the activity explicitly, so a callback that holds the activity can call it
     * too. The snackbar has no timeout: it stays until dismissed or until its RESTART action runs
     * MainButtonClickListener.
     */
    public static void showUpdateSnackbar(MainActivity activity) {
        // The snackbar is anchored to drawer_layout; Snackbar.make throws if no suitable parent
        // view is found.
        View view = activity.findViewById(R.id.drawer_layout);
        String message = "An update has just been downloaded.";
        String actionText = "RESTART";
        MainButtonClickListener listener = new MainButtonClickListener(activity);

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(actionText, listener);
        int color = activity.getResources().getColor(R.color.colorPrimary);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    /**
     * The public (View) signature fits an android:onClick handler declared in a layout.
     */
    public void OPENSEARCH (View view){
        Intent i = new Intent(MainActivity.this, FindPdfActivity.class);
        startActivity(i);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tap builds a fresh fragment instance, and the current one is replaced rather than
        // reused.
        switch (item.getItemId()){
            case R.id.menu_category :
                showFragment(new FavoritesFragment());
                break;
            case R.id.menu_down:
                showFragment(new PdfDownloadFragment());
                break;

            case R.id.menu_fav:
                showFragment(new SavedPdfFragment());
                break;

            case R.id.menu_recent:
                showFragment(new HomeFragment());
                break;
        }
        // Returning true marks the tapped item as selected, even for an id that no case matches.
        return true;
    }

    public void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment sits in fragMain. Without addToBackStack, Back cannot
        // return to it.
        transaction.replace(R.id.fragMain, fragment, null);
        // commit is asynchronous and throws IllegalStateException if called after the activity
        // state has been saved.
        transaction.commit();
    }

    /**
     * If write permission is missing, it only asks for it with request code 114; the folder is
     * then handled in onRequestPermissionsResult. If permission is already held, it shows an alien
     * video ad when alienVideoMode is "2" and then builds the folder.
     */
    public void ensureStorageDirectory() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    114);
        } else {
            if (AdsConfig.alienVideoMode.equals("2")){
                AlienVideoAds.show(this,
                        AdsConfig.alienVideoId);
            }

            if (Build.VERSION.SDK_INT >= 30) {
                storageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name) + "/");
            } else {
                storageDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
            }
            // mkdirs also creates any missing parent folders.
            if (!storageDirectory.exists()) storageDirectory.mkdirs();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17326 is examined; every other code goes only to the superclass.
        if (requestCode == 17326) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (resultCode != Activity.RESULT_OK) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", "" + resultCode);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    if (resultCode != Activity.RESULT_CANCELED) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                    }
                    break;

                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    if (resultCode != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    }
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back on its own never closes the activity and
        // always opens this dialog. The dialog is cancelable, so tapping outside it just closes
        // it.
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getString(R.string.exit_notif));
        builder.setMessage(getString(R.string.sure_exit));
        // Positive, negative and neutral buttons map to rate, share and exit, each with its own
        // listener.
        builder.setPositiveButton(getString(R.string.rate),new RateClickListener(this));
        builder.setNegativeButton(getString(R.string.share),new ShareAppClickListener(this));
        builder.setNeutralButton(getString(R.string.exit),new DismissClickListener()).create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // The folder is built here before any permission check. ensureStorageDirectory then
        // repeats the same path rule once permission is held.
        if (Build.VERSION.SDK_INT >= 30) {
            storageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name) + "/");
        } else {
            storageDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
        }

        if (!storageDirectory.exists()) storageDirectory.mkdirs();

        ensureStorageDirectory();


        // Every string returned by LibraryUtilsKt.b for this context is written to the log under
        // the tag Signature.
        String[] signatures = LibraryUtilsKt.b(this);
        for (String signature : signatures) {
            Log.e("Signature", signature);
        }

        // When redirectStatus is "1", the URL opens in whatever app handles ACTION_VIEW and the
        // activity is finished. finish only schedules the close, so the rest of onCreate still
        // runs, and a URL with no handler makes startActivity throw ActivityNotFoundException.
        if (AdsConfig.redirectStatus.equals("1")){
            String url = AdsConfig.redirectUrl;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            finish();
        }

        // Privacy flags are set per network before AdsHelper.initializeAds below, so the SDKs see
        // them at start. Each listed branch marks the user as a child or age-restricted; an
        // unlisted value sets nothing.
        switch (AdsConfig.selectAds){
            case "ALIEN-M":
                SmaatoSdk.setCoppa(true);
                break;

            case "APPLOVIN-D":
                AppLovinPrivacySettings.setIsAgeRestrictedUser( true, MainActivity.this );
                break;

            case "APPLOVIN-M":
                AppLovinPrivacySettings.setIsAgeRestrictedUser( true, MainActivity.this );
                break;

            case "STARTAPP":
                StartAppSDK.setUserConsent(MainActivity.this,
                        "pas",
                        System.currentTimeMillis(),
                        true);
                break;

            case "IRON":
                IronSource.setConsent( true );
                IronSource.setMetaData("do_not_sell", "false");
                IronSource.setMetaData("is_child_directed", String.valueOf(true));
                break;

            case "ADMOB":
                // The consent parameters and consent information go into ConsentHolder's static
                // fields, so code outside this method can reach them when the asynchronous answer
                // arrives.
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                builder.setTagForUnderAgeOfConsent(true);
                ConsentHolder.requestParameters = builder.build();
                (ConsentHolder.consentInformation = UserMessagingPlatform.getConsentInformation(this))
                        .requestConsentInfoUpdate(this, ConsentHolder.requestParameters, new ConsentSuccessListener(this), new ConsentFailureListener());
                break;
        }

        AdsHelper.initializeAds(this);
        AdsHelper.showBanner(this, findViewById(R.id.layAds));

        // Preloads an interstitial. Most networks go through an InterstitialAds loader that takes
        // the backup network name, the main id and the backup id. STARTAPP gets no main id, the
        // -NB variants reuse the APPLOVIN-D and APPLOVIN-M loaders, and an unlisted value loads
        // nothing.
        switch (AdsConfig.selectAds) {
            case "GOOGLE-ADS":
                InterstitialAds.loadGoogleAds(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);
                break;

            // ALIEN-M starts AlienMediation with the main id, then preloads only the chosen backup
            // network inline. Branches that create an ad object store it in an InterstitialAds
            // static field.
            case "ALIEN-M": {
                String backupAds = AdsConfig.selectBackupAds;
                String mainId = AdsConfig.mainInterstitialId;
                String backupId = AdsConfig.backupInterstitialId;
                AlienMediation.initialize(mainId);
                switch (backupAds) {
                    case "GOOGLE-ADS":
                        AdManagerInterstitialAd.load(this, backupId, new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialCallback());
                        break;
                    case "ALIEN-V":
                        AlienVideoAds.loadInterstitial(this, backupId);
                        AlienVideoAds.listener = new AlienVideoListener();
                        break;
                    case "IRON":
                        IronSource.isInterstitialPlacementCapped(backupId);
                        IronSource.loadInterstitial();
                        break;
                    case "ADMOB":
                        InterstitialAd.load(this, backupId, new AdRequest.Builder().build(), new AdmobInterstitialCallback());
                        break;
                    case "APPLOVIN-D": {
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        Bundle extras = new Bundle();
                        extras.putString("zone_id", backupId);
                        requestBuilder.addCustomEventExtrasBundle(AppLovinCustomEventInterstitial.class, extras);
                        AppLovinSdk.getInstance(this).getAdService()
                                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinLoadListener());
                        InterstitialAds.appLovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                        break;
                    }
                    case "APPLOVIN-M":
                        (InterstitialAds.maxInterstitialAd = new MaxInterstitialAd(backupId, this)).loadAd();
                        break;
                    case "FACEBOOK":
                        (InterstitialAds.facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, backupId)).loadAd();
                        break;
                    case "STARTAPP":
                        (InterstitialAds.startAppAd = new StartAppAd(this)).loadAd(new StartAppLoadListener());
                        break;
                }
                break;
            }

            case "ALIEN-V":
                InterstitialAds.loadAlienVideo(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);
                break;

            case "IRON":
                InterstitialAds.loadIronSource(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);
                break;

            case "APPLOVIN-D":
                InterstitialAds.loadAppLovin(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);
                break;

            case "APPLOVIN-M":
                InterstitialAds.loadAppLovinMax(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);
                break;

            case "ADMOB":
                InterstitialAds.loadAdmob(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId, AdsConfig.admobExtraId1, AdsConfig.admobExtraId2, AdsConfig.admobExtraId3, AdsConfig.admobExtraId4, AdsConfig.admobExtraId5);
                break;

            case "FACEBOOK":
                InterstitialAds.loadFacebook(this,
                        AdsConfig.selectBackupAds, AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);
                break;

            case "STARTAPP":
                InterstitialAds.loadStartApp(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.backupInterstitialId);
                break;

            case "APPLOVIN-D-NB":
                InterstitialAds.loadAppLovin(this,
                        AdsConfig.selectBackupAds, AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);

                break;

            case "APPLOVIN-M-NB":
                InterstitialAds.loadAppLovinMax(this,
                        AdsConfig.selectBackupAds,
                        AdsConfig.mainInterstitialId,
                        AdsConfig.backupInterstitialId);
                break;
        }

        // The listener is registered before update info is requested, so install progress from any
        // update started afterwards reaches installListener.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installListener);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoSuccessListener(this));

        // Falls back to the activity when the application context is null, since
        // ReviewManagerFactory needs some context.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }

        reviewManager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // Completion goes to ReviewRequestListener, which is given this activity; failure goes to
        // EmptyFailureListener.
        request.addOnCompleteListener(new ReviewRequestListener(this));
        request.addOnFailureListener(new EmptyFailureListener());

        // HomeFragment is the starting page, shown through showFragment directly before the bottom
        // bar's listener is attached.
        showFragment(new HomeFragment());
        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the update manager stops calling into a
        // destroyed activity.
        appUpdateManager.unregisterListener(installListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 114 matches the request made in ensureStorageDirectory. An empty grantResults array
        // means the request was interrupted and falls into the denial branch.
        if (requestCode == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same folder rule as in onCreate and ensureStorageDirectory.
                if (Build.VERSION.SDK_INT >= 30) {
                    storageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name) + "/");
                } else {
                    storageDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
                }
                if (!storageDirectory.exists()) storageDirectory.mkdirs();
            } else {
                // The alien video ad for mode "2" is shown on denial too, so it appears whether or
                // not permission is granted.
                if (AdsConfig.alienVideoMode.equals("2")){
                    AlienVideoAds.show(this,
                            AdsConfig.alienVideoId);
                }
                // A denial is asked again only while the system would still show the request: not
                // after an automatic denial, nor for a request cut short while another is pending.
                if (grantResults.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ensureStorageDirectory();
                }
                //No permission granted
            }
        }
    }
}
