/*
 * Builds the landing screen: a native ad slot, click listeners that hand the rate, share, more
 * apps, start and privacy actions to separate listener classes, and an exit confirmation on back.
 * The activity also adds itself to ActivityRegistry's static activities collection, so code
 * elsewhere can reach it after onCreate.
 */
package com.developer.livevideocall.activity;

import android.os.Bundle;
import android.view.View;

import ads.splash.AdHelper;
import app.click.MoreAppsClickListener;
import app.click.PrivacyPolicyClickListener;
import app.click.RateAppClickListener;
import app.click.ShareAppClickListener;
import app.click.StartClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.livevideocall.videochat.livetalk.R;

import app.shared.core.util.ActivityRegistry;

public class GetStartedActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_started);

        // nativePreload equal to 1 takes showNativeAd; a null adConfig or any other value takes
        // loadNativeAd.
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }

        findViewById(R.id.ly_rate_app).setOnClickListener(new RateAppClickListener(this));

        findViewById(R.id.ly_share_app).setOnClickListener(new ShareAppClickListener(this));

        findViewById(R.id.ly_more_app).setOnClickListener(new MoreAppsClickListener(this));

        findViewById(R.id.tv_get_started).setOnClickListener(new StartClickListener(this));

        findViewById(R.id.tv_policy).setOnClickListener(new PrivacyPolicyClickListener(this));

        // Added after every listener is attached; nothing in this class removes it again.
        ActivityRegistry.activities.add(this);

    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish: a fresh bottom sheet is built on each back press, and only
        // btn_exit finishes the activity.
        BottomSheetDialog mExitDialog = new BottomSheetDialog(this);
        mExitDialog.setContentView(R.layout.dialog_exit_app);

        if (AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            AdHelper.showNativeAd(this, mExitDialog.findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, mExitDialog.findViewById(R.id.native_ads_contain), 0, false);
        }

        mExitDialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitDialog.dismiss();

                // The sheet is dismissed before finish so its window is closed before the owning
                // activity goes away.
                finish();
            }
        });

        mExitDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitDialog.dismiss();
            }
        });

        mExitDialog.show();
    }

}
