/*
 * Room picker, the start of the live-call chain. After filling the native ad slot it adds itself
 * to ActivityRegistry. Its onClick opens SelectAgeRangeActivity through AdHelper for any clicked
 * view.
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
import app.livecall.SelectRoomBackListener;
import app.shared.core.util.ActivityRegistry;

public class SelectRoomActivity extends BaseActivity implements View.OnClickListener {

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

        setContentView(R.layout.activity_select_room);

        // Either style shows the native ad.
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1){
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }else {
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }


        ImageView iv_room1 = findViewById(R.id.iv_room1);
        ImageView iv_room2 = findViewById(R.id.iv_room2);
        ImageView iv_room3 = findViewById(R.id.iv_room3);
        ImageView iv_room4 = findViewById(R.id.iv_room4);

        // The back arrow uses its own listener. The system back key uses onBackPressed and its
        // back-ad rule.
        findViewById(R.id.iv_back).setOnClickListener(new SelectRoomBackListener(this));
        ActivityRegistry.activities.add(this);

    }

    @Override
    public void onClick(View v) {
        // No extras are passed, so the age screen gets no information about which room was picked.
        AdHelper.startActivityWithAd(this, new Intent(SelectRoomActivity.this, SelectAgeRangeActivity.class));
    }
}
