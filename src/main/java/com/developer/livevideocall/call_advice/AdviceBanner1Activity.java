/*
 * Shows an advice screen with three native ad slots, a back icon and three image buttons that each
 * open another advice screen. Both back and forward moves are handed to AdHelper, which receives
 * this activity so that it can start the next screen from here.
 */
package com.developer.livevideocall.call_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

/**
 * Advice screen linking to AdviceBanner2_1, 2_2 and 1_3. Every forward move goes through
 * AdHelper.startActivityWithAd.
 */
public class AdviceBanner1Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // shouldShowBackAd decides between two exits. When it is true, startActivityWithAd gets an
        // intent with no target class, carrying only the ON_BACK extra.
        if (AdHelper.shouldShowBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, intent);
        } else {

            // Without a back ad, the screen simply closes.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_advice_banner1);
       // Status 1 selects loadNativeAd. Any other value, or a null config, falls back to
       // loadNativeAd with the same slots and arguments.
       if(AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            // contain1 gets false while the other two slots get true. Both numbers and flags go to
            // loadNativeAd unchanged.
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
           AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
           AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
           AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
           AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
       }

        // Registers this instance after its ads have been requested.
        ActivityRegistry.activities.add(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon takes the same path as the system back button, so the back-ad
                // check applies to both.
                onBackPressed();
            }
        });

        // banner5 opens AdviceBanner2_1. The intent is built with this screen as its context, and
        // the same activity goes to startActivityWithAd.
        findViewById(R.id.iv_advice_banner5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AdviceBanner1Activity.this, AdviceBanner2_1Activity.class);
                AdHelper.startActivityWithAd(AdviceBanner1Activity.this, intent);
            }
        });

        // banner6 opens AdviceBanner2_2 through the same ad-aware start.
        findViewById(R.id.iv_advice_banner6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AdviceBanner1Activity.this, AdviceBanner2_2Activity.class);
                AdHelper.startActivityWithAd(AdviceBanner1Activity.this, intent);
            }
        });

        // banner7 opens AdviceBanner1_3, the screen with no forward links.
        findViewById(R.id.iv_advice_banner7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AdviceBanner1Activity.this, AdviceBanner1_3Activity.class);
                AdHelper.startActivityWithAd(AdviceBanner1Activity.this, intent);
            }
        });
    }
}
