/*
 * Counts down, logging whole seconds left. At the end it clears AdHelper's countdown and loading
 * timer and navigates to the stored intent, unless another handler has already started navigating.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import ads.splash.AdHelper;

public final class ShowAdCountdown extends CountDownTimer {
    public final Activity activity;
    public final Intent intent;

    public ShowAdCountdown(long millisInFuture, long countDownInterval, Activity activity, Intent intent) {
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
        // Setting isNavigating before navigate makes this timer the sole winner, so load or show
        // callbacks that check the flag afterwards back off.
        if (!AdHelper.isNavigating) {
            AdHelper.isNavigating = true;
            AdHelper.navigate(activity, intent);
        }
    }
}
