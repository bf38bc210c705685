package ads.loading;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.splash.AdHelper;

/**
 * Full-screen callback for an ad shown over the loading flow. Dismissal and a failed show move on
 * to the carried intent; the other events just call super.
 */
public class LoadingGoogleAdCallback extends FullScreenContentCallback {
    // Load callback that carries the activity and intent to continue with
    public final FullScreenAdLoader.GoogleLoadCallback loadCallback;

    public LoadingGoogleAdCallback(FullScreenAdLoader.GoogleLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdHelper.log("LoadingDialogAd", "loadGoogleFullScreen - dismiss");
        // The activity and intent come from the load callback passed in at construction.
        AdHelper.navigate(loadCallback.activity, loadCallback.intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdHelper.navigate(loadCallback.activity, loadCallback.intent);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
