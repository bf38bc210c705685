/*
 * Shows the start screen of a stranger call. onCreate loads one native ad, adds this activity to
 * ActivityRegistry, and wires two icons. The back icon calls onBackPressed, so the on-screen arrow
 * and the system back key share the AdHelper back-ad check. The start icon opens
 * CallConnectingActivity through AdHelper.startActivityWithAd.
 */
package com.developer.livevideocall.stranger_call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.live_videocall.CallConnectingActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

public class StartStrangerCallActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // When AdHelper says a back ad is due, an Intent carrying only the ON_BACK extra goes to
        // startActivityWithAd; otherwise the activity finishes.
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
        setContentView(R.layout.activity_start_stranger_call);
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1) {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }
        // Registration happens before the click listeners are attached, so the instance is in the
        // registry even if no icon is ever tapped.
        ActivityRegistry.activities.add(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling onBackPressed keeps the arrow icon on the same ad-or-finish path as the
                // system back key.
                onBackPressed();
            }
        });

        findViewById(R.id.iv_start_video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward navigation uses the same startActivityWithAd call as back, but with a target
                // intent instead of the ON_BACK flag.
                Intent intent = new Intent(
                        StartStrangerCallActivity.this,
                        CallConnectingActivity.class);
                AdHelper.startActivityWithAd(StartStrangerCallActivity.this, intent);
            }
        });
    }
}
