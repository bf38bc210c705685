/*
 * Saves the chosen gender under USER_GENDER. It then goes back when EditProfileActivity.instance
 * is set; otherwise it calls ActivityRegistry.finishAll and starts MainActivity with FINISH_SCREEN
 * set to true.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.EditProfileActivity;
import com.developer.livevideocall.activity.MainActivity;
import com.developer.livevideocall.login.SelectGenderActivity;

import core.util.AdFallbackLoader;
import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

public class SelectGenderNextListener implements View.OnClickListener {
    private final SelectGenderActivity activity;

    public SelectGenderNextListener(SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The value saved is whatever the male or female listener last wrote to activity.gender.
        // It is saved before the branch, so both paths keep it.
        AdFallbackLoader.putString(activity, "USER_GENDER", activity.gender);
        if (EditProfileActivity.instance != null) {
            activity.onBackPressed();
        } else {
            ActivityRegistry.finishAll();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("FINISH_SCREEN", true);
            AdHelper.startActivityWithAd(activity, intent);
        }
    }
}
