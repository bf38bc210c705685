/*
 * Shows the entry screen of the stranger call section. onCreate loads a native ad, adds this
 * activity to ActivityRegistry, and wires a back icon, a start icon and a gift icon. Back goes
 * through onBackPressed and its AdHelper check. The start icon opens SelectStrangerActivity, whose
 * menu leads on to StartStrangerCallActivity. The gift icon is shown only when
 * adConfig.showAdsIcon is 1.
 */
package com.developer.livevideocall.stranger_call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.common.core.stranger.StrangersGiftListener;
import app.shared.core.util.ActivityRegistry;

public class StrangersCallActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // If AdHelper wants a back ad, an Intent with the ON_BACK extra goes to
        // startActivityWithAd; otherwise finish() ends this screen.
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
        setContentView(R.layout.activity_strangers_call);
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1) {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }
        ActivityRegistry.activities.add(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed gives the icon the same back-ad check as the
                // system back key.
                onBackPressed();
            }
        });

        findViewById(R.id.iv_lets_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the other forward steps in this flow, the Intent is handed to
                // AdHelper.startActivityWithAd rather than started directly.
                Intent intent = new Intent(StrangersCallActivity.this,
                        SelectStrangerActivity.class);
                AdHelper.startActivityWithAd(StrangersCallActivity.this, intent);
            }
        });
        ImageView iv_gift = findViewById(R.id.iv_gift);
        // The gift icon appears only when a config exists and showAdsIcon is exactly 1. While it
        // is GONE, its listener never fires.
        if (AdHelper.adConfig == null || AdHelper.adConfig.showAdsIcon != 1) {
            iv_gift.setVisibility(View.GONE);
        } else {
            iv_gift.setVisibility(View.VISIBLE);
        }
        // StrangersGiftListener receives this activity, so the gift tap's behaviour is defined in
        // that listener.
        iv_gift.setOnClickListener(new StrangersGiftListener(this));
    }
}
