/*
 * Drives ads around screen changes. startNextScreen races a splash ad against a 10-second timer.
 * startActivityWithAd uses stored counters to decide whether an interstitial, preloaded or loaded
 * behind a dialog under a 20-second timer, comes before navigate. The native methods fill
 * containers from a rotating sequence, with a fail sequence as fallback. Listeners in other
 * packages read the static flags, timers and dialog to decide whether a late callback may still
 * show or navigate.
 */
package ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.developer.livevideocall.activity.TermsConditionActivity;
import com.developer.livevideocall.adsdata.activity.AppsPromotionActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.livevideocall.videochat.livetalk.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import ads.loading.FullScreenAdLoader;
import ads.loading.InterstitialAdHelper;
import ads.loading.LoadingFacebookAdListener;
import ads.loading.LoadingFallbackTimer;
import ads.loading.LoadingIntentTimer;
import ads.loading.LoadingUnityAdsListener;
import ads.nativead.ApplovinNativeAdListener;
import ads.nativead.ApplovinNativeDisplayListener;
import ads.nativead.FacebookNativeAdListener;
import ads.nativead.GoogleNativeAdBinder;
import ads.nativead.GoogleNativeFailListener;
import ads.nativead.GoogleNativeFailLogger;
import ads.nativead.GoogleNativeFailedAdBinder;
import ads.nativeui.preload.AdsStore;
import ads.nativeui.preload.ApplovinPreloadListener;
import ads.nativeui.preload.FacebookPreloadListener;
import ads.nativeui.preload.GooglePreloadErrorListener;
import ads.nativeui.preload.GooglePreloadLoadListener;
import ads.preload.PreloadFullScreenAds;
import app.shared.core.ads.config.AdConfig;
import core.util.AdFallbackLoader;

/**
 * Hub of the ad flow: the parsed config, the flags and timers the listeners share, navigation
 * with the interstitial between screens, native ads, and the show counters kept in "myPref".
 */
public class AdHelper {

    /**
     * Null until the config is set: log stays silent, startNextScreen and startActivityWithAd
     * navigate without an ad, and loadNativeAd hides its container; fullScreenId, nativeId,
     * resolveId, nextId, preloadNativeAd and loadUnity read it without a null check.
     */
    public static AdConfig adConfig;

    // Set once the splash moved on, so later splash-ad callbacks neither show nor navigate
    public static boolean navigationStarted;
    // Facebook, AppLovin and Unity loads behind the loading dialog: the timeout started the intent
    public static boolean isTimedOut;
    // A Unity load behind the loading dialog waits for its ready event
    public static boolean isWaitingForAd;
    // Google load behind the dialog and the fail sequence: navigation has begun
    public static boolean isNavigating;
    // A Unity load of the fail sequence waits for its ready event
    public static boolean isUnityPending;

    // timer: the splash ad's and the loading dialog's timeout; loadingTimer: the Google load's
    // timeout; countdown: the fail sequence's timeout
    public static CountDownTimer timer;
    public static CountDownTimer loadingTimer;
    public static CountDownTimer countdown;
    /**
     * At most one dialog exists at a time: showLoadingDialog keeps the one that is showing, and
     * dismissDialog nulls the field so the next call builds a dialog for the current activity.
     */
    public static Dialog loadingDialog;
    /**
     * The one listener registered with UnityAds; loadUnity removes it before adding a new one, so
     * events from a later load never reach an earlier listener.
     */
    static IUnityAdsExtendedListener unityListener;
    // Position in the sequence of the last turn, which also picks the fail-sequence network
    static int seqIndex;

    /**
     * Silent while showLog is anything but 1, and also before the config is set.
     */
    public static void log(String tag, String message) {
        if (adConfig != null && adConfig.showLog == 1) {
            Log.d(tag, message);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Cancel, then null, so repeated calls do no harm and null always means no running timer;
     * cancelLoadingTimer and cancelCountdown follow the same pattern.
     */
    public static void cancelTimer() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    public static void cancelLoadingTimer() {
        if (loadingTimer != null) loadingTimer.cancel();
        loadingTimer = null;
    }

    public static void cancelCountdown() {
        if (countdown != null) countdown.cancel();
        countdown = null;
    }

    public static void showLoadingDialog(Activity activity) {
        // Returns early while a dialog is showing, so repeated loads never stack dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_ad_loading);
        // Not cancelable, so back cannot close it; only dismissDialog, called by navigate or a
        // load callback, does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
    }

    /** Starts the intent (only finishes the screen for ON_BACK); FINISH_SCREEN also finishes it. */
    public static void navigate(Activity activity, Intent intent) {
        // Dismissed first so the dialog never outlives the screen change, in both branches below.
        dismissDialog();
        // An ON_BACK intent is never started: finishing the activity is the back navigation
        // itself, and FINISH_SCREEN is ignored.
        if (intent.getBooleanExtra("ON_BACK", false)) {
            activity.finish();
            return;
        }
        activity.startActivity(intent);
        if (intent.getBooleanExtra("FINISH_SCREEN", false)) activity.finish();
    }

    /** After the splash: the promotion screen if the config shows it, else the terms; splash ad first. */
    public static void startNextScreen(Activity activity) {
        Intent intent = new Intent(activity, adConfig != null && adConfig.showAppPromotionScreen == 1
                ? AppsPromotionActivity.class : TermsConditionActivity.class);
        // FINISH_SCREEN makes navigate finish the splash once the next screen has started.
        intent.putExtra("FINISH_SCREEN", true);
        String network = adConfig == null ? "" : adConfig.appOpenSplash.trim();
        // For a single token, "g", "adx" and "ab" give the matching app-open id through resolveId,
        // and "f" and "a" give their interstitial ids. "u" or any unknown token gives an empty id,
        // which skips the splash ad.
        String id = isGoogle(network) ? resolveId(network) : network.equals(AdType.u.name()) ? "" : fullScreenId(network);
        if (id.trim().isEmpty()) {
            navigate(activity, intent);
            return;
        }
        // Reset before the timer starts so that a true value left from an earlier run does not
        // suppress this ad.
        navigationStarted = false;
        cancelTimer();
        // Once navigationStarted is true, the load callbacks skip the show and navigation.
        timer = new SplashCountDownTimer(10000, 1000, activity, intent).start();
        if (isGoogle(network)) {
            AppOpenAd.load(activity, id, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new SplashAdHolder(activity, intent));
        } else if (network.equals(AdType.f.name())) {
            InterstitialAd ad = new InterstitialAd(activity, id);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new SplashInterstitialListener(activity, intent, ad)).build());
        } else {
            // Only "a" reaches this branch: the other tokens were handled above or gave an empty
            // id that has already navigated.
            MaxInterstitialAd ad = new MaxInterstitialAd(id, activity);
            ad.setListener(new SplashMaxAdListener(ad, activity, intent));
            ad.loadAd();
        }
    }

    /** Splash app-open load, carrying the activity and intent AppOpenAdCallback continues with. */
    public static class SplashAdHolder extends AppOpenAd.AppOpenAdLoadCallback {
        public final Activity activity;
        public final Intent intent;

        public SplashAdHolder(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            log("AdsMasterClass", "showSplashAppOpenAd - load");
            // Cancelled before the flag check so the timer cannot fire while the ad is on screen;
            // if navigationStarted is already true, the loaded ad is dropped.
            cancelTimer();
            if (!navigationStarted) {
                ad.setFullScreenContentCallback(new AppOpenAdCallback(this));
                ad.show(activity);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            log("AdsMasterClass", "showSplashAppOpenAd - failed " + loadAdError.getMessage());
            cancelTimer();
            // A failed load moves on at once instead of waiting for the timer, unless the timeout
            // has already done so.
            if (!navigationStarted) navigate(activity, intent);
        }
    }

    // Counts the calls under key: true on every value-th one, never while value is below 1
    static boolean isDue(Context context, String key, int value) {
        // Example with value 3: stored values 0, 1 and 2 become counts 1, 2 and 3. The first two
        // are stored and return false; the third stores 0 and returns true. With value 1 every
        // call is due, and values below 1 leave the stored count untouched.
        if (value < 1) return false;
        int count = context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt(key, 0) + 1;
        // Written through AdFallbackLoader.putInt into the same "myPref" key this method reads.
        AdFallbackLoader.putInt(context, key, count >= value ? 0 : count);
        return count >= value;
    }

    // The network at the rotation position under key, which moves on by one (and wraps)
    static String nextToken(Context context, String sequence, String key) {
        String[] tokens = sequence.trim().split("-");
        int position = context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt(key, 0);
        // A stored position past the end, for example after the config shortened the sequence,
        // restarts at 0.
        seqIndex = position < tokens.length ? position : 0;
        // Example with "g-f-a": stored 2 returns "a" and stores 3. The next call finds 3 out of
        // range, returns "g" and stores 1. An empty sequence splits into one empty token and
        // returns "".
        AdFallbackLoader.putInt(context, key, seqIndex + 1);
        return tokens[seqIndex];
    }

    static String tokenAt(String sequence, int i) {
        String[] tokens = sequence.trim().split("-");
        // The modulo pairs a main-sequence position with a fail sequence of any length: with fail
        // sequence "f-a" and i 2, the result is "f".
        return tokens[i % tokens.length];
    }

    public static boolean isGoogle(String network) {
        return network.equals(AdType.g.name()) || network.equals(AdType.adx.name()) || network.equals(AdType.ab.name());
    }

    /**
     * For "u" this returns the Unity game id, while the placement shown comes from
     * R.string.unity_fullscreen_id. Unknown tokens give "", which callers treat as no ad.
     */
    public static String fullScreenId(String network) {
        return network.equals(AdType.g.name()) ? adConfig.googleInterstitialId
                : network.equals(AdType.adx.name()) ? adConfig.adxInterstitialId
                : network.equals(AdType.ab.name()) ? adConfig.appbarodaInterstitialId
                : network.equals(AdType.f.name()) ? adConfig.facebookInterstitialId
                : network.equals(AdType.a.name()) ? adConfig.applovinInterstitialId
                : network.equals(AdType.u.name()) ? adConfig.unityGameId : "";
    }

    /**
     * There is no Unity entry, so "u" gives "" like any unknown token, and loadNative then falls
     * back or hides the container.
     */
    static String nativeId(String network) {
        return network.equals(AdType.g.name()) ? adConfig.googleNativeId
                : network.equals(AdType.adx.name()) ? adConfig.adxNativeId
                : network.equals(AdType.ab.name()) ? adConfig.appbarodaNativeId
                : network.equals(AdType.f.name()) ? adConfig.facebookNativeId
                : network.equals(AdType.a.name()) ? adConfig.applovinNativeId : "";
    }

    /** App-open id of the first network of the sequence (g, adx or ab). */
    public static String resolveId(String sequence) {
        // Only the first token counts: "adx-g" gives adxAppOpenId, and any first token other than
        // g, adx or ab gives "".
        String network = tokenAt(sequence, 0);
        return network.equals(AdType.g.name()) ? adConfig.googleAppOpenId
                : network.equals(AdType.adx.name()) ? adConfig.adxAppOpenId
                : network.equals(AdType.ab.name()) ? adConfig.appbarodaAppOpenId : "";
    }

    /** The app-open network tried after the first fails: the second, else the fail sequence. */
    public static String nextId(String sequence) {
        String[] tokens = sequence.trim().split("-");
        // With "g-adx" the result is "adx"; with "g" alone it is the whole appOpenFailSequence
        // string, which may itself hold several tokens.
        return tokens.length > 1 ? tokens[1] : adConfig.appOpenFailSequence;
    }

    /** Ads on back: every show_ads_on_back-th back press shows an interstitial. */
    public static boolean shouldShowBackAd(Activity activity) {
        // A showAdsOnBack below 1 never shows an ad, and the back counter advances only while a
        // config is set.
        return adConfig != null && isDue(activity, "FullScreenAdShowOnBackValuePos", adConfig.showAdsOnBack);
    }

    public static boolean shouldShowRateDialog(Activity activity) {
        return adConfig != null && isDue(activity, "RateDialogShowValuePos", adConfig.showRateDialogValue);
    }

    /**
     * Navigates with the interstitial every interstitialShowValue-th time (an ON_BACK intent was
     * already allowed by shouldShowBackAd): a preloaded ad first, else the next network of the
     * sequence loaded behind the loading dialog, whose failure goes on to the fail sequence.
     */
    public static void startActivityWithAd(Activity activity, Intent intent) {
        // && binds tighter than ||, so the screen changes without an ad when the config is missing
        // or when a forward intent's counter is not due. ON_BACK intents skip isDue, so back
        // presses never advance FullScreenAdShowValuePos.
        if (adConfig == null || !intent.getBooleanExtra("ON_BACK", false)
                && !isDue(activity, "FullScreenAdShowValuePos", adConfig.interstitialShowValue)) {
            navigate(activity, intent);
            return;
        }
        // In preload mode a ready preloaded ad ends the call here, and its listeners navigate
        // after it closes; when none is ready, an ad is loaded below behind the dialog.
        if (adConfig.interstitialShowAdsLoading == 0 && showPreloaded(activity, intent)) return;
        String network = nextToken(activity, adConfig.interstitialShowSequence, "FullScreenAdShowSeqPos");
        // Read right after nextToken has set seqIndex, so the fail network sits at the same
        // position as the main one.
        String next = tokenAt(adConfig.interstitialShowFailSequence, seqIndex);
        String id = fullScreenId(network);
        log("AdsMasterClass", "startActivityWithAd: " + network);
        // Google networks leave before the empty-id check; FullScreenAdLoader receives the id as
        // it is, together with the fail network.
        if (isGoogle(network)) {
            FullScreenAdLoader.loadAndShowInterstitial(activity, intent, id, next);
            return;
        }
        if (id.trim().isEmpty()) {
            navigate(activity, intent);
            return;
        }
        showLoadingDialog(activity);
        // Reset so that a timeout from an earlier load does not stop this one from showing or
        // falling back.
        isTimedOut = false;
        cancelTimer();
        if (network.equals(AdType.u.name())) {
            // Only Unity sets isWaitingForAd and uses LoadingFallbackTimer; the other networks use
            // LoadingIntentTimer, and both timers run for 20 seconds.
            isWaitingForAd = true;
            timer = new LoadingFallbackTimer(20000, 1000, activity, intent).start();
            loadUnity(activity, intent, new LoadingUnityAdsListener(activity, intent, next));
            return;
        }
        timer = new LoadingIntentTimer(20000, 1000, activity, intent).start();
        if (network.equals(AdType.f.name())) {
            InterstitialAd ad = new InterstitialAd(activity, id);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new LoadingFacebookAdListener(activity, intent, next, ad)).build());
        } else {
            MaxInterstitialAd ad = new MaxInterstitialAd(id, activity);
            ad.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    log("LoadingDialogAd", "loadApplovinFullScreen - load");
                    // On load the timer stops and the dialog closes; the ad shows only if the
                    // timeout has not already navigated.
                    cancelTimer();
                    dismissDialog();
                    if (!isTimedOut) ad.showAd();
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // Both closing the ad and a failed show continue to the intent, so the user is
                    // not left on the old screen.
                    navigate(activity, intent);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    log("LoadingDialogAd", "loadApplovinFullScreen - failed " + error.getMessage());
                    cancelTimer();
                    // A failed load tries the fail-sequence network unless the timeout has already
                    // navigated.
                    if (!isTimedOut) InterstitialAdHelper.loadNext(activity, intent, next);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    navigate(activity, intent);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }
            });
            ad.loadAd();
        }
    }

    // Shows the preloaded interstitial of the preload turn if it is ready; else preloads again
    static boolean showPreloaded(Activity activity, Intent intent) {
        // Reads the preload turn without advancing it, and tokenAt wraps the index.
        String network = tokenAt(adConfig.interstitialShowSequence,
                activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt("ShowPreload_FullScreenAdSeqPos", 0));
        // Stored before any show so the preload listeners, such as PreloadApplovinListener, know
        // where to continue after the ad.
        PreloadFullScreenAds.activity = activity;
        PreloadFullScreenAds.intent = intent;
        // A Google ad only has to exist, while Facebook and AppLovin ads must also report loaded
        // or ready; Unity shows whenever a game id is set.
        if (isGoogle(network) && PreloadFullScreenAds.googleAd != null) {
            PreloadFullScreenAds.googleAd.show(activity);
        } else if (network.equals(AdType.f.name()) && PreloadFullScreenAds.facebookAd != null && PreloadFullScreenAds.facebookAd.isAdLoaded()) {
            PreloadFullScreenAds.facebookAd.show();
        } else if (network.equals(AdType.a.name()) && PreloadFullScreenAds.applovinAd != null && PreloadFullScreenAds.applovinAd.isReady()) {
            PreloadFullScreenAds.applovinAd.showAd();
        } else if (network.equals(AdType.u.name()) && adConfig.unityGameId != null && !adConfig.unityGameId.trim().isEmpty()) {
            UnityAds.show(activity, activity.getString(R.string.unity_fullscreen_id), PreloadFullScreenAds.unityShowListener);
        } else {
            // Nothing is ready: a new preload starts, and false lets startActivityWithAd load an
            // ad now.
            PreloadFullScreenAds.preloadNext(activity);
            return false;
        }
        return true;
    }

    // Loads the Unity full-screen placement for one listener, replacing the previous listener
    public static void loadUnity(Activity activity, Intent intent, IUnityAdsExtendedListener listener) {
        FullScreenAdLoader.pendingActivity = activity;
        FullScreenAdLoader.pendingIntent = intent;
        if (unityListener != null) UnityAds.removeListener(unityListener);
        unityListener = listener;
        UnityAds.addListener(listener);
        // Initialize runs on every call with the configured game id and test mode off, and the
        // placement from R.string.unity_fullscreen_id is loaded after it.
        UnityAds.initialize(activity.getApplicationContext(), adConfig.unityGameId, false);
        UnityAds.load(activity.getString(R.string.unity_fullscreen_id));
    }

    /**
     * Loads a native ad now into the container by layout type (0 full, 1 small, 2 list, 3 extra)
     * from the native sequence; a failure falls back to the fail sequence. A second slot of a
     * screen shows only with show_native_second.
     */
    public static void loadNativeAd(Activity activity, LinearLayout layout, int layoutType, boolean second) {
        // A second slot without showNativeSecond 1 hides the container before isDue runs, so it
        // never advances the native counter.
        if (adConfig == null || second && adConfig.showNativeSecond != 1
                || !isDue(activity, "NativeAdShowValuePos", adConfig.nativeShowValue)) {
            layout.setVisibility(View.GONE);
            return;
        }
        String network = nextToken(activity, adConfig.nativeShowSequence, "NativeAdShowSeqPos");
        // The fail network is the one at the same position in nativeShowFailSequence, reached
        // through the seqIndex that nextToken has just set.
        loadNative(activity, layout, layoutType, network, tokenAt(adConfig.nativeShowFailSequence, seqIndex));
    }

    /** Shows the preloaded native ad (AdsStore) in the container, else loads one now. */
    public static void showNativeAd(Activity activity, LinearLayout layout, int layoutType, boolean second) {
        Object ad = AdsStore.nativeAd;
        // A second slot always loads fresh, so a preloaded ad only ever goes to the first slot of
        // a screen.
        if (ad == null || second) {
            loadNativeAd(activity, layout, layoutType, second);
            return;
        }
        // Cleared before binding so each preloaded ad is shown once.
        AdsStore.nativeAd = null;
        // Anything that is not a Facebook NativeAd is taken as a Google native ad, the only other
        // kind AdsStore holds.
        if (ad instanceof NativeAd) {
            new FacebookNativeAdListener(activity, layout, layoutType, "", (NativeAd) ad).onAdLoaded((NativeAd) ad);
        } else {
            new GoogleNativeAdBinder(layout, layoutType, activity).onNativeAdLoaded((com.google.android.gms.ads.nativead.NativeAd) ad);
        }
    }

    /** Preloads the next native ad into AdsStore; a failure falls back into this container. */
    public static void preloadNativeAd(Activity activity, LinearLayout layout, int layoutType, boolean second) {
        // Shares the NativeAdShowSeqPos rotation with loadNativeAd, so a preload uses up a turn.
        String network = nextToken(activity, adConfig.nativeShowSequence, "NativeAdShowSeqPos");
        String next = tokenAt(adConfig.nativeShowFailSequence, seqIndex);
        String id = nativeId(network);
        AdsStore.preloadedNativeAdType = network;
        if (id.trim().isEmpty()) return;
        // Other networks, Unity included, preload nothing.
        if (isGoogle(network)) {
            new AdLoader.Builder(activity, id).forNativeAd(new GooglePreloadLoadListener()).withAdListener(new GooglePreloadErrorListener())
                    .build().loadAd(new AdRequest.Builder().build());
        } else if (network.equals(AdType.f.name())) {
            NativeAd ad = new NativeAd(activity, id);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookPreloadListener(activity, layout, layoutType, next, ad)).build());
        } else if (network.equals(AdType.a.name())) {
            MaxNativeAdLoader loader = new MaxNativeAdLoader(id, activity);
            loader.setNativeAdListener(new ApplovinPreloadListener(layout, activity, layoutType, next));
            loader.loadAd();
        }
    }

    /**
     * Loads the network's native ad into the container. With a fallback network next, a failure
     * loads that one (AdFallbackLoader.loadFallback); without (next null) the load is the
     * fallback, whose failure only logs. No id for the network hides the container.
     */
    public static void loadNative(Activity activity, LinearLayout layout, int layoutType, String network, String next) {
        String id = nativeId(network);
        if (id.trim().isEmpty()) {
            if (next != null) AdFallbackLoader.loadFallback(activity, layout, layoutType, next);
            else layout.setVisibility(View.GONE);
        } else if (isGoogle(network)) {
            // Whether next is null picks both handlers. With a fallback network,
            // GoogleNativeFailListener can move on to it; without one, GoogleNativeFailedAdBinder
            // and GoogleNativeFailLogger treat this load as the last try.
            new AdLoader.Builder(activity, id)
                    .forNativeAd(next != null ? new GoogleNativeAdBinder(layout, layoutType, activity)
                            : new GoogleNativeFailedAdBinder(layout, layoutType, activity))
                    .withAdListener(next != null ? new GoogleNativeFailListener(activity, layout, layoutType, next)
                            : new GoogleNativeFailLogger())
                    .build().loadAd(new AdRequest.Builder().build());
        } else if (network.equals(AdType.f.name())) {
            NativeAd ad = new NativeAd(activity, id);
            ad.loadAd(ad.buildLoadAdConfig()
                    .withAdListener(new FacebookNativeAdListener(activity, layout, layoutType, next == null ? "" : next, ad)).build());
        } else {
            // Only "a" reaches this branch, since nativeId gives a non-empty id only for g, adx,
            // ab, f and a.
            MaxNativeAdLoader loader = new MaxNativeAdLoader(id, activity);
            loader.setNativeAdListener(next != null ? new ApplovinNativeAdListener(layout, activity, layoutType, next)
                    : new ApplovinNativeDisplayListener(layout, activity, layoutType));
            loader.loadAd();
        }
    }
}
