/*
 * Countdown that acts as a deadline while an ad is awaited. Ticks only log the whole seconds left.
 * On finish it closes the dialog, cancels the shared timer and, if an ad is still awaited, marks
 * the flow timed out and continues to the intent.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import ads.splash.AdHelper;

public final class LoadingFallbackTimer extends CountDownTimer {
    public final Intent intent;
    public final Activity activity;

    public LoadingFallbackTimer(long milliSecForTimer, long milliSecForCountDown, Activity activity, Intent intent) {
        super(milliSecForTimer, milliSecForCountDown);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdHelper.log("LoadingDialogAd", new StringBuilder("onTick: ").append(millisUntilFinished / 1000L).toString());
    }

    @Override
    public void onFinish() {
        AdHelper.dismissDialog();
        AdHelper.cancelTimer();
        // This timer checks isWaitingForAd rather than isTimedOut, so once a listener has cleared
        // that flag, finishing only closes the dialog.
        if (AdHelper.isWaitingForAd){
            AdHelper.isTimedOut = true;
            AdHelper.navigate(activity,intent);
        }
    }
}
