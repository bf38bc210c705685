/*
 * Same deadline as LoadingIntentTimer. When it finishes, the dialog closes and, if no timeout has
 * yet been recorded, AdHelper.isTimedOut is set and the app moves on to the intent.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import ads.splash.AdHelper;

public final class LoadingIntentTimerB extends CountDownTimer {
    public final Intent intent;
    public final Activity activity;

    public LoadingIntentTimerB(long milliSecForTimer, long milliSecForCountDown, Activity activity, Intent intent) {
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
        // Setting the flag before navigating makes ad callbacks that arrive late skip showing, so
        // the user is not moved twice.
        if (!AdHelper.isTimedOut) {
            AdHelper.isTimedOut = true;
            AdHelper.navigate(activity,intent);
        }
    }
}
