/*
 * Counts down, logging the whole seconds left on each tick. When it runs out, it clears AdHelper's
 * countdown and loading timer, then navigates to the stored intent only if AdHelper.isUnityPending
 * is still set.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import ads.splash.AdHelper;

public final class ConditionalShowCountdown extends CountDownTimer {
    public final Activity activity;
    public final Intent intent;

    public ConditionalShowCountdown(long millisInFuture, long countDownInterval, Activity activity, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 4999 ms remaining logs as 4.
        AdHelper.log("FullScreenAdFailed", "onTick: " + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        AdHelper.cancelCountdown();
        AdHelper.cancelLoadingTimer();
        // This timer checks isUnityPending, not isNavigating, so it does nothing if the Unity
        // ready handler already cleared that flag. It sets isNavigating before navigating so that
        // handlers checking it back off.
        if (AdHelper.isUnityPending) {
            AdHelper.isNavigating = true;
            AdHelper.navigate(activity, intent);
        }
    }
}
