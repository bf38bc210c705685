package com.developer.livevideocall.call_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

/**
 * Advice screen whose only forward link opens AdviceBanner2_2 through AdHelper.startActivityWithAd.
 */
public class AdviceBanner3Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // With a back ad available, leaving goes through startActivityWithAd with an ON_BACK extra instead
        // of finishing here.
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

        setContentView(R.layout.activity_advice_banner3);

        // Status 1 selects loadNativeAd. Any other value, or a null config, uses
        // loadNativeAd for the same two slots.
        if(AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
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

                Intent intent = new Intent(AdviceBanner3Activity.this, AdviceBanner2_2Activity.class);
                AdHelper.startActivityWithAd(AdviceBanner3Activity.this, intent);
            }
        });
    }
}
