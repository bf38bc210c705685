/*
 * Saves the number picker's current value as an int under USER_AGE. It then goes back when
 * EditProfileActivity.instance is set, and otherwise moves on to SelectGenderActivity through
 * AdHelper.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.EditProfileActivity;
import com.developer.livevideocall.login.SelectAgeActivity;
import com.developer.livevideocall.login.SelectGenderActivity;

import core.util.AdFallbackLoader;
import ads.splash.AdHelper;

public class SelectAgeNextListener implements View.OnClickListener {
    private final SelectAgeActivity activity;

    public SelectAgeNextListener(SelectAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The age is stored before the branch, so both paths keep the new value. No range check is
        // done here, so the picker's own bounds are the only limit on what gets saved.
        AdFallbackLoader.putInt(activity, "USER_AGE", activity.np_age.getValue());
        if (EditProfileActivity.instance != null) {
            activity.onBackPressed();
        } else {
            Intent intent = new Intent(activity, SelectGenderActivity.class);
            AdHelper.startActivityWithAd(activity, intent);
        }
    }
}
