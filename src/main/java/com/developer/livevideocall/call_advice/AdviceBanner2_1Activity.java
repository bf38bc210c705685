package com.developer.livevideocall.call_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

/**
 * Advice screen whose only forward link opens AdviceBanner2_2 through AdHelper.openWithAd.
 */
public class AdviceBanner2_1Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // With a back ad available, leaving goes through openWithAd with an ON_BACK extra instead
        // of finishing here.
        if (AdHelper.hasBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.openWithAd(this, intent);
        } else {

            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advice_banner2_1);

        // Status 1 selects loadNativeAd. Any other value, or a null config, uses
        // loadNativeAdDefault for the same two slots.
        if(AdHelper.adConfig != null && AdHelper.adConfig.nativeAdsStatus == 1) {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
            AdHelper.loadNativeAdDefault(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAdDefault(this, findViewById(R.id.native_ads_contain), 2, true);
        }

        ActivityRegistry.activities.add(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.iv_advice_banner6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AdviceBanner2_1Activity.this, AdviceBanner2_2Activity.class);
                AdHelper.openWithAd(AdviceBanner2_1Activity.this, intent);
            }
        });
    }
}
