/*
 * Shows an advice screen with three native ad slots, a back icon and two image buttons that lead
 * deeper into the advice screens. Every exit, back or forward, hands this activity to AdHelper.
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
 * Advice screen linking to AdviceBanner2_1 and AdviceBanner2_2, both opened through
 * AdHelper.startActivityWithAd.
 */
public class AdviceBanner2Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // With a back ad available, leaving goes through startActivityWithAd with an ON_BACK extra and no
        // target class, instead of finishing here.
        if (AdHelper.shouldShowBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, intent);
        } else {

            // Without a back ad, the activity just finishes and the previous screen shows again.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById below depends on this layout already being set.
        setContentView(R.layout.activity_advice_banner2);

        // Status 1 selects loadNativeAd. Any other value, or a null config, uses
        // loadNativeAd with the same three slots.
        if(AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            // contain1 gets 0 with false, contain2 gets 0 with true, and contain gets 2 with true.
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        }

        // This instance is added to the shared registry on each create.
        ActivityRegistry.activities.add(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon reuses onBackPressed instead of calling finish, so it also passes
                // through the back-ad check.
                onBackPressed();
            }
        });

        findViewById(R.id.iv_advice_banner5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // banner5 leads to AdviceBanner2_1, which itself links on to AdviceBanner2_2.
                Intent intent = new Intent(AdviceBanner2Activity.this, AdviceBanner2_1Activity.class);
                AdHelper.startActivityWithAd(AdviceBanner2Activity.this, intent);
            }
        });

        findViewById(R.id.iv_advice_banner6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // banner6 skips ahead to AdviceBanner2_2 directly.
                Intent intent = new Intent(AdviceBanner2Activity.this, AdviceBanner2_2Activity.class);
                AdHelper.startActivityWithAd(AdviceBanner2Activity.this, intent);
            }
        });
    }
}
