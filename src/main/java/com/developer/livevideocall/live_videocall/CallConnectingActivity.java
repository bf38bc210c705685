/*
 * Connecting screen. It shows a native ad and a random online-user count drawn from a configurable
 * range. It starts a six-second CallConnectingTimer with one-second ticks that is given this
 * activity. It adds itself to ActivityRegistry, and onDestroy cancels the timer.
 */
package com.developer.livevideocall.live_videocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.livecall.CallConnectingBackListener;
import app.livecall.CallConnectingTimer;
import app.shared.core.util.ActivityRegistry;

import java.util.Random;

public class CallConnectingActivity extends BaseActivity {

    public CountDownTimer timer;
    public TextView tvLiveUser;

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

        setContentView(R.layout.activity_call_connecting);

        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1){
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }else {
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }


        tvLiveUser = findViewById(R.id.tv_live_user);

        // This default range is used when there is no config or its onlineUser value is "0". The
        // value must be two integers joined by a dash, otherwise parseInt or ranges[1] throws.
        String onlineUserRange = "500-1000";

        if (AdHelper.adConfig != null && !AdHelper.adConfig.onlineUser.equals("0")){
            onlineUserRange = AdHelper.adConfig.onlineUser;
        }
        String ranges[] = onlineUserRange.split("-");
        int min = Integer.parseInt(ranges[0]);
        int max = Integer.parseInt(ranges[1]);
        Random random = new Random();
        // The range is inclusive. For "500-1000", nextInt(501) gives 0..500, so onlineCount is
        // 500..1000. max must be at least min, otherwise nextInt throws on a bound of zero or
        // less.
        int onlineCount = min + random.nextInt((max-min)+1);

        tvLiveUser.setText(onlineCount+" online");

        // Runs 6000 ms in total with a tick every 1000 ms. start() returns the same timer, so the
        // field holds the running instance.
        timer = new CallConnectingTimer(this, 6000, 1000).start();

        findViewById(R.id.iv_back).setOnClickListener(new CallConnectingBackListener(this));
        ActivityRegistry.activities.add(this);

    }

    @Override
    public void onDestroy() {
        // Cancelled before super so the timer cannot call back into a destroyed activity. Setting
        // it to null makes a repeated call harmless.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
