/*
 * Age-range picker in the live-call chain, opened from SelectRoomActivity. It shows a native ad
 * and adds itself to ActivityRegistry. Its onClick opens StartLiveVideoCallActivity through
 * AdHelper with the title "Live Video Call", whatever view was clicked.
 */
package com.developer.livevideocall.live_videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.livecall.SelectAgeRangeBackListener;
import app.shared.core.util.ActivityRegistry;

public class SelectAgeRangeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {

        if (AdHelper.shouldShowBackAd(this)) {
            Intent backIntent = new Intent();
            backIntent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, backIntent);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_age_range);

        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1){
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }else {
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }


        ImageView iv18_20 = findViewById(R.id.iv_range_18_20);
        ImageView iv21_25 = findViewById(R.id.iv_range_21_25);
        ImageView iv26_30 = findViewById(R.id.iv_range_26_30);
        ImageView iv31_35 = findViewById(R.id.iv_range_31_35);
        ImageView iv36_40 = findViewById(R.id.iv_range_36_40);


        // The toolbar back arrow has its own listener, while the system back key goes through
        // onBackPressed above.
        findViewById(R.id.iv_back).setOnClickListener(new SelectAgeRangeBackListener(this));
        // Added to the shared registry on which FakeCallActivity later calls finishAll.
        ActivityRegistry.activities.add(this);

    }

    @Override
    public void onClick(View view) {
        // The clicked view is never read, so every range leads to the same next screen. The title
        // sent matches the fallback StartLiveVideoCallActivity uses when no title arrives.
        Intent i = new Intent(SelectAgeRangeActivity.this, StartLiveVideoCallActivity.class);
        i.putExtra("title", "Live Video Call");
        AdHelper.startActivityWithAd(this, i);
    }
}
