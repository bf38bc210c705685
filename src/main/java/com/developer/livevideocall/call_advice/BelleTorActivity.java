/*
 * Hub advice screen that fills three native ad containers, adds itself to ActivityRegistry, and
 * wires six image taps to other screens. Each tap launches its target through
 * AdHelper.startActivityWithAd. Two separate images, iv_join_call_room1 and iv_join_call_room2,
 * lead to the same JoinCallRoomActivity. A gift icon is shown or hidden from the loaded ad config
 * and passes its clicks to BelleTorGiftListener. Back navigation from the key and from the back
 * icon shares onBackPressed, which either launches an ad-wrapped ON_BACK intent or finishes.
 */
package com.developer.livevideocall.call_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.shared.core.ads.config.AdConfig;
import ads.splash.AdHelper;
import app.belletor.BelleTorGiftListener;
import app.shared.core.util.ActivityRegistry;
import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

public class BelleTorActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // AdHelper decides on each press whether a back ad is due; when none is, finish() alone
        // closes the screen.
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
        // Every view id looked up below must exist in activity_call_advice, because a null from
        // findViewById would make the following setOnClickListener throw a NullPointerException.
        setContentView(R.layout.activity_call_advice);

        // The config is read from a static field on AdHelper and can be null before it loads,
        // which is why the style check tests for null first.
        AdConfig config = AdHelper.adConfig;

        // Three ad slots. The two that share slot index 0 differ only in the last flag.
        if (config != null && config.nativeAdStyle == 1) {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        } else {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain1), 0, false);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain2), 0, true);
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 2, true);
        }

        /**
         * Add activity in activities list on create method
         */
        ActivityRegistry.activities.add(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The banner taps open AdviceBanner1 to AdviceBanner4 with no extras, unlike the
        // FROM_ADVICE flag added when SelectRoomActivity is opened.
        findViewById(R.id.iv_advice_banner1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelleTorActivity.this, AdviceBanner1Activity.class);
                AdHelper.startActivityWithAd(BelleTorActivity.this, intent);
            }
        });

        // This image and iv_join_call_room2 start the same JoinCallRoomActivity, also without
        // extras.
        findViewById(R.id.iv_join_call_room1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelleTorActivity.this, JoinCallRoomActivity.class);
                AdHelper.startActivityWithAd(BelleTorActivity.this, intent);
            }
        });

        findViewById(R.id.iv_advice_banner2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelleTorActivity.this, AdviceBanner2Activity.class);
                AdHelper.startActivityWithAd(BelleTorActivity.this, intent);
            }
        });

        findViewById(R.id.iv_advice_banner3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelleTorActivity.this, AdviceBanner3Activity.class);
                AdHelper.startActivityWithAd(BelleTorActivity.this, intent);
            }
        });

        findViewById(R.id.iv_join_call_room2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelleTorActivity.this, JoinCallRoomActivity.class);
                AdHelper.startActivityWithAd(BelleTorActivity.this, intent);
            }
        });

        findViewById(R.id.iv_advice_banner4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelleTorActivity.this, AdviceBanner4Activity.class);
                AdHelper.startActivityWithAd(BelleTorActivity.this, intent);
            }
        });

        // giftConfig re-reads the same static AdHelper.adConfig that config read above, so both
        // see the same loaded state.
        ImageView iv_gift = findViewById(R.id.iv_gift);
        AdConfig giftConfig = AdHelper.adConfig;
        // The gift icon shows only when the config is loaded and showAdsIcon is exactly 1. Any
        // other value, or no config, hides it.
        if (giftConfig != null && giftConfig.showAdsIcon == 1) {
            iv_gift.setVisibility(View.VISIBLE);
        } else {
            iv_gift.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is GONE; a GONE view receives no taps, so it
        // only takes effect once the icon is visible.
        iv_gift.setOnClickListener(new BelleTorGiftListener(this));
    }
}
