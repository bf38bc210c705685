/*
 * Plain holder of public mutable fields; nothing is parsed or checked here. A key absent from the
 * config leaves the defaults: empty strings for ids and sequences, and 0 for counters and
 * switches, which isDue treats as never due.
 */
package app.shared.core.ads.config;

import org.json.JSONArray;

/**
 * The ad config SplashActivity parses from the server's "ads_data" (names as it sets them), plus
 * the runtime state of the app-open ad. Network tokens are AdType names; sequences join them
 * with '-'.
 */
public class AdConfig {
    // Splash ad network, app-open on return to the app (1 on), its sequence and fail sequence
    public String appOpenSplash = "";
    public int appOpenMain;
    public String appOpenSequence = "";
    public String appOpenFailSequence = "";

    public String interstitialShowSequence = "";
    /**
     * Every interstitialShowValue-th forward navigation shows an interstitial; the fail sequence
     * is matched to the show sequence by position and wraps when it is shorter.
     */
    public int interstitialShowValue;
    public String interstitialShowFailSequence = "";
    // 0: interstitials are preloaded (PreloadFullScreenAds); else loaded behind the loading dialog
    public int interstitialShowAdsLoading;

    public String nativeShowSequence = "";
    /**
     * The same counter and position-pairing rules as the interstitial fields, under the native
     * keys.
     */
    public int nativeShowValue;
    public String nativeShowFailSequence = "";
    public int nativePreload;
    // Never set by the config: keeps 0
    public int nativeAdStyle;
    public int showNativeSecond;
    public String nativeButtonColor = "";

    public int appVersionCode;
    public int appUpdateDialog;
    public int appInReview;
    public int showAppPromotionScreen;
    public int showAdsIcon;
    public int showTipsScreen;
    public int showRateDialogValue;
    public int showAdsOnBack;
    public int showLog;

    /**
     * An empty id makes the ad code skip that network and navigate or fall back instead.
     */
    public String googleInterstitialId = "";
    public String googleNativeId = "";
    public String googleAppOpenId = "";
    public String adxInterstitialId = "";
    public String adxNativeId = "";
    public String adxAppOpenId = "";
    public String appbarodaInterstitialId = "";
    public String appbarodaNativeId = "";
    public String appbarodaAppOpenId = "";
    public String facebookInterstitialId = "";
    public String facebookNativeId = "";
    public String applovinInterstitialId = "";
    public String applovinNativeId = "";
    /**
     * Used both to initialize Unity and as its id in fullScreenId; the placement itself is a
     * string resource.
     */
    public String unityGameId = "";

    // Notification hours, titles and messages, each a '|' separated list
    public int showNotification;
    public String notificationTime = "";
    public String notificationTitle = "";
    public String notificationText = "";

    public int showBelleTor;
    public int isDirectCall;
    public int isFakeCall;
    /**
     * Null by default, unlike the other strings.
     */
    public String fakeCallUrl;
    public int startFakeCallDuration;
    public int agoraCallDuration;
    // "min-max" online users; "0" keeps the screen's default
    public String onlineUser = "0";

    /**
     * Both lists stay null until they are set.
     */
    public JSONArray recommendedApps;
    public JSONArray topRatedApps;

    // App-open ad state
    public boolean adShowing;
    public boolean adLoading;
    public boolean adLoaded;
    public boolean retried;
}
