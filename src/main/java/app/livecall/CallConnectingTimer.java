/*
 * Countdown that waits out the connecting delay and then calls startVideoCall on
 * CallConnectingActivity. Ticks are ignored, so only the total duration matters and the interval
 * has no visible effect.
 */
package app.livecall;

import android.os.CountDownTimer;

import com.developer.livevideocall.live_videocall.CallConnectingActivity;

public class CallConnectingTimer extends CountDownTimer {
    private final CallConnectingActivity activity;

    public CallConnectingTimer(CallConnectingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.startVideoCall();
    }
}
