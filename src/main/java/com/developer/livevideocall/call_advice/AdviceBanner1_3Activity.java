/*
 * Shows an advice screen with two native ad slots and a back icon and no forward links, so the
 * only way out is back.
 */
package com.developer.livevideocall.call_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

public class AdviceBanner1_3Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // With a back ad available, leaving goes through startActivityWithAd with ON_BACK set instead of
        // finishing.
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

        // The layout is set first so the ad slots and the back icon can be found.
        setContentView(R.layout.activity_advice_banner1_3);

        // Any status other than 1, or a null config, uses loadNativeAd for the same two
        // slots.
        if(AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            // The contain slot gets 2 with true, and contain1 gets 0 with false; both are passed
            // to loadNativeAd as they are.
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
        }

        // Registered after the ad requests, like the other advice screens.
        ActivityRegistry.activities.add(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the icon tap through onBackPressed, so the back-ad choice also applies to
                // the on-screen icon.
                onBackPressed();
            }
        });
    }
}
