/*
 * Click handler that sends a press on SelectRoomActivity's back button to the activity's
 * onBackPressed, matching the system back key.
 */
package app.livecall;

import android.view.View;

import com.developer.livevideocall.live_videocall.SelectRoomActivity;

public class SelectRoomBackListener implements View.OnClickListener {
    private final SelectRoomActivity activity;

    public SelectRoomBackListener(SelectRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
