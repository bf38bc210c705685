/*
 * Post-call screen. On creation it may show a one-time rate-app dialog, then fills the native ad
 * slot. It hands this activity to the listeners for its back, rate, share, more-apps and
 * call-again buttons. FakeCallActivity.endCall opens it through AdHelper.
 */
package com.developer.livevideocall.call_connection;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import ads.splash.RateNotNowClickListener;
import ads.splash.RateUsClickListener;
import app.callconnection.BackPressListener;
import app.callconnection.CallTypeClickListener;
import app.callconnection.MoreAppsClickListener;
import app.callconnection.RateAppClickListener;
import app.callconnection.ShareAppClickListener;

public class CallEndActivity extends BaseActivity {


    /**
     * When AdHelper asks for a back ad, it gets an Intent with no target class, marked only by the
     * ON_BACK extra. Otherwise the screen just finishes.
     */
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

        setContentView(R.layout.activity_call_end);

        // The dialog appears only while both RATE_US and RATE_NOT_NOW in the private myPref
        // preferences are unset (they default to false) and AdHelper also allows it. Once either
        // flag is stored as true, it stays hidden on every later visit.
        if (
                !getSharedPreferences("myPref", MODE_PRIVATE).getBoolean("RATE_US", false) &&
                        !getSharedPreferences("myPref", MODE_PRIVATE).getBoolean("RATE_NOT_NOW", false) &&
                        AdHelper.shouldShowRateDialog(CallEndActivity.this)
        ) {
            Dialog rateAppDialog = new Dialog(CallEndActivity.this);
            rateAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateAppDialog.setContentView(R.layout.dialog_rate_app);
            // The layout is set after setContentView so the dialog spans the full width. The
            // transparent background removes the default dialog frame color.
            rateAppDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            rateAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it. The
            // user has to press one of the two buttons, and both button listeners are given the
            // dialog.
            rateAppDialog.setCancelable(false);
            TextView tvRateUs = rateAppDialog.findViewById(R.id.tv_rate_us);
            TextView tvNotNow = rateAppDialog.findViewById(R.id.tv_not_now);
            tvRateUs.setOnClickListener(new RateUsClickListener(rateAppDialog, CallEndActivity.this));
            tvNotNow.setOnClickListener(new RateNotNowClickListener(this, rateAppDialog));
            rateAppDialog.show();
        }

        // Either style shows the native ad.
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeAdStyle == 1){
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }else {
            LinearLayout nativeAdContain = findViewById(R.id.native_ads_contain);
            AdHelper.showNativeAd(this, nativeAdContain, 0,false);
        }


        // Each listener is handed this activity. The toolbar back arrow uses its own listener,
        // separate from onBackPressed above.
        findViewById(R.id.iv_back).setOnClickListener(new BackPressListener(this));
        findViewById(R.id.ly_rate_app).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.ly_share_app).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.ly_more_app).setOnClickListener(new MoreAppsClickListener(this));
        findViewById(R.id.iv_call_again).setOnClickListener(new CallTypeClickListener(this));

    }
}
