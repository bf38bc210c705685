/*
 * A full-screen content callback for a Google interstitial that continues to the activity and
 * intent held in an InterstitialAdHelper.AdLoadContext, either after the ad is dismissed or when
 * it fails to show.
 */
package ads.loading;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import ads.splash.AdHelper;

/**
 * Callback for a Google full-screen ad. Only dismissal and a failed show act, sending the user on
 * to the stored intent.
 */
public class FullScreenLoadFailedCallback extends FullScreenContentCallback {
    final public InterstitialAdHelper.AdLoadContext loadParams;

    public FullScreenLoadFailedCallback(InterstitialAdHelper.AdLoadContext loadParams) {
        this.loadParams = loadParams;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdHelper.log("FullScreenAdFailed", "loadGoogleFullScreenFailed - dismiss");
        // Neither exit path checks or sets AdHelper.isNavigating, so navigation here runs whatever
        // state the timers are in.
        AdHelper.navigate(loadParams.activity, loadParams.intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdHelper.navigate(loadParams.activity, loadParams.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
