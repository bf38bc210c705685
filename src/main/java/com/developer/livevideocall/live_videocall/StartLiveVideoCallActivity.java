/*
 * Pre-call screen. It shows a native ad and a title taken from the launching Intent. Its start
 * button opens CallConnectingActivity through AdHelper, and a gift icon's visibility follows the
 * remote ad config. Like the other live-call screens, it adds itself to ActivityRegistry.
 */
package com.developer.livevideocall.live_videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.livecall.StartCallGiftListener;
import app.shared.core.util.ActivityRegistry;

public class StartLiveVideoCallActivity extends BaseActivity {

    public TextView title;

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

        setContentView(R.layout.activity_start_live_video_call);

        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1){
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }else {
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }

        ActivityRegistry.activities.add(this);

        title = findViewById(R.id.tv_title);

        Intent intent = getIntent();
        String title_text = intent.getStringExtra("title");

        // If the title extra is missing, the heading falls back to the same text
        // SelectAgeRangeActivity sends.
        if (title_text != null) {
            title.setText(title_text);
        } else {
            title.setText("Live Video Call");
        }

        // The back arrow calls onBackPressed directly, so it follows the same back-ad rule as the
        // system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.iv_start_video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the connecting screen through AdHelper without finishing this one.
                Intent i = new Intent(StartLiveVideoCallActivity.this, CallConnectingActivity.class);
                AdHelper.startActivityWithAd(StartLiveVideoCallActivity.this, i);
            }
        });


        ImageView iv_gift = findViewById(R.id.iv_gift);
        // The gift shows only when showAdsIcon is exactly 1. A missing config hides it.
        if (AdHelper.adConfig != null && AdHelper.adConfig.showAdsIcon == 1) {
            iv_gift.setVisibility(View.VISIBLE);
        } else {
            iv_gift.setVisibility(View.GONE);
        }
        // The listener is attached either way, but while the icon is GONE it receives no taps.
        iv_gift.setOnClickListener(new StartCallGiftListener(this));

    }
}
