/*
 * Handles the splash interstitial's outcome using shared AdHelper state: a load stops the
 * countdown and shows the ad, a dismissal navigates on, and an error stops the countdown and
 * navigates unless the timeout already did. The timeout and these callbacks race, so every path
 * except dismissal checks AdHelper.navigationStarted first.
 */
package ads.splash;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial callbacks for the splash. Each outcome leads to navigate unless the
 * countdown has already moved on.
 */
public final class SplashInterstitialListener implements InterstitialAdListener {

    public final Activity activity;
    public final Intent intent;
    public final InterstitialAd ad;

    public SplashInterstitialListener(Activity activity, Intent intent, InterstitialAd ad) {
        this.activity = activity;
        this.intent = intent;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdHelper.log("AdsMasterClass", "showSplashAppOpenAd - load");

        // Stopping the countdown first keeps its onFinish from navigating while the ad is on
        // screen.
        AdHelper.cancelTimer();

        // Show the ad only if the timeout has not already moved on
        if (!AdHelper.navigationStarted) {
            // Shows the stored ad, not the callback parameter.
            this.ad.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {


    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdHelper.log("AdsMasterClass", "showSplashAppOpenAd - dismiss");
        // No flag check here: the ad is shown only from onAdLoaded, when navigationStarted was
        // still false.
        AdHelper.navigate(activity,intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdHelper.log("AdsMasterClass", "showSplashAppOpenAd - failed " + adError.getErrorMessage());

        AdHelper.cancelTimer();

        if (!AdHelper.navigationStarted) {
            AdHelper.navigate(activity,intent);
        }

    }

}
