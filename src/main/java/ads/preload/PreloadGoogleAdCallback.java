/*
 * Full-screen callback attached to each preloaded Ad Manager interstitial. Dismissal and a failed
 * show both clear PreloadFullScreenAds.googleAd, preload the next network in the sequence, and
 * continue to the shared intent. The remaining events only call super.
 */
package ads.preload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.splash.AdHelper;

public class PreloadGoogleAdCallback extends FullScreenContentCallback {
    public PreloadGoogleAdCallback(AdManagerInterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdHelper.log("PreloadFullScreenAd", "preloadGoogleFullScreen - dismiss");
        // Clearing the slot means no Google ad counts as ready until a later load's onAdLoaded
        // stores a new one.
        PreloadFullScreenAds.googleAd = null;
        // preloadNext runs before navigate, so the next load is requested with the stored activity
        // before the app leaves it.
        PreloadFullScreenAds.preloadNext(PreloadFullScreenAds.activity);
        AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A spent ad that cannot show goes on as a dismissed one does
        PreloadFullScreenAds.googleAd = null;
        PreloadFullScreenAds.preloadNext(PreloadFullScreenAds.activity);
        AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
