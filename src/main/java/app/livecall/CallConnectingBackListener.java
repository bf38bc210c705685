/*
 * Click handler that sends a press on CallConnectingActivity's back button to the activity's
 * onBackPressed, giving the on-screen button the same effect as the system back key.
 */
package app.livecall;

import android.view.View;

import com.developer.livevideocall.live_videocall.CallConnectingActivity;

public class CallConnectingBackListener implements View.OnClickListener {
    private final CallConnectingActivity activity;

    public CallConnectingBackListener(CallConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
