/*
 * Shows a two-choice gender screen. onCreate loads a native ad, reads USER_GENDER from myPref, and
 * marks the matching choice with the ic_select drawable. Taps on the men and women rows go to
 * MaleSelectListener and FemaleSelectListener, which receive this activity along with its public
 * gender and image fields. The next button's listener takes over once a choice is made.
 */
package com.developer.livevideocall.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.activity.EditProfileActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.login.FemaleSelectListener;
import app.login.MaleSelectListener;
import app.login.SelectGenderBackListener;
import app.login.SelectGenderNextListener;

public class SelectGenderActivity extends BaseActivity {
    public String gender;
    public ImageView iv_men, iv_women;
    public TextView tv_next;

    @Override
    public void onBackPressed() {
        // When AdHelper wants a back ad, an Intent with the ON_BACK extra is handed to
        // startActivityWithAd; otherwise the screen just finishes.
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
        setContentView(R.layout.activity_select_gender);

        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1) {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }

        iv_men = findViewById(R.id.iv_men);
        iv_women = findViewById(R.id.iv_women);
        tv_next = findViewById(R.id.tv_next);

        // A missing key yields Male, so on a first visit the men row is marked as selected.
        gender = getSharedPreferences("myPref", MODE_PRIVATE).getString("USER_GENDER", "Male");
        // Both checks compare exact strings. Any other saved value, such as "male" in lower case,
        // leaves both images as the layout sets them.
        if (gender != null && gender.equals("Male")) {
            iv_men.setImageResource(R.drawable.ic_select);
            iv_women.setImageResource(R.drawable.ic_unselect);
        }
        if (gender != null && gender.equals("Female")) {
            iv_men.setImageResource(R.drawable.ic_unselect);
            iv_women.setImageResource(R.drawable.ic_select);
        }
        // When EditProfileActivity.instance is set, the button reads Save;
        // SelectGenderNextListener still decides what the tap does.
        if (EditProfileActivity.instance != null) {
            tv_next.setText("Save");
        }

        findViewById(R.id.iv_back).setOnClickListener(new SelectGenderBackListener(this));
        // The ly_men and ly_women row layouts take the selection taps, not the iv_men and iv_women
        // images that show the state.
        findViewById(R.id.ly_men).setOnClickListener(new MaleSelectListener(this));
        findViewById(R.id.ly_women).setOnClickListener(new FemaleSelectListener(this));
        tv_next.setOnClickListener(new SelectGenderNextListener(this));
    }
}
