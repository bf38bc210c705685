/*
 * Caps how long the splash waits for an ad: when the countdown ends it calls AdHelper.cancelTimer
 * and, if AdHelper.navigationStarted is still false, navigates on with the stored intent.
 */
package ads.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

public final class SplashCountDownTimer extends CountDownTimer {

    public final Activity activity;
    public final Intent intent;

    public SplashCountDownTimer(long millisInFuture, long countDownInterval, Activity activity, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division logs whole seconds. For example, 2500 ms logs 2.
        AdHelper.log("AdsMasterClass", "onTick: " + millisUntilFinished/1000);
    }

    @Override
    public void onFinish() {

        AdHelper.cancelTimer();

        // Timed out waiting for the ad: continue without it
        if (!AdHelper.navigationStarted) {
            // Set before navigating so the ad listeners, which check this flag, skip showing or
            // navigating afterwards.
            AdHelper.navigationStarted = true;
            AdHelper.navigate(activity,intent);
        }
    }
}
