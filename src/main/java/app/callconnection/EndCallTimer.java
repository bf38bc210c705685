/*
 * Countdown that ends an AgoraCallActivity call when its time runs out, passing the action string
 * given at construction to finishCall. Each tick only logs the remaining time.
 */
package app.callconnection;

import android.os.CountDownTimer;
import android.util.Log;

import com.developer.livevideocall.call_connection.AgoraCallActivity;

public class EndCallTimer extends CountDownTimer {
    private final AgoraCallActivity activity;
    private final String action;

    public EndCallTimer(AgoraCallActivity activity, long millisInFuture, long countDownInterval, String action) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms left logs 4 and 999 ms left logs 0.
        Log.e("TAG", "onTick: " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        activity.finishCall(action);
    }
}
