/*
 * Click handler that sends a press on SelectGenderActivity's back button to onBackPressed,
 * matching the system back key.
 */
package app.login;

import android.view.View;

import com.developer.livevideocall.login.SelectGenderActivity;

public class SelectGenderBackListener implements View.OnClickListener {
    private final SelectGenderActivity activity;

    public SelectGenderBackListener(SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
