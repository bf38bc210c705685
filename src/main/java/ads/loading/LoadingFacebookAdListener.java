/*
 * Drives the Facebook step of the loading-dialog fallback chain. A load stops the shared AdHelper
 * timer, closes the dialog and shows the ad unless AdHelper.isTimedOut is already set. An error
 * stops the timer and, if not timed out, passes the intent and nextNetwork on to
 * InterstitialAdHelper.loadNext. Dismissal continues to the carried intent.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.splash.AdHelper;

public final class LoadingFacebookAdListener implements InterstitialAdListener {
    public final Intent intent;
    /**
     * Network to try when this one fails; it is handed on unchanged to loadNext.
     */
    public final String nextNetwork;
    public final InterstitialAd interstitialAd;
    public final Activity activity;

    public LoadingFacebookAdListener(Activity activity, Intent intent, String nextNetwork, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.intent = intent;
        this.nextNetwork = nextNetwork;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdHelper.log("LoadingDialogAd", "loadFacebookFullScreen - dismiss");
        AdHelper.navigate(activity, intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdHelper.log("LoadingDialogAd", new StringBuilder("loadFacebookFullScreen - failed ").append(adError.getErrorMessage()).toString());
        AdHelper.cancelTimer();
        // Once a timer has set isTimedOut it has already navigated, so moving on to another
        // network here would start a second navigation.
        if (!AdHelper.isTimedOut) {
            InterstitialAdHelper.loadNext(activity, intent, nextNetwork);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdHelper.log("LoadingDialogAd", "loadFacebookFullScreen - load");
        AdHelper.cancelTimer();
        AdHelper.dismissDialog();
        // The dialog is closed even after a timeout, but the ad passed to the constructor is shown
        // only while the flow is still waiting.
        if (!AdHelper.isTimedOut) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
