/*
 * Click handler that sends a button press on CallEndActivity to the activity's own onBackPressed,
 * so the button acts exactly like the system back key.
 */
package app.callconnection;

import android.view.View;

import com.developer.livevideocall.call_connection.CallEndActivity;

public class BackPressListener implements View.OnClickListener {
    private final CallEndActivity activity;

    public BackPressListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
