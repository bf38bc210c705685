/*
 * The same timeout countdown as a plain show countdown, but when it wins the race it also asks
 * PreloadFullScreenAds to preload the next ad for this activity before navigating to the stored
 * intent.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import ads.preload.PreloadFullScreenAds;
import ads.splash.AdHelper;

public final class ShowAdCountdownWithPreload extends CountDownTimer {
    public final Activity activity;
    public final Intent intent;

    public ShowAdCountdownWithPreload(long millisInFuture, long countDownInterval, Activity activity, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdHelper.log("FullScreenAdFailed", "onTick: " + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        AdHelper.cancelCountdown();
        AdHelper.cancelLoadingTimer();
        if (!AdHelper.isNavigating) {
            AdHelper.isNavigating = true;
            // The preload starts before navigation, while this activity is still current, and only
            // on the path where this timer claims isNavigating.
            PreloadFullScreenAds.preloadNext(activity);
            AdHelper.navigate(activity, intent);
        }
    }
}
