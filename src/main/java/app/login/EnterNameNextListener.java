/*
 * Checks the name typed on EnterNameActivity and saves it under USER_NAME through
 * AdFallbackLoader.putString. It then either goes back or moves on to SelectAgeActivity, depending
 * on EditProfileActivity.instance.
 */
package app.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.developer.livevideocall.activity.EditProfileActivity;
import com.developer.livevideocall.login.EnterNameActivity;
import com.developer.livevideocall.login.SelectAgeActivity;

import core.util.AdFallbackLoader;
import ads.splash.AdHelper;

public class EnterNameNextListener implements View.OnClickListener {
    private final EnterNameActivity activity;

    public EnterNameNextListener(EnterNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed before the check, so input of only spaces counts as empty and shows
        // the toast. A valid name is also saved trimmed; for example, "  Sam " is stored as "Sam".
        if (activity.et_enterName.getText().toString().trim().length() > 0) {
            AdFallbackLoader.putString(activity, "USER_NAME", activity.et_enterName.getText().toString().trim());

            // When EditProfileActivity.instance is non-null, the screen just goes back after
            // saving. The flow continues to SelectAgeActivity only when it is null.
            if (EditProfileActivity.instance != null) {
                activity.onBackPressed();
            } else {
                Intent intent = new Intent(activity, SelectAgeActivity.class);
                AdHelper.startActivityWithAd(activity, intent);
            }
        } else {
            Toast.makeText(activity, "Please Enter Your Name", Toast.LENGTH_SHORT).show();
        }
    }
}
