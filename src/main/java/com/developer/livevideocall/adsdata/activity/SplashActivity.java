/*
 * Starts the app: it resets shared ad state, decodes two Base64 strings from the native library
 * into a base URL and a token saved via AdFallbackLoader and, when online, fetches an ad config
 * from that URL plus the package name on an AsyncTask. parseAdsResponse turns the reply into
 * AdHelper.adConfig; if the fetch or the parse fails, the last stored response is parsed, and
 * failing that a small local AppLovin config is used. Parsed configs start the app-open manager
 * and full-screen preload, may schedule an hourly notification, and pass through checkAppUpdate.
 * Offline, a retry dialog appears instead.
 */
package com.developer.livevideocall.adsdata.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.adsdata.ads_utils.AppOpenManager;
import com.developer.livevideocall.adsdata.ads_utils.MyApplication;
import com.developer.livevideocall.adsdata.notification.NotifyReceiver;
import com.livevideocall.videochat.livetalk.R;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.ResponseHandler;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import app.shared.core.ads.config.AdConfig;
import ads.nativeui.preload.AdsStore;
import ads.preload.PreloadFullScreenAds;
import app.promo.SplashRetryClickListener;
import ads.splash.AdHelper;
import ads.splash.DismissAndExitListener;
import ads.splash.StoreClickListener;
import core.util.AdFallbackLoader;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    static {
        // Runs once when the class is initialised, so the library is loaded before either native
        // method below is called.
        System.loadLibrary("native-lib");
    }

    /**
     * Each returns Base64 text that onCreate decodes; the first becomes BASE_URL and the second
     * TOKEN.
     */
    public final native String getJniString1();
    public final native String getJniString2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Clears the shared config and any preloaded native ad from an earlier run, so every
        // launch starts from no config until a parse sets one.
        AdHelper.adConfig = null;
        AdsStore.nativeAd = null;
        AdsStore.preloadedNativeAdType = "";
        // The RATE_NOT_NOW flag is reset to false on every launch.
        AdFallbackLoader.putBoolean(this, "RATE_NOT_NOW", false);

        // Decoded with Base64.DEFAULT and read as UTF-8. The plain values are saved by key so
        // FetchAdsTask can read them back on its worker thread.
        byte[] baseUrlBytes = Base64.decode(getJniString1(), Base64.DEFAULT);
        String baseUrl = new String(baseUrlBytes, StandardCharsets.UTF_8);
        AdFallbackLoader.putString(this, "BASE_URL", baseUrl);

        byte[] tokenBytes = Base64.decode(getJniString2(), Base64.DEFAULT);
        String token = new String(tokenBytes, StandardCharsets.UTF_8);
        AdFallbackLoader.putString(this, "TOKEN", token);

        // Only the network check gates the fetch. Offline, the retry listener receives both this
        // activity and the dialog, and setCancelable(false) keeps back presses and outside taps
        // from closing it.
        if (AdHelper.isNetworkAvailable(this)) {
            new FetchAdsTask().execute();
        } else {

            final Dialog noInternetDialog = new Dialog(this);
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noInternetDialog.setContentView(R.layout.dialog_no_internet);
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noInternetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            noInternetDialog.setCancelable(false);

            View tryAgain = noInternetDialog.findViewById(R.id.tv_try_again);
            tryAgain.setOnClickListener(new SplashRetryClickListener(this, noInternetDialog));

            noInternetDialog.show();
        }
    }

    /**
     * doInBackground makes the HTTP call and parses the reply on a worker thread; onPostExecute
     * then picks the next step on the main thread. adsLoaded carries the outcome between the two.
     */
    public class FetchAdsTask extends AsyncTask<String, Void, Void> {

        /**
         * Each task instance creates its own default client.
         */
        public HttpClient httpClient = HttpClients.createDefault();
        /**
         * AsyncTask makes a field written in doInBackground visible in onPostExecute, so no extra
         * synchronisation is needed.
         */
        public boolean adsLoaded = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... strings) {

            try {
                String name = SplashActivity.this.getPackageName();
                // The package name is appended with no separator, so any slash must already end
                // BASE_URL; a missing key gives an empty base and a URL that is only the package
                // name.
                String url = AdFallbackLoader.getString(SplashActivity.this, "BASE_URL", "") + name;

                HttpGet httpGet = new HttpGet(url);

                String token = AdFallbackLoader.getString(SplashActivity.this, "TOKEN", "");
                // The stored token is sent as the Authorization header exactly as saved, with no
                // scheme prefix added.
                httpGet.setHeader("Authorization", token);

                // Waits up to 60000 ms for a pooled connection and for socket data, and follows at
                // most one redirect; setMaxRedirects is applied twice with the same value.
                RequestConfig.Builder builder =
                        RequestConfig.custom()
                                .setConnectionRequestTimeout(60000)
                                .setMaxRedirects(1);
                builder = builder.setSocketTimeout(60000);
                builder.setMaxRedirects(1);
                RequestConfig requestConfig = builder.build();
                httpGet.setConfig(requestConfig);

                // BasicResponseHandler returns the body for 2xx replies and throws
                // HttpResponseException, a ClientProtocolException, for status 300 or above. That
                // exception is caught below and leaves adsLoaded false.
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                String response = httpClient.execute(httpGet, responseHandler);
                // Parsing here means AdHelper.adConfig and the stored RESPONSE are already set
                // before onPostExecute runs.
                adsLoaded = parseAdsResponse(response);
            } catch (ClientProtocolException e) {

                // Both catches only print, so any network or protocol error leaves adsLoaded false
                // and sends onPostExecute to the cached response.
                e.printStackTrace();

            } catch (IOException e) {

                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Resets every stored sequence and position counter for full-screen, banner, native,
            // rewarded and back-press ads, and for the rate dialog, to 0 on each launch, whichever
            // branch follows.
            AdFallbackLoader.putInt(SplashActivity.this, "FullScreenAdShowValuePos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "FullScreenAdShowSeqPos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "Preload_FullScreenAdSeqPos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "ShowPreload_FullScreenAdSeqPos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "BannerAdShowValuePos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "BannerAdShowSeqPos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "NativeAdShowValuePos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "NativeAdShowSeqPos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "RewardedAdShowValuePos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "RewardedAdShowSeqPos", 0);

            AdFallbackLoader.putInt(SplashActivity.this, "FullScreenAdShowOnBackValuePos", 0);
            AdFallbackLoader.putInt(SplashActivity.this, "RateDialogShowValuePos", 0);

            // Both parsed branches do the same steps in the same order: create AppOpenManager,
            // preload the next full-screen ad, then checkAppUpdate. The alarm is scheduled only
            // when showNotification is exactly 1.
            if (adsLoaded) {
                // Ads loaded remotely
                new AppOpenManager(MyApplication.instance, SplashActivity.this);
                PreloadFullScreenAds.preloadNext(SplashActivity.this);
                checkAppUpdate();
                if (AdHelper.adConfig != null && AdHelper.adConfig.showNotification == 1) {
                    scheduleNotificationAlarm();
                }
            } else {
                // Ads not loaded remotely, use the cached response
                boolean adsParsed = parseAdsResponse(SplashActivity.this
                        .getSharedPreferences("myPref", MODE_PRIVATE).getString("RESPONSE", ""));
                // On success AdHelper.adConfig now holds the cached settings, and the flow matches
                // a fresh fetch.
                if (adsParsed) {
                    new AppOpenManager(MyApplication.instance, SplashActivity.this);
                    PreloadFullScreenAds.preloadNext(SplashActivity.this);
                    checkAppUpdate();
                    if (AdHelper.adConfig != null && AdHelper.adConfig.showNotification == 1) {
                        scheduleNotificationAlarm();
                    }
                } else {
                    // Local AppLovin Ads
                    AdConfig adConfig = new AdConfig();
                    adConfig.interstitialShowSequence = "a";
                    adConfig.interstitialShowValue = 2;
                    adConfig.interstitialShowAdsLoading = 0;
                    adConfig.nativeShowSequence = "a";
                    adConfig.nativeShowValue = 1;
                    adConfig.showRateDialogValue = 1;
                    adConfig.applovinInterstitialId = getResources().getString(R.string.applovin_fullscreen_id);
                    adConfig.applovinNativeId = getResources().getString(R.string.applovin_native_id);
                    // Set before preloadNext and startNextScreen are called, so both run with this
                    // config in place.
                    AdHelper.adConfig = adConfig;
                    PreloadFullScreenAds.preloadNext(SplashActivity.this);
                    AdHelper.startNextScreen(SplashActivity.this);
                }
            }
        }
    }

    /**
     * Returns true only for non-blank JSON whose top level has a "data" object; a blank or null
     * string, a missing "data" or a JSONException gives false and leaves AdHelper.adConfig
     * untouched. On success it replaces AdHelper.adConfig, applies the in-review check and saves
     * the raw text as RESPONSE.
     */
    public final boolean parseAdsResponse(String adsResponse) {
        boolean adsLoaded = false;

        try {
            if (adsResponse != null && adsResponse.trim().length() > 0) {
                JSONObject mainObject = new JSONObject(adsResponse);
                JSONObject mainData = mainObject.optJSONObject("data");

                if (mainData != null) {
                    adsLoaded = true;

                    AdConfig adConfig = new AdConfig();

                    // optString and optInt never throw: a missing key inside "ads_data" sets "" or
                    // 0, and a missing "ads_data" leaves every field at AdConfig's defaults. In
                    // both cases the method still returns true.
                    JSONObject adData = mainData.optJSONObject("ads_data");
                    if (adData != null) {
                        adConfig.appOpenSplash = adData.optString("app_open_splash");
                        adConfig.appOpenMain = adData.optInt("app_open_main");
                        adConfig.appOpenSequence = adData.optString("app_open_sequence");
                        adConfig.appOpenFailSequence = adData.optString("app_open_fail_sequence");
                        adConfig.interstitialShowSequence = adData.optString("interstitial_show_sequence");
                        adConfig.interstitialShowValue = adData.optInt("interstitial_show_value");
                        adConfig.interstitialShowFailSequence = adData.optString("interstitial_show_fail_sequence");
                        adConfig.interstitialShowAdsLoading = adData.optInt("interstitial_show_ads_loading");
                        String bannerShowSequence = adData.optString("banner_show_sequence");
                        int bannerShowValue = adData.optInt("banner_show_value");
                        String bannerShowFailSequence = adData.optString("banner_show_fail_sequence");
                        adConfig.nativeShowSequence = adData.optString("native_show_sequence");
                        adConfig.nativeShowValue = adData.optInt("native_show_value");
                        adConfig.nativeShowFailSequence = adData.optString("native_show_fail_sequence");
                        adConfig.nativePreload = adData.optInt("native_preload");
                        int nativeListShowValue = adData.optInt("native_list_show_value");
                        String rewardedShowSequence = adData.optString("rewarded_show_sequence");
                        int rewardedShowValue = adData.optInt("rewarded_show_value");
                        String rewardedShowFailSequence = adData.optString("rewarded_show_fail_sequence");
                        adConfig.appVersionCode = adData.optInt("app_version_code");
                        adConfig.appUpdateDialog = adData.optInt("app_update_dialog");
                        adConfig.showAppPromotionScreen = adData.optInt("show_app_promotion_screen");
                        adConfig.showAdsIcon = adData.optInt("show_ads_icon");
                        adConfig.showTipsScreen = adData.optInt("show_tips_screen");
                        adConfig.showRateDialogValue = adData.optInt("show_rate_dialog_value");
                        adConfig.showLog = adData.optInt("show_log");
                        int showToast = adData.optInt("show_toast");

                        adConfig.googleInterstitialId = adData.optString("google_interstitial_id");
                        String googleBannerId = adData.optString("google_banner_id");
                        adConfig.googleNativeId = adData.optString("google_native_id");
                        adConfig.googleAppOpenId = adData.optString("google_appopen_id");
                        String googleRewardedId = adData.optString("google_rewarded_id");

                        adConfig.adxInterstitialId = adData.optString("adx_interstitial_id");
                        String adxBannerId = adData.optString("adx_banner_id");
                        adConfig.adxNativeId = adData.optString("adx_native_id");
                        adConfig.adxAppOpenId = adData.optString("adx_appopen_id");
                        String adxRewardedId = adData.optString("adx_rewarded_id");

                        adConfig.appbarodaInterstitialId = adData.optString("appbaroda_interstitial_id");
                        String appbarodaBannerId = adData.optString("appbaroda_banner_id");
                        adConfig.appbarodaNativeId = adData.optString("appbaroda_native_id");
                        adConfig.appbarodaAppOpenId = adData.optString("appbaroda_appopen_id");
                        String appbarodaRewardedId = adData.optString("appbaroda_rewarded_id");

                        adConfig.facebookInterstitialId = adData.optString("facebook_interstitial_id");
                        String facebookBannerId = adData.optString("facebook_banner_id");
                        adConfig.facebookNativeId = adData.optString("facebook_native_id");
                        String facebookNativeBannerId = adData.optString("facebook_native_banner_id");

                        adConfig.applovinInterstitialId = adData.optString("applovin_interstitial_id");
                        String applovinBanner = adData.optString("applovin_banner_id");
                        adConfig.applovinNativeId = adData.optString("applovin_native_id");

                        adConfig.unityGameId = adData.optString("unity_game_id");

                        String qurekaUrl = adData.optString("qureka_url");

                        adConfig.showNotification = adData.optInt("show_notification");

                        adConfig.notificationTime = adData.optString("notification_time");
                        adConfig.notificationTitle = adData.optString("notification_title");
                        adConfig.notificationText = adData.optString("notification_text");
                        adConfig.showAdsOnBack = adData.optInt("show_ads_on_back");
                        adConfig.showNativeSecond = adData.optInt("show_native_second");

                        adConfig.nativeButtonColor = adData.optString("native_button_color");

                        adConfig.appInReview = adData.optInt("app_inreview");
                        adConfig.showBelleTor = adData.optInt("show_call_advice");
                        adConfig.isDirectCall = adData.optInt("is_direct_call");
                        adConfig.startFakeCallDuration = adData.optInt("start_fake_call_duration");
                        adConfig.agoraCallDuration = adData.optInt("agora_call_duration");
                        adConfig.isFakeCall = adData.optInt("is_fake_call");
                        adConfig.onlineUser = adData.optString("online_user");
                        adConfig.fakeCallUrl = adData.optString("fake_call_url");
                    }

                    // Each list is stored only when present and non-empty, so an empty array in
                    // the reply leaves the field at its default rather than an empty array.
                    if (mainData.optJSONArray("recommended_apps") != null) {
                        if (mainData.optJSONArray("recommended_apps").length() > 0) {
                            adConfig.recommendedApps = mainData.optJSONArray("recommended_apps");
                        }
                    }

                    if (mainData.optJSONArray("top_rated_apps") != null) {
                        if (mainData.optJSONArray("top_rated_apps").length() > 0) {
                            adConfig.topRatedApps = mainData.optJSONArray("top_rated_apps");
                        }
                    }

                    // Every freshly parsed config starts as not showing, not loading and not
                    // loaded.
                    adConfig.adShowing = false;
                    adConfig.adLoading = false;
                    adConfig.adLoaded = false;

                    AdHelper.adConfig = adConfig;

                    // App in review

                    if (AdHelper.adConfig.appInReview > 0) {
                        if (AdHelper.adConfig.appInReview == AdHelper.getVersionCode(this)) {
                            AdFallbackLoader.onAppInReview();
                        }
                    }

                    // Saved only after a parse that found "data", so a later cache read gets text
                    // that has parsed before.
                    AdFallbackLoader.putString(this, "RESPONSE", adsResponse);

                    AdHelper.log("SplashActivity", "adVersionCode: " + getResources().getString(R.string.ad_version_code));
                } else {
                    adsLoaded = false;
                }
            } else {
                adsLoaded = false;
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            adsLoaded = false;
        }

        return adsLoaded;
    }

    /**
     * Sends NotifyReceiver now and then every hour (AlarmManager.INTERVAL_HOUR), waking the
     * device. Same request code and intent, so a later call replaces the alarm instead of adding
     * one.
     */
    public final void scheduleNotificationAlarm() {
        Intent myIntent = new Intent(this, NotifyReceiver.class);
        PendingIntent pendingIntent;
        // SDK_INT above R means Android 12 or later, where a PendingIntent needs an explicit
        // mutability flag, so FLAG_IMMUTABLE is added; older versions pass no flags.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
        }

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);
    }

    /**
     * Shows a non-cancelable update dialog only when a config exists, appUpdateDialog is above 0
     * and appVersionCode exceeds the installed version code; every other case calls
     * startNextScreen at once. For example, appUpdateDialog 1 with remote 15 and installed 14
     * shows the dialog with "not now" visible. While the dialog is up, moving on depends on its
     * two listeners.
     */
    public final void checkAppUpdate() {
        if (AdHelper.adConfig != null) {
            if (AdHelper.adConfig.appUpdateDialog > 0) {
                if (AdHelper.adConfig.appVersionCode > AdHelper.getVersionCode(this)) {
                    final Dialog updateDialog = new Dialog(this);
                    updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    updateDialog.setContentView(R.layout.dialog_app_update);
                    updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    updateDialog.setCancelable(false);

                    TextView updateApp = updateDialog.findViewById(R.id.tv_update_app);
                    TextView notNow = updateDialog.findViewById(R.id.tv_not_now);
                    // A value of 2 forces the update, so "not now" is hidden
                    if (AdHelper.adConfig != null && AdHelper.adConfig.appUpdateDialog == 2) {
                        notNow.setVisibility(View.GONE);
                    } else {
                        notNow.setVisibility(View.VISIBLE);
                    }

                    // The update button's listener gets this activity; "not now" gets both the
                    // dialog and this activity.
                    updateApp.setOnClickListener(new StoreClickListener(this));

                    notNow.setOnClickListener(new DismissAndExitListener(updateDialog, this));
                    updateDialog.show();
                } else {
                    AdHelper.startNextScreen(SplashActivity.this);
                }
            } else {
                AdHelper.startNextScreen(SplashActivity.this);
            }
        } else {
            AdHelper.startNextScreen(SplashActivity.this);
        }
    }
}
