/*
 * A full-screen content callback for an app-open ad owned by an AppOpenManager. On dismissal it
 * clears the manager's ad and showing flag, resets adConfig's showing and loaded flags, and
 * fetches a new ad with an ID from AdHelper.resolveId over the app-open sequence. A failed show
 * only clears the ad and the flag.
 */
package ads.splash;

import com.developer.livevideocall.adsdata.ads_utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdHelper.log("AppOpenManager", "fetchAppOpenAd - dismiss");
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        // The config flags are reset before the fetch, so the new load starts from a not-loaded,
        // not-showing state.
        AdHelper.adConfig.adShowing = false;
        AdHelper.adConfig.adLoaded = false;
        appOpenManager.fetchAd(AdHelper.resolveId(AdHelper.adConfig.appOpenSequence));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show neither refetches nor resets adConfig, so adLoaded and adShowing keep
        // their earlier values.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdHelper.log("AppOpenManager", "fetchAppOpenAd - show");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
