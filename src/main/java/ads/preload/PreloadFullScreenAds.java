/*
 * Keeps one slot per network for a preloaded interstitial in static fields and chooses which
 * network to preload from the dash-separated AdHelper.adConfig.interstitialShowSequence. The turn
 * position is kept in the myPref shared preferences. preloadNext starts a load, and the
 * per-network listeners, PreloadGoogleAdCallback and unityShowListener call preloadNext again
 * after a show and then navigate. The static activity and intent are shared state read by those
 * callbacks: preloadNext sets activity, while intent is not assigned anywhere in this class.
 */
package ads.preload;

import android.app.Activity;
import android.content.Context;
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

public class PreloadFullScreenAds {
    /**
     * Set only by a successful Google load and cleared by PreloadGoogleAdCallback after a show or
     * failed show, so null means no Google ad is ready.
     */
    public static AdManagerInterstitialAd googleAd = null;
    /**
     * Replaced on each Facebook turn before its load finishes, so it may hold an ad that has not
     * loaded yet.
     */
    public static InterstitialAd facebookAd = null;
    public static MaxInterstitialAd applovinAd = null;
    /**
     * Set by preloadNext to the host activity; the callbacks use it for the next preload and for
     * navigation.
     */
    public static Activity activity;
    public static Intent intent;


    public static void loadGoogleAd(Activity activity, final String adUnitId) {
        // A null or blank unit id skips the turn silently. A failed load only logs and does not
        // move on to another network.
        if (adUnitId != null && adUnitId.trim().length() > 0) {
            AdManagerInterstitialAd.load(activity, adUnitId, new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdHelper.log("PreloadFullScreenAd", new StringBuilder("preloadGoogleFullScreen - failed ").append(loadAdError.getMessage()).toString());
                }

                @Override
                public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AdHelper.log("PreloadFullScreenAd", "preloadGoogleFullScreen - load");
                    PreloadFullScreenAds.googleAd = interstitialAd;
                    // Attaching the callback at load time makes a later dismissal or show failure
                    // go through PreloadGoogleAdCallback.
                    interstitialAd.setFullScreenContentCallback(new PreloadGoogleAdCallback(this));
                }
            });
        }
    }

    // Picks the next network from the '-' separated sequence and preloads its full-screen ad
    public static void preloadNext(Activity hostActivity) {
        // Runs only when a config exists, interstitialShowAdsLoading is 0 and the sequence is non-blank.
        if (!(AdHelper.adConfig == null || AdHelper.adConfig.interstitialShowAdsLoading != 0 || AdHelper.adConfig.interstitialShowSequence == null || AdHelper.adConfig.interstitialShowSequence.trim().length() <= 0)) {
            // Stored before any load starts, so the listeners called later see this activity.
            activity = hostActivity;
            // An empty entry such as the middle of "g--f" matches no network and loads nothing on
            // that turn. Trailing dashes produce no entries.
            String[] sequence = AdHelper.adConfig.interstitialShowSequence.trim().split("-");
            String network = "";
            // A sequence made only of dashes, such as "-", splits to an empty array; network stays
            // empty and nothing loads.
            if (sequence != null && sequence.length > 0) {
                // The saved position picks the network, is saved as the show position, and position+1
                // is saved as the next read. Example: "g-f-u" at position 1 loads "f" and stores 1 and 2.
                // At position 3 it wraps to "g" and stores 0 and 1.
                int position = hostActivity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt("Preload_FullScreenAdSeqPos", 0);
                // Any stored position at or past the end restarts from the first entry, for
                // example 5 with "g-f" loads "g".
                if (position < sequence.length) {
                    network = sequence[position];
                    // The show key records which entry this preload came from, separately from the
                    // position the next call will read.
                    AdFallbackLoader.putInt(hostActivity, "ShowPreload_FullScreenAdSeqPos", position);
                    AdFallbackLoader.putInt(hostActivity, "Preload_FullScreenAdSeqPos", position + 1);
                } else {
                    network = sequence[0];
                    AdFallbackLoader.putInt(hostActivity, "ShowPreload_FullScreenAdSeqPos", 0);
                    AdFallbackLoader.putInt(hostActivity, "Preload_FullScreenAdSeqPos", 1);
                }
                AdHelper.log("AdsMasterClass", "getNextPreloadFullScreenAd: " + network);
            }
            // Entries are compared case-sensitively with AdType constant names; an unknown name
            // loads nothing.
            if (network.equals(AdType.g.name())) {
                // The g, adx and ab entries all use the Ad Manager loader and differ only in the
                // configured unit id.
                loadGoogleAd(hostActivity, AdHelper.adConfig.googleInterstitialId);
            } else if (network.equals(AdType.adx.name())) {
                loadGoogleAd(hostActivity, AdHelper.adConfig.adxInterstitialId);
            } else if (network.equals(AdType.ab.name())) {
                loadGoogleAd(hostActivity, AdHelper.adConfig.appbarodaInterstitialId);
            } else if (network.equals(AdType.f.name())) {
                String facebookId = AdHelper.adConfig.facebookInterstitialId;
                if (facebookId != null && facebookId.trim().length() > 0) {
                    // A new ad object is built on each Facebook turn; PreloadFacebookAdListener
                    // has no reference to it and reaches it through facebookAd.
                    facebookAd = new InterstitialAd(hostActivity, facebookId);
                    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new PreloadFacebookAdListener()).build());
                }
            } else if (network.equals(AdType.a.name())) {
                String applovinId = AdHelper.adConfig.applovinInterstitialId;
                if (applovinId != null && applovinId.trim().length() > 0) {
                    applovinAd = new MaxInterstitialAd(applovinId, hostActivity);
                    // Events for the AppLovin ad kept in applovinAd are handled by
                    // PreloadApplovinListener.
                    applovinAd.setListener(new PreloadApplovinListener());
                    applovinAd.loadAd();
                }
            } else if (network.equals(AdType.u.name())) {
                String gameId = AdHelper.adConfig.unityGameId;
                if (gameId != null && gameId.trim().length() > 0) {
                    // activity was set to hostActivity above. Each Unity turn initialises the SDK
                    // again and adds one more listener.
                    UnityAds.initialize(activity.getApplicationContext(), gameId, false);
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
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
            // A failed show is handled like a finished one, so the user still moves on and a new
            // preload starts.
            preloadNext(PreloadFullScreenAds.activity);
            AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            AdHelper.log("PreloadFullScreenAd", "showUnityFullScreenFailed - dismiss");
            // States are matched by enum name; any other completion state neither preloads nor
            // navigates.
            if (unityAdsShowCompletionState.name().equals("SKIPPED") || unityAdsShowCompletionState.name().equals("COMPLETED")) {
                preloadNext(PreloadFullScreenAds.activity);
                AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
            }
        }
    };
}
