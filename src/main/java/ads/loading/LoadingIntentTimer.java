/*
 * Countdown deadline for the loading dialog. Ticks log the seconds left, and finishing closes the
 * dialog and navigates to the intent once, marking the shared flow as timed out.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import ads.splash.AdHelper;

public final class LoadingIntentTimer extends CountDownTimer {
    public final Intent intent;
    public final Activity activity;

    public LoadingIntentTimer(long milliSecForTimer, long milliSecForCountDown, Activity activity, Intent intent) {
        super(milliSecForTimer, milliSecForCountDown);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left logs as 2.
        AdHelper.log("LoadingDialogAd", new StringBuilder("onTick: ").append(millisUntilFinished / 1000L).toString());
    }

    @Override
    public void onFinish() {
        AdHelper.dismissDialog();
        AdHelper.cancelTimer();
        // isTimedOut acts as a once-only guard. The first finish sets it and navigates, a later
        // finish finds it set and does nothing, and the ad listeners read it to skip showing.
        if (!AdHelper.isTimedOut) {
            AdHelper.isTimedOut = true;
            AdHelper.navigate(activity, intent);
        }
    }
}
