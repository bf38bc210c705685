/*
 * Click handler that sends a press on SelectAgeActivity's back button to onBackPressed, matching
 * the system back key.
 */
package app.login;

import android.view.View;

import com.developer.livevideocall.login.SelectAgeActivity;

public class SelectAgeBackListener implements View.OnClickListener {
    private final SelectAgeActivity activity;

    public SelectAgeBackListener(SelectAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
