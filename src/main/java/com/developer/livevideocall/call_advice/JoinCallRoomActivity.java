/*
 * Advice screen that fills two native ad containers, adds itself to ActivityRegistry and handles
 * back navigation through an ad-aware onBackPressed. The activity is also its own
 * View.OnClickListener, and that onClick opens SelectRoomActivity with the FROM_ADVICE extra
 * whatever view was clicked.
 */
package com.developer.livevideocall.call_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.shared.core.ads.config.AdConfig;
import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;
import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.live_videocall.SelectRoomActivity;
import com.livevideocall.videochat.livetalk.R;

public class JoinCallRoomActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        // This is the same back rule as the other advice screens: an ad-wrapped ON_BACK intent
        // when AdHelper asks for one, otherwise finish().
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
        setContentView(R.layout.activity_join_call_room);

        AdConfig config = AdHelper.adConfig;

        // Either style shows native ads in both containers.
        if (config != null && config.nativeAdStyle == 1) {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        }

        ImageView iv_advice_banner5 = findViewById(R.id.iv_advice_banner5);
        ImageView iv_advice_banner6 = findViewById(R.id.iv_advice_banner6);
        ImageView iv_advice_banner7 = findViewById(R.id.iv_advice_banner7);

        /**
         * Add activity in activities list on create method
         */
        ActivityRegistry.activities.add(this);

        // The back icon gets its own listener, which delegates to onBackPressed so the ad decision
        // stays in one place.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so every view that uses this activity as its listener leads
        // to the same room-selection launch.
        Intent intent = new Intent(JoinCallRoomActivity.this, SelectRoomActivity.class);
        intent.putExtra("FROM_ADVICE", true);
        AdHelper.startActivityWithAd(JoinCallRoomActivity.this, intent);
    }
}
