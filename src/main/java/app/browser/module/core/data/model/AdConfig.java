package app.browser.module.core.data.model;

/**
 * One entry of the ad server's config, read by Gson from its JSON keys. A key missing from the
 * reply keeps the default below ("off" for the switches, "" for ids and URLs).
 */
public class AdConfig {
    // interstitial, native and banner networks: "admob", "fb" or "off"
    public String splashAdType = "off";
    public String adType = "off";
    public String startAdType = "off";
    public String backAdType = "off";
    public String nativeAdType = "off";
    public String bannerAdType = "off";
    public String bookmarkAdType = "off";
    public String userTipsAdType = "off";
    // "on" or "off"
    public String gamesStatus = "off";
    public String gamesVisibility = "off";
    public String qurekaStatus = "off";

    /**
     * A game or quiz URL left "" means the reply did not carry that key.
     */
    public String qurekaUrl = "";
    public String gameUrl1 = "";
    public String gameUrl2 = "";
    public String gameUrl3 = "";
    public String gameUrl4 = "";
    public String gameUrl5 = "";
    public String gameUrl6 = "";
    public String gameUrl7 = "";
    public String gameUrl8 = "";
    public String gameUrl9 = "";
    public String gameUrl10 = "";
    public String gameUrl11 = "";
    public String gameUrl12 = "";

    public String admobAppId = "";
    public String admobInterstitialId = "";
    public String admobNativeId = "";
    public String admobBannerId = "";
    public String fbInterstitialId = "";
    public String fbNativeId = "";
    public String fbBannerId = "";
    // other names some screens use for the ids above; fill() copies them from those keys
    public transient String adUnitId = "";
    public transient String admobNativeUnitId = "";
    public transient String placementId = "";
    public transient String fbNativeBannerId = "";

    /**
     * Gson skips transient fields, so this is the only place the aliases get values. Until it runs
     * they stay "". It returns this so it can be chained after parsing.
     */
    public AdConfig fill() {
        adUnitId = admobInterstitialId;
        admobNativeUnitId = admobNativeId;
        placementId = fbInterstitialId;
        fbNativeBannerId = fbNativeId;
        return this;
    }
}
