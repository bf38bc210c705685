/*
 * Shows a menu of chat styles inside the stranger call flow. onCreate fills three native ad slots
 * and wires the back and gift icons to listener classes built with this activity. The gift icon is
 * shown only when the ad config allows it. The activity is also its own OnClickListener: onClick
 * opens StartStrangerCallActivity through AdHelper whichever view triggers it.
 */
package com.developer.livevideocall.stranger_call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.common.core.stranger.SelectStrangerBackListener;
import app.common.core.stranger.SelectStrangerGiftListener;
import app.shared.core.util.ActivityRegistry;

public class SelectStrangerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        // If AdHelper reports that a back ad is due, an Intent holding only the ON_BACK extra is
        // passed to startActivityWithAd; otherwise finish() closes this screen.
        if (AdHelper.shouldShowBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, intent);
        } else {
            finish();
        }
    }

    /**
     * The tapped view is ignored. Every call builds the same Intent targeting
     * StartStrangerCallActivity and passes it to startActivityWithAd instead of calling
     * startActivity directly.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(SelectStrangerActivity.this,
                StartStrangerCallActivity.class);
        AdHelper.startActivityWithAd(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stranger);
        // One check picks the load for all three slots; both load native ads (no banner config).
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1) {
            // The slots differ in their arguments: native_ads_contain1 and native_ads_contain2
            // pass 0 while native_ads_contain passes 2, and only the first slot passes false.
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        }

        // These six images are looked up here, but onCreate gives none of them a listener.
        ImageView iv_randomChat = findViewById(R.id.iv_random_chat);
        ImageView iv_loveChat = findViewById(R.id.iv_love_chat);
        ImageView iv_18FriendChat = findViewById(R.id.iv_18_friends);
        ImageView iv_liveVideoCall = findViewById(R.id.iv_live_video_call);
        ImageView iv_romanticChat = findViewById(R.id.iv_romantic_chat);
        ImageView iv_strangersChat = findViewById(R.id.iv_strangers_chat);

        // SelectStrangerBackListener receives this activity, so the back icon's behaviour is
        // defined in that listener rather than in onBackPressed here.
        findViewById(R.id.iv_back).setOnClickListener(new SelectStrangerBackListener(this));
        ImageView iv_gift = findViewById(R.id.iv_gift);
        // The gift icon is shown only when a config exists and showAdsIcon is exactly 1. The
        // listener is attached either way, but a GONE view receives no taps.
        if (AdHelper.adConfig == null || AdHelper.adConfig.showAdsIcon != 1) {
            iv_gift.setVisibility(View.GONE);
        } else {
            iv_gift.setVisibility(View.VISIBLE);
        }
        iv_gift.setOnClickListener(new SelectStrangerGiftListener(this));
        // Each onCreate adds the current instance to the static ActivityRegistry.activities
        // collection.
        ActivityRegistry.activities.add(this);
    }
}
