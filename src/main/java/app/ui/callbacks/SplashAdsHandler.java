/*
 * Reads the ad setup from a JSON response on the splash screen and then leaves the splash. The
 * last object of the "Ads" array is copied field by field into static AdsConfig values, and
 * AdsHelper is then initialised with the activity. After that, either an open ad is shown, with
 * SplashAdCloseListener calling openMain once it closes, or openMain is called at once.
 */
package app.ui.callbacks;

import config.AdsConfig;
import helpers.AdsHelper;

import com.android.volley.Response;

import com.aliendroid.alienads.AlienOpenAds;
import com.pelbevio.alienpdfreader.Ui.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashAdsHandler implements Response.Listener<String> {

    public final SplashActivity activity;

    public SplashAdsHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String responseString) {

        // Any JSONException from parsing or from a missing key still leads to openMain, so a bad
        // response does not leave the user on the splash.
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONArray jsonArray = jsonObject.getJSONArray("Ads");

            // The last entry's values are used, and the steps below run once. An empty array
            // throws, as a missing key does.
            JSONObject adsObject = jsonArray.getJSONObject(jsonArray.length() - 1);

            // getString throws on a missing key, so one absent field stops every later assignment.
            // Fields set before it keep their new values.
            AdsConfig.redirectStatus = adsObject.getString("status_app");
            AdsConfig.redirectUrl = adsObject.getString("link_redirect");
            AdsConfig.selectAds = adsObject.getString("select_main_ads");
            AdsConfig.selectBackupAds = adsObject.getString("select_backup_ads");
            AdsConfig.mainAdsBanner = adsObject.getString("main_ads_banner");
            AdsConfig.mainInterstitialId = adsObject.getString("main_ads_intertitial");
            AdsConfig.mainAdsNatives = adsObject.getString("main_ads_natives");
            AdsConfig.backupAdsBanner = adsObject.getString("backup_ads_banner");
            AdsConfig.backupInterstitialId = adsObject.getString("backup_ads_intertitial");
            AdsConfig.backupAdsNatives = adsObject.getString("backup_ads_natives");
            AdsConfig.openAdsAdmob = adsObject.getString("open_ads_admob");
            AdsConfig.openAdsAlien = adsObject.getString("open_ads_alien");
            AdsConfig.switchOpenAds = adsObject.getString("switch_open_ads");
            AdsConfig.switchBannerNativesAds = adsObject.getString("switch_banner_natives_ads");
            AdsConfig.initializeSdk = adsObject.getString("initialize_sdk");
            AdsConfig.initializeSdkBackupAds = adsObject.getString("initialize_sdk_backup_ads");
            // interval_intertitial must be a number or a numeric string, or getInt throws.
            AdsConfig.intervalInterstitial = adsObject.getInt("interval_intertitial");
            AdsConfig.admobExtraId1 = adsObject.getString("high_paying_keyword_1");
            AdsConfig.admobExtraId2 = adsObject.getString("high_paying_keyword_2");
            AdsConfig.admobExtraId3 = adsObject.getString("high_paying_keyword_3");
            AdsConfig.admobExtraId4 = adsObject.getString("high_paying_keyword_4");
            AdsConfig.admobExtraId5 = adsObject.getString("high_paying_keyword_5");

            AdsHelper.initialize(activity);

            // Only the exact string "1" turns the open ad on. Any other value goes straight to the
            // main screen.
            if (AdsConfig.switchOpenAds.equals("1")) {
                try {
                    // The open ad unit comes from the open_ads_admob value just stored.
                    AlienOpenAds.adUnitId = AdsConfig.openAdsAdmob;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // openMain is left to SplashAdCloseListener, so in this branch the main screen
                // opens only after the ad is closed.
                AlienOpenAds.showAd(activity, new SplashAdCloseListener(activity));
            } else {
                activity.openMain();
            }
        } catch (JSONException e) {
            // openMain runs before the trace is printed, so the splash moves on even when the
            // response cannot be read.
            activity.openMain();
            e.printStackTrace();
        }
    }
}
