/*
 * Shows a name entry screen. onCreate loads a native ad into its container and fills the text
 * field with the USER_NAME string saved in the myPref preferences. It then hands the back icon and
 * next button to listener classes that each receive this activity, so they can reach the public
 * fields. Back presses go through AdHelper's back-ad check before the screen finishes.
 */
package com.developer.livevideocall.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.activity.EditProfileActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.login.EnterNameBackListener;
import app.login.EnterNameNextListener;
import app.shared.core.util.ActivityRegistry;

public class EnterNameActivity extends BaseActivity {

    public String userName;
    public EditText et_enterName;
    public TextView tv_next;

    @Override
    public void onBackPressed() {
        // When AdHelper reports that a back ad is due, an Intent carrying only an ON_BACK extra
        // goes to startActivityWithAd; otherwise the activity finishes directly.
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
        setContentView(R.layout.activity_enter_name);
        // Both styles load a native ad (the config keeps no banner ads).
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1) {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }

        et_enterName = findViewById(R.id.et_enter_name);
        tv_next = findViewById(R.id.tv_next);

        userName = getSharedPreferences("myPref", MODE_PRIVATE).getString("USER_NAME", "");
        et_enterName.setText(userName);
        // Places the cursor after the last character. With no saved name the default is an empty
        // string, so the cursor position is 0.
        et_enterName.setSelection(userName.length());
        // A non-null EditProfileActivity.instance changes only the button text to Save; what a tap
        // does is decided by EnterNameNextListener.
        if (EditProfileActivity.instance != null) {
            tv_next.setText("Save");
        }
        findViewById(R.id.iv_back).setOnClickListener(new EnterNameBackListener(this));
        tv_next.setOnClickListener(new EnterNameNextListener(this));
        ActivityRegistry.activities.add(this);
    }
}
