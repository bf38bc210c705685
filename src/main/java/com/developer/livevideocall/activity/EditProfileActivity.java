/*
 * Shows the stored profile name, gender and age and offers routes to the screens that edit each
 * one. refreshProfile reads SharedPreferences "myPref" into three public TextViews, once in
 * onCreate and again on every onResume, so values changed on an edit screen appear on return. The
 * static instance field exposes the current screen to other code.
 */
package com.developer.livevideocall.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.splash.AdHelper;
import com.developer.livevideocall.login.EnterNameActivity;
import com.developer.livevideocall.login.SelectAgeActivity;
import com.developer.livevideocall.login.SelectGenderActivity;
import com.livevideocall.videochat.livetalk.R;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and never cleared here, so it keeps referring to the most recently
     * created screen even after that screen finishes.
     */
    public static EditProfileActivity instance;

    public TextView tv_name, tv_gender, tv_age;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);

        // Native ads are shown when nativePreload is 1. Otherwise, including when adConfig is
        // null, they are loaded.
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }

        instance = this;

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ImageView iv_edit_name = (ImageView) findViewById(R.id.iv_edit_name);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        ImageView iv_edit_gender = (ImageView) findViewById(R.id.iv_edit_gender);
        tv_age = (TextView) findViewById(R.id.tv_age);
        ImageView iv_edit_age = (ImageView) findViewById(R.id.iv_edit_age);

        // Must follow the findViewById calls above, since refreshProfile dereferences the three
        // TextView fields.
        refreshProfile();

    }

    @Override
    public void onResume() {
        // onResume always runs after onCreate has bound the views, so the fields are non-null here
        // too.
        refreshProfile();
        super.onResume();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back: {
                onBackPressed();
            }
            break;

            case R.id.iv_edit_name: {
                Intent intent = new Intent(EditProfileActivity.this, EnterNameActivity.class);
                AdHelper.startActivityWithAd(this, intent);
            }
            break;

            case R.id.iv_edit_gender: {
                Intent intent = new Intent(EditProfileActivity.this, SelectGenderActivity.class);
                AdHelper.startActivityWithAd(this, intent);
            }
            break;

            case R.id.iv_edit_age: {
                Intent intent = new Intent(EditProfileActivity.this, SelectAgeActivity.class);
                AdHelper.startActivityWithAd(this, intent);
            }
            break;

        }
    }

    public final void refreshProfile() {
        // Defaults stand in when a key was never written: an empty name, "Male", and age 18, shown
        // as "18 Age"; a stored age of 25 shows "25 Age".
        tv_name.setText(getSharedPreferences("myPref", MODE_PRIVATE).
                getString("USER_NAME", ""));
        tv_gender.setText(getSharedPreferences("myPref", MODE_PRIVATE).
                getString("USER_GENDER", "Male"));
        tv_age.setText(getSharedPreferences("myPref", MODE_PRIVATE).
                getInt("USER_AGE", 18)+" Age");
    }

    @Override
    public void onBackPressed() {
        // When shouldShowBackAd is true the screen does not finish here; instead it hands
        // startActivityWithAd an Intent with no target component, only an ON_BACK extra set to
        // true.
        if (AdHelper.shouldShowBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, intent);
        } else {
            finish();
        }
    }
}
