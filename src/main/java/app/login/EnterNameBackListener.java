/*
 * Click handler that sends a press on EnterNameActivity's back button to onBackPressed, matching
 * the system back key.
 */
package app.login;

import android.view.View;

import com.developer.livevideocall.login.EnterNameActivity;

public class EnterNameBackListener implements View.OnClickListener {
    private final EnterNameActivity activity;

    public EnterNameBackListener(EnterNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
