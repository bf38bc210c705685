/*
 * Callbacks for the preloaded AppLovin interstitial that AdHelper.showPreloaded displays. The
 * screen and intent to continue with come from the statics that showPreloaded sets on
 * PreloadFullScreenAds just before the show.
 */
package ads.preload;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.splash.AdHelper;

/**
 * Tracks a preloaded AppLovin interstitial. Loads and load errors are only logged; hiding, or a
 * failed display, destroys the ad, preloads the next one and continues to the intent.
 */
public final class PreloadApplovinListener implements MaxAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        AdHelper.log("PreloadFullScreenAd", "preloadApplovinFullScreen - load");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdHelper.log("PreloadFullScreenAd", "preloadApplovinFullScreen - dismiss");
        // Destroyed before preloadNext so the shown ad is never offered again; preloading starts
        // before navigate, while PreloadFullScreenAds.activity is still the screen that showed the
        // ad.
        PreloadFullScreenAds.applovinAd.destroy();
        PreloadFullScreenAds.preloadNext(PreloadFullScreenAds.activity);
        AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdHelper.log("PreloadFullScreenAd", "preloadApplovinFullScreen - failed " + error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdHelper.log("PreloadFullScreenAd", "preloadApplovinFullScreen - show failed " + error.getMessage());
        // A failed show takes the same three steps as a dismissal, so the user still reaches the
        // intent.
        PreloadFullScreenAds.applovinAd.destroy();
        PreloadFullScreenAds.preloadNext(PreloadFullScreenAds.activity);
        AdHelper.navigate(PreloadFullScreenAds.activity, PreloadFullScreenAds.intent);
    }
}
