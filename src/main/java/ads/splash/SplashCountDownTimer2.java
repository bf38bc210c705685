/*
 * Splash timeout: on each tick the timer logs the whole seconds left, and when it finishes it
 * cancels AdHelper's timer and navigates to the intent, unless the shared navigationStarted flag
 * shows navigation already began.
 */
package ads.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;


public final class SplashCountDownTimer2 extends CountDownTimer {

  public final Activity activity;
  public final Intent intent;

  public SplashCountDownTimer2(long millisInFuture, long countDownInterval, Activity activity,
      Intent intent) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void onFinish() {
    AdHelper.cancelTimer();
    // Move on only once, even if an ad callback already navigated
    if (!AdHelper.navigationStarted) {
      // The flag is set before navigating, so any later check sees it.
      AdHelper.navigationStarted = true;
      AdHelper.navigate(activity, intent);
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division drops the fraction, so 2999 ms logs as 2.
    AdHelper.log("AdsMasterClass",
        new StringBuilder("onTick: ").append(millisUntilFinished / 1000L).toString());
  }
}
