/*
 * Listener for the preloaded Facebook interstitial held in PreloadFullScreenAds.facebookAd. Load
 * and error only log. On dismissal, the spent ad is destroyed, the next network in the sequence is
 * preloaded, and the app continues to the intent stored in PreloadFullScreenAds.
 */
package ads.preload;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import ads.splash.AdHelper;

public final class PreloadFacebookAdListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdHelper.log("PreloadFullScreenAd", "preloadFacebookFullScreen - dismiss");
        // Destroying before preloadNext matters, since a Facebook turn there puts a new ad into
        // facebookAd and would otherwise be destroyed instead.
        PreloadFullScreenAds.facebookAd.destroy();
        PreloadFullScreenAds.preloadNext(PreloadFullScreenAds.activity);
        AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed preload is not retried here; the next try happens only after a later call to
        // preloadNext.
        AdHelper.log("PreloadFullScreenAd", new StringBuilder("preloadFacebookFullScreen - failed ").append(adError.getErrorMessage()).toString());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdHelper.log("PreloadFullScreenAd", "preloadFacebookFullScreen - load");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
