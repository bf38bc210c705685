/*
 * Click handler that sends a press on SelectAgeRangeActivity's back button to the activity's
 * onBackPressed, so it behaves the same as the system back key.
 */
package app.livecall;

import android.view.View;

import com.developer.livevideocall.live_videocall.SelectAgeRangeActivity;

public class SelectAgeRangeBackListener implements View.OnClickListener {
    private final SelectAgeRangeActivity activity;

    public SelectAgeRangeBackListener(SelectAgeRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
