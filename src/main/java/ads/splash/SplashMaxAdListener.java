/*
 * Handles the splash's AppLovin MAX interstitial through a view-ad listener interface, sharing the
 * countdown and AdHelper.navigationStarted with SplashCountDownTimer. A load cancels the countdown
 * and shows the ad if the timeout hasn't navigated. Hiding destroys the ad and navigates, and a
 * load or display failure navigates unless navigation has begun. Expand, collapse, display and
 * click events do nothing.
 */
package ads.splash;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class SplashMaxAdListener implements MaxAdViewAdListener {

    public final MaxInterstitialAd ad;
    public final Activity activity;
    public final Intent intent;

    public SplashMaxAdListener(MaxInterstitialAd ad, Activity activity, Intent intent) {
        this.ad = ad;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

        AdHelper.log("AdsMasterClass", "showSplashAppOpenAd - load");

        // Stopping the countdown first keeps its onFinish from navigating under the ad.
        AdHelper.cancelTimer();

        if (!AdHelper.navigationStarted) {
            this.ad.showAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

        AdHelper.log("AdsMasterClass", "showSplashAppOpenAd - dismiss");
        // The ad is released once hidden, then the app moves on.
        this.ad.destroy();
        AdHelper.navigate(activity,intent);

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        AdHelper.log("AdsMasterClass", "showSplashAppOpenAd - failed " + maxError.getMessage());

        AdHelper.cancelTimer();

        if (!AdHelper.navigationStarted) {
            AdHelper.navigate(activity,intent);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Follows onAdLoaded, which already cancelled the countdown, so only the flag is checked.
        if (!AdHelper.navigationStarted) {
            AdHelper.navigate(activity,intent);
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }
}
