/*
 * Runs the fail sequence after an interstitial behind the loading dialog has failed. loadNext
 * resets the shared flag and countdown, then either navigates at once or shows the loading dialog
 * and races a Google or Unity load against a 20-second countdown. Google results come back on
 * AdLoadContext, which shows the ad or navigates, and Unity results go to UnityFullScreenListener.
 * The shared AdHelper.isNavigating flag decides whether the load result or the countdown moves the
 * screen on, so whichever comes second does nothing.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.splash.AdHelper;
import ads.splash.AdType;

/**
 * The fail sequence: after a failed load behind the loading dialog, its network (Google or Unity)
 * is loaded under the countdown; any other network navigates at once.
 */
public class InterstitialAdHelper {

    /** Loads network next of the fail sequence, then shows it or navigates. */
    public static void loadNext(Activity activity, Intent intent, String next) {
        AdHelper.log("FullScreenAdFailed", "loadNext: " + next);
        // Cleared first because onAdLoaded skips the show while this is true, and a value left
        // from an earlier navigation would drop this ad.
        AdHelper.isNavigating = false;
        AdHelper.cancelCountdown();
        String id = AdHelper.fullScreenId(next);
        // Only empty ids and networks without a branch below fall through here: with next "f" or
        // "a" the screen changes at once and no second ad is tried.
        if (id.trim().isEmpty() || !(AdHelper.isGoogle(next) || next.equals(AdType.u.name()))) {
            AdHelper.navigate(activity, intent);
            return;
        }
        AdHelper.showLoadingDialog(activity);
        if (next.equals(AdType.u.name())) {
            AdHelper.isUnityPending = true;
            // Kept in AdHelper.countdown so that cancelCountdown in the load callbacks can stop
            // it; 20000 ms with 1000 ms ticks gives the load 20 seconds.
            AdHelper.countdown = new ConditionalShowCountdown(20000, 1000, activity, intent).start();
            AdHelper.loadUnity(activity, intent, new UnityFullScreenListener(activity, intent));
        } else {
            AdHelper.countdown = new ShowAdCountdown(20000, 1000, activity, intent).start();
            AdManagerInterstitialAd.load(activity, id, new AdManagerAdRequest.Builder().build(), new AdLoadContext(activity, intent));
        }
    }

    /** Google load of the fail sequence, carrying the activity and intent to continue with. */
    public static class AdLoadContext extends AdManagerInterstitialAdLoadCallback {
        public final Activity activity;
        public final Intent intent;

        public AdLoadContext(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            AdHelper.log("FullScreenAdFailed", "loadGoogleFullScreenFailed - load");
            AdHelper.cancelCountdown();
            AdHelper.cancelLoadingTimer();
            // Set before show so that the dismiss and show-failure events reach
            // FullScreenLoadFailedCallback, which is given this context's activity and intent.
            interstitialAd.setFullScreenContentCallback(new FullScreenLoadFailedCallback(this));
            // A load after the countdown navigated is not shown
            if (!AdHelper.isNavigating) {
                interstitialAd.show(activity);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            AdHelper.log("FullScreenAdFailed", "loadGoogleFullScreenFailed - failed " + loadAdError.getMessage());
            AdHelper.cancelCountdown();
            AdHelper.cancelLoadingTimer();
            // Checked and set together so a countdown that has already navigated is not followed
            // by a second navigation.
            if (!AdHelper.isNavigating) {
                AdHelper.isNavigating = true;
                AdHelper.navigate(activity, intent);
            }
        }
    }
}
