/*
 * Shows a Google Ad Manager interstitial behind a loading dialog, with a 20-second timer as
 * fallback, and moves on to the target intent when the ad path ends, fails or times out. The timer
 * starts before the load, so the timer finish, a load failure and a load success race one another.
 * AdHelper.isNavigating is the shared flag that stops a later event from navigating again or
 * showing an ad after navigation. A failed load hands off to InterstitialAdHelper.loadNext with
 * the next network name. The static pending fields feed the shared Unity showListener.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import ads.splash.AdHelper;

public class FullScreenAdLoader {

    /**
     * Only showListener reads these, and nothing in this class assigns them, so callers set both
     * before a Unity show that uses that listener. Otherwise navigate receives null.
     */
    public static Activity pendingActivity;
    public static Intent pendingIntent;

    public static void loadAndShowInterstitial(
            Activity activity,
            Intent intent,
            String googleId,
            String nextNetwork
    ) {

        // If no Google ID, skip ads
        if (googleId == null || googleId.trim().isEmpty()) {
            AdHelper.navigate(activity, intent);
            return;
        }

        AdHelper.showLoadingDialog(activity);
        // The flag is reset before the timer is armed, so a true value left over from an earlier
        // flow doesn't silence every path below.
        AdHelper.isNavigating = false;

        // Any timer already held in AdHelper.loadingTimer is cleared before the field is
        // overwritten, so an older timer can't fire later and navigate.
        AdHelper.cancelLoadingTimer();
        // 20000 ms total with 1000 ms ticks, logged in whole seconds, so 19500 ms shows as 19.
        AdHelper.loadingTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AdHelper.log(
                        "LoadingDialogAd",
                        "onTick: " + (millisUntilFinished / 1000)
                );
            }

            @Override
            public void onFinish() {
                AdHelper.cancelCountdown();
                AdHelper.cancelLoadingTimer();
                // On timeout it navigates only if no other event has claimed navigation. It sets
                // the flag first, so a late load result neither shows nor navigates.
                if (!AdHelper.isNavigating) {
                    AdHelper.isNavigating = true;
                    AdHelper.navigate(activity, intent);
                }
            }
        };
        AdHelper.loadingTimer.start();

        AdManagerInterstitialAd.load(
                activity,
                googleId,
                new AdManagerAdRequest.Builder().build(),
                new GoogleLoadCallback(activity, intent) {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        AdHelper.log(
                                "LoadingDialogAd",
                                "loadGoogleFullScreen - failed "
                                        + loadAdError.getMessage()
                        );

                        // The timer is stopped and isNavigating stays false, so loadNext takes
                        // over the fallback with the same activity and intent. If the timeout has
                        // already navigated, nothing further happens.
                        AdHelper.cancelLoadingTimer();
                        if (!AdHelper.isNavigating) {
                            InterstitialAdHelper.loadNext(
                                    activity,
                                    intent,
                                    nextNetwork
                            );
                        }
                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);

                        AdHelper.log(
                                "LoadingDialogAd",
                                "loadGoogleFullScreen - load"
                        );

                        // A loaded ad stops both timers. If the timeout has already navigated, the
                        // ad is dropped without being shown.
                        AdHelper.cancelLoadingTimer();
                        AdHelper.cancelCountdown();

                        if (!AdHelper.isNavigating) {
                            interstitialAd.show(activity);
                        }

                        // The content callback is attached after show() is called, and it is
                        // handed this load callback, which carries the activity and intent.
                        interstitialAd.setFullScreenContentCallback(
                                new LoadingGoogleAdCallback(this)
                        );
                    }
                }
        );
    }

    /** Google load callback carrying the activity and intent to continue with. */
    public static class GoogleLoadCallback extends AdManagerInterstitialAdLoadCallback {
        public final Activity activity;
        public final Intent intent;

        public GoogleLoadCallback(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }
    }

    /**
     * Unity show listener. A skipped or completed ad, or a failed show, continues to the pending
     * activity and intent. Starts and clicks do nothing here.
     */
    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(
                String placementId,
                UnityAds.UnityAdsShowError unityAdsShowError,
                String message
        ) {
            // A show failure navigates without checking or setting AdHelper.isNavigating.
            AdHelper.navigate(pendingActivity, pendingIntent);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {}

        @Override
        public void onUnityAdsShowClick(String placementId) {}

        @Override
        public void onUnityAdsShowComplete(
                String placementId,
                UnityAds.UnityAdsShowCompletionState state
        ) {
            AdHelper.log("LoadingDialogAd", "showUnityFullScreen - dismiss");

            // The enum names are compared as strings. Any other completion state leaves the user
            // on the current screen.
            if (state.name().equals("SKIPPED") ||
                    state.name().equals("COMPLETED")) {
                AdHelper.navigate(
                        pendingActivity,
                        pendingIntent
                );
            }
        }
    };
}
