/*
 * Advice screen that fills two native ad containers, adds itself to the shared ActivityRegistry,
 * and routes taps either back out or on to SelectRoomActivity. Back navigation from both the
 * hardware key and the on-screen icon goes through onBackPressed, which either launches an
 * ad-wrapped intent flagged ON_BACK or finishes. The forward tap goes through
 * AdHelper.startActivityWithAd and marks the intent with FROM_ADVICE.
 */
package com.developer.livevideocall.call_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.shared.core.ads.config.AdConfig;
import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;
import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.live_videocall.SelectRoomActivity;
import com.livevideocall.videochat.livetalk.R;

public class AdviceBanner4Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // When AdHelper says a back ad is due, the intent names no target component and carries
        // only the ON_BACK extra, so what follows is left to startActivityWithAd; otherwise the
        // screen just closes.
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
        setContentView(R.layout.activity_advice_banner4);

        AdConfig config = AdHelper.adConfig;

        // Either style shows native ads in both containers.
        if (config != null && config.nativeAdStyle == 1) {
            // Container native_ads_contain1 uses slot index 0 with the last flag false, while
            // native_ads_contain uses index 2 with the flag true.
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        }

        /**
         * Add activity in activities list on create method
         */
        ActivityRegistry.activities.add(this);

        // The on-screen back icon reuses onBackPressed, so both back paths share the same ad
        // decision.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Despite its id, iv_advice_banner7 opens SelectRoomActivity rather than another advice
        // screen.
        findViewById(R.id.iv_advice_banner7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdviceBanner4Activity.this, SelectRoomActivity.class);
                intent.putExtra("FROM_ADVICE", true);
                AdHelper.startActivityWithAd(AdviceBanner4Activity.this, intent);
            }
        });
    }
}
