package ads.preload;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.splash.AdHelper;
import ads.splash.AdType;
import core.util.AdFallbackLoader;

/**
 * Static, shared preload state: the latest ad per network plus the activity and intent to continue
 * with once a shown ad closes.
 */
public class PreloadFullScreenAds {
    public static AdManagerInterstitialAd googleAd = null;
    public static InterstitialAd facebookAd = null;
    public static MaxInterstitialAd applovinAd = null;
    public static Activity activity;
    public static Intent intent;


    public static void loadGoogleAd(Activity activity2, final String str) {
        // A null or blank unit id sends no request.
        if (str != null && str.trim().length() > 0) {
            AdManagerInterstitialAd.load(activity2, str, new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdHelper.log("PreloadFullScreenAd", new StringBuilder("preloadGoogleFullScreen - failed ").append(loadAdError.getMessage()).toString());
                }

                @Override
                public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AdHelper.log("PreloadFullScreenAd", "preloadGoogleFullScreen - load");
                    // Set only on success. A failed load leaves googleAd as it was.
                    PreloadFullScreenAds.googleAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new PreloadGoogleAdCallback(this));
                }
            });
        }
    }

    // Picks the next network from the '-' separated sequence and preloads its full-screen ad
    public static void preloadNext(Activity activity2) {
        // Runs only when a config exists, interstitialShowAdsLoading is 0 and the sequence is non-blank.
        if (!(AdHelper.adConfig == null || AdHelper.adConfig.interstitialShowAdsLoading != 0 || AdHelper.adConfig.interstitialShowSequence == null || AdHelper.adConfig.interstitialShowSequence.trim().length() <= 0)) {
            activity = activity2;
            String[] split = AdHelper.adConfig.interstitialShowSequence.trim().split("-");
            // A token matching no AdType name, including the empty default, loads nothing.
            String str = "";
            if (split != null && split.length > 0) {
                // Position t picks the network, t is saved as the show position and t+1 as the
                // next read. Example: "g-f-u" with t=1 loads "f" and stores 1 and 2. With t=3 it
                // wraps to "g" and stores 0 and 1.
                int t = activity2.getSharedPreferences("myPref", 0).getInt("Preload_FullScreenAdSeqPos", 0);
                if (t < split.length) {
                    str = split[t];
                    AdFallbackLoader.putInt(activity2, "ShowPreload_FullScreenAdSeqPos", t);
                    AdFallbackLoader.putInt(activity2, "Preload_FullScreenAdSeqPos", t + 1);
                } else {
                    str = split[0];
                    AdFallbackLoader.putInt(activity2, "ShowPreload_FullScreenAdSeqPos", 0);
                    AdFallbackLoader.putInt(activity2, "Preload_FullScreenAdSeqPos", 1);
                }
                AdHelper.log("AdsMasterClass", "getNextPreloadFullScreenAd: " + str);
            }
            if (str.equals(AdType.g.name())) {
                loadGoogleAd(activity2, AdHelper.adConfig.googleInterstitialId);
            } else if (str.equals(AdType.adx.name())) {
                loadGoogleAd(activity2, AdHelper.adConfig.adxInterstitialId);
            } else if (str.equals(AdType.ab.name())) {
                loadGoogleAd(activity2, AdHelper.adConfig.appbarodaInterstitialId);
            } else if (str.equals(AdType.f.name())) {
                String str2 = AdHelper.adConfig.facebookInterstitialId;
                if (str2 != null && str2.trim().length() > 0) {
                    facebookAd = new InterstitialAd(activity2, str2);
                    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new PreloadFacebookAdListener()).build());
                }
            } else if (str.equals(AdType.a.name())) {
                String str3 = AdHelper.adConfig.applovinInterstitialId;
                if (str3 != null && str3.trim().length() > 0) {
                    applovinAd = new MaxInterstitialAd(str3, activity2);
                    applovinAd.setListener(new PreloadApplovinListener());
                    applovinAd.loadAd();
                }
            } else if (str.equals(AdType.u.name())) {
                String str4 = AdHelper.adConfig.unityGameId;
                if (str4 != null && str4.trim().length() > 0) {
                    // activity was set to activity2 above. Each Unity turn initialises the SDK
                    // again and adds one more listener.
                    UnityAds.initialize(activity.getApplicationContext(), str4, false);
                    UnityAds.addListener(new PreloadUnityAdsListener());
                }
            }
        }
    }

    /**
     * Shared show listener for preloaded Unity ads. A skipped or completed show, or a failed one,
     * preloads the next ad and starts the intent.
     */
    public static IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {

        @Override
        public void onUnityAdsShowStart(String s) {
        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            preloadNext(PreloadFullScreenAds.activity);
            AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            AdHelper.log("PreloadFullScreenAd", "showUnityFullScreenFailed - dismiss");
            if (unityAdsShowCompletionState.name().equals("SKIPPED") || unityAdsShowCompletionState.name().equals("COMPLETED")) {
                preloadNext(PreloadFullScreenAds.activity);
                AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
            }
        }
    };
}
