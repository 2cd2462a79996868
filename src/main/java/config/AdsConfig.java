package config;

/**
 * Remote settings. SplashAdsHandler fills them from the "Ads" entry of the catalogue at dataUrl;
 * until then every field keeps its default.
 */
public final class AdsConfig {
    /** The catalogue: the "Ads", "More", "Categories" and "Data" arrays. */
    public static String dataUrl = "http://localhost:8080/alien_pdf.json";

    public static String redirectStatus = "0";
    public static String redirectUrl = "";
    public static String selectAds = "";
    public static String selectBackupAds = "";
    public static String mainAdsBanner = "";
    public static String mainInterstitialId = "";
    public static String mainAdsNatives = "";
    public static String backupAdsBanner = "";
    public static String backupInterstitialId = "";
    public static String backupAdsNatives = "";
    public static String openAdsAdmob = "";
    public static String openAdsAlien = "";
    public static String switchOpenAds = "0";
    public static String switchBannerNativesAds = "0";
    public static String initializeSdk = "";
    public static String initializeSdkBackupAds = "";
    public static int intervalInterstitial = 0;
    public static String admobExtraId1 = "";
    public static String admobExtraId2 = "";
    public static String admobExtraId3 = "";
    public static String admobExtraId4 = "";
    public static String admobExtraId5 = "";
    public static String alienVideoMode = "0";
    public static String alienVideoId = "";
}
