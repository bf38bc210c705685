/*
 * Shows an age picker. onCreate loads a native ad and sets the NumberPicker from the USER_AGE
 * integer in the myPref preferences. It then passes this activity to the back and next listeners,
 * which can reach the public picker and button fields. Back presses defer to AdHelper's back-ad
 * decision before finishing.
 */
package com.developer.livevideocall.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.activity.EditProfileActivity;
import com.livevideocall.videochat.livetalk.R;
import com.shawnlin.numberpicker.NumberPicker;

import ads.splash.AdHelper;
import app.login.SelectAgeBackListener;
import app.login.SelectAgeNextListener;
import app.shared.core.util.ActivityRegistry;

public class SelectAgeActivity extends BaseActivity {

    public int age;
    public NumberPicker np_age;
    public TextView tv_next;

    @Override
    public void onBackPressed() {
        // The back flow matches the other screens: an Intent with only the ON_BACK extra goes
        // through AdHelper when a back ad is due, and finish() runs otherwise.
        if (AdHelper.shouldShowBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, intent);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age);
        // Both styles load a native ad (the config keeps no banner ads).
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1) {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 1, true);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 1, true);
        }

        np_age = findViewById(R.id.numberPicker);
        tv_next = findViewById(R.id.tv_next);

        // A missing key yields 18, so on a first visit the picker starts at 18.
        age = getSharedPreferences("myPref", MODE_PRIVATE).getInt("USER_AGE", 18);
        np_age.setValue(age);

        // Only the label becomes Save when EditProfileActivity.instance is set; the action still
        // belongs to SelectAgeNextListener.
        if (EditProfileActivity.instance != null) {
            tv_next.setText("Save");
        }
        findViewById(R.id.iv_back).setOnClickListener(new SelectAgeBackListener(this));
        tv_next.setOnClickListener(new SelectAgeNextListener(this));
        ActivityRegistry.activities.add(this);
    }
}
