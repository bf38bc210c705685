/*
 * Runs the home screen. On creation it may show a promotion dialog for one randomly chosen entry
 * of adConfig.recommendedApps, fills the native ad slot, shows or hides the call advice button
 * based on showBelleTor, and starts a flexible in-app update check. onClick maps each home button
 * to a call type stored in ActivityRegistry.callType, then either opens that screen through
 * AdHelper or, for the live and stranger buttons in direct mode, calls the inherited
 * startVideoCall. Back presses are routed by preference flags to a rate dialog or to the exit
 * sheet built by showExitDialog.
 */
package com.developer.livevideocall.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import ads.splash.AdHelper;
import ads.splash.AppPromoClickListener;
import ads.splash.DismissClickListener;
import app.click.RateNotNowListener;
import app.click.RateUsDialogListener;
import com.bumptech.glide.Glide;
import com.developer.livevideocall.adsdata.activity.PrivacyPolicyActivity;
import com.developer.livevideocall.call_advice.BelleTorActivity;
import com.developer.livevideocall.live_videocall.SelectRoomActivity;
import com.developer.livevideocall.live_videocall.StartLiveVideoCallActivity;
import com.developer.livevideocall.stranger_call.StrangersCallActivity;
import com.livevideocall.videochat.livetalk.R;

import app.shared.core.util.ActivityRegistry;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements
        View.OnClickListener, InAppUpdateManager.InAppUpdateHandler {

    /**
     * Assigned in a static initializer rather than in the declaration, so it is not a compile-time
     * constant, and other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageView iv_call_advice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The promotion dialog appears only when adConfig has a non-empty recommendedApps array.
        if (AdHelper.adConfig != null && AdHelper.adConfig.recommendedApps != null &&
                AdHelper.adConfig.recommendedApps.length() > 0) {

            JSONArray jsonArray = AdHelper.adConfig.recommendedApps;
            // Any entry can be picked: with 3 entries position is 0, 1 or 2.
            final int bound = jsonArray.length();
            // The length check above guarantees a bound of at least 1, which nextInt requires; a
            // bound of zero would throw IllegalArgumentException.
            int position = new Random().nextInt(bound);
            // optJSONObject returns null when the picked entry is not a JSON object, and the
            // dialog is then skipped for this launch.
            JSONObject jsonObject = jsonArray.optJSONObject(position);

            if (jsonObject != null) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_app_promotion);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back presses and outside touches leave it open; the two
                // listeners attached below are the controls wired to it.
                dialog.setCancelable(false);

                TextView tv_rating = (TextView) dialog.findViewById(R.id.tv_rating);
                ImageView iv_app_icon = (ImageView) dialog.findViewById(R.id.iv_app_icon);
                TextView tv_app_name = (TextView) dialog.findViewById(R.id.tv_app_name);
                TextView tv_app_des = (TextView) dialog.findViewById(R.id.tv_app_des);
                TextView tv_download_now = (TextView) dialog.findViewById(R.id.tv_download_now);
                TextView tv_not_now = (TextView) dialog.findViewById(R.id.tv_not_now);

                double range = 0.5;
                // first lies in [4.0, 4.5); taking the first three characters keeps one decimal
                // without rounding, so 4.2371 becomes "4.2" and the shown rating is always between
                // "4.0" and "4.4".
                double first = 4.0 + (new Random().nextDouble()) * range;
                tv_rating.setText(String.valueOf(first).substring(0, 3));

                // The app_icon drawable stays in place until Glide finishes loading the entry's
                // icon.
                Glide.with(this).load(jsonObject.optString("app_icon")).placeholder(R.drawable.app_icon).into(iv_app_icon);

                tv_app_name.setText(jsonObject.optString("app_name"));
                tv_app_name.setSelected(true);
                tv_app_des.setText(jsonObject.optString("app_des"));


                // AppPromoClickListener receives the dialog, this activity and the selected JSON
                // entry.
                tv_download_now.setOnClickListener(new AppPromoClickListener(dialog, this, jsonObject));

                tv_not_now.setOnClickListener(new DismissClickListener(dialog));

                dialog.show();
            }
        }

        // Advertisement
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            // The numeric argument is 1 here, while the exit sheet and the other screens pass 0.
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 1, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 1, false);
        }

        ImageView iv_setting = (ImageView) findViewById(R.id.iv_setting);
        ImageView iv_live_video_call = (ImageView) findViewById(R.id.iv_live_video_call);
        ImageView iv_random_call = (ImageView) findViewById(R.id.iv_random_call);
        // Kept as a field, unlike the other buttons, which stay local to onCreate.
        iv_call_advice = (ImageView) findViewById(R.id.iv_call_advice);
        ImageView iv_stranger_call = (ImageView) findViewById(R.id.iv_stranger_call);
        TextView tv_policy = (TextView) findViewById(R.id.tv_policy);


        // Call advice is hidden only when showBelleTor is 0. A null adConfig leaves it
        // visible.
        if (AdHelper.adConfig != null && AdHelper.adConfig.showBelleTor == 0) {
            iv_call_advice.setVisibility(View.GONE);
        } else {
            iv_call_advice.setVisibility(View.VISIBLE);
        }

        // appUpdateManager is declared further down the class; field position does not matter in
        // Java, but the builder must run before the configuration calls that follow.
        appUpdateManager = InAppUpdateManager.Builder(this, 101);

        // Flexible in-app update
        appUpdateManager.resumeUpdates(true);
        // resumeUpdates(true) and FLEXIBLE mode are both set before handler and checkForAppUpdate,
        // so the check starts with the full configuration.
        appUpdateManager.mode(Constants.UpdateMode.FLEXIBLE);

        // Snackbar message shown once the update has been downloaded
        appUpdateManager.snackBarMessage("An Update has been downloaded.");

        // Snackbar action that completes the update
        appUpdateManager.snackBarAction("RESTART");


        // Receives update status changes
        appUpdateManager.handler(this);

        // Start check for a new update
        appUpdateManager.checkForAppUpdate();

    }

    @Override
    public void onBackPressed() {

        // A true value for either flag in myPref skips the rate dialog; both default to false when
        // they have never been written.
        if (getSharedPreferences("myPref", MODE_PRIVATE).
                getBoolean("RATE_US", false)) {
            showExitDialog();
        } else if (getSharedPreferences("myPref", MODE_PRIVATE).
                getBoolean("RATE_NOT_NOW", false)) {
            showExitDialog();
        } else if (AdHelper.shouldShowRateDialog(this)) {

            // Shown only when both flags are false and shouldShowRateDialog returns true;
            // setCancelable(false) keeps back presses from closing it, and both listeners receive
            // this activity twice plus the dialog, in different argument orders.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate_app);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            TextView tv_rate_us = (TextView) dialog.findViewById(R.id.tv_rate_us);
            TextView tv_not_now = (TextView) dialog.findViewById(R.id.tv_not_now);

            tv_rate_us.setOnClickListener(new RateUsDialogListener(this, dialog, this));
            tv_not_now.setOnClickListener(new RateNotNowListener(this, this, dialog));
            dialog.show();

        } else {
            showExitDialog();
        }

    }

    /**
     * Reached from every branch of onBackPressed that skips the rate dialog; a new sheet is built
     * on each call, so repeated back presses each create their own.
     */
    public final void showExitDialog() {
        BottomSheetDialog mExitDialog = new BottomSheetDialog(this);
        mExitDialog.setContentView(R.layout.dialog_exit_app);

        // Advertisement
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            AdHelper.showNativeAd(this, mExitDialog.findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, mExitDialog.findViewById(R.id.native_ads_contain), 0, false);
        }

        mExitDialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitDialog.dismiss();

                finish();
            }
        });

        mExitDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitDialog.dismiss();
            }
        });

        mExitDialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each case sets ActivityRegistry.callType before navigating, so the shared static value
        // reflects the last button pressed when the next screen or startVideoCall runs.
        switch (v.getId()) {

            case R.id.iv_setting: {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                AdHelper.startActivityWithAd(this, intent);

            }
            break;

            case R.id.iv_live_video_call: {

                // With isDirectCall at 1, both the live and stranger buttons skip their
                // screens and call startVideoCall as DIRECT_CALL.
                if (AdHelper.adConfig != null && AdHelper.adConfig.isDirectCall == 1) {
                    // callType is stored before startVideoCall, whose remote config branch opens
                    // the call screen only after an asynchronous fetch.
                    ActivityRegistry.callType = "DIRECT_CALL";
                    startVideoCall();
                } else {
                    ActivityRegistry.callType = "LIVE_VIDEO_CALL";
                    Intent intent = new Intent(MainActivity.this, SelectRoomActivity.class);
                    intent.putExtra("FROM_ADVICE", false);
                    AdHelper.startActivityWithAd(this, intent);
                }
            }
            break;

            case R.id.iv_random_call: {
                ActivityRegistry.callType = "RANDOM_CALL";
                Intent intent = new Intent(MainActivity.this, StartLiveVideoCallActivity.class);
                intent.putExtra("title", "Random Video Call");
                AdHelper.startActivityWithAd(this, intent);

            }
            break;

            case R.id.iv_call_advice: {
                ActivityRegistry.callType = "CALL_ADVICE";
                Intent intent = new Intent(MainActivity.this, BelleTorActivity.class);
                AdHelper.startActivityWithAd(this, intent);

            }
            break;

            case R.id.iv_stranger_call: {
                if (AdHelper.adConfig != null && AdHelper.adConfig.isDirectCall == 1) {
                    ActivityRegistry.callType = "DIRECT_CALL";
                    startVideoCall();
                } else {
                    ActivityRegistry.callType = "STRANGERS_CALL";
                    Intent intent = new Intent(MainActivity.this, StrangersCallActivity.class);
                    AdHelper.startActivityWithAd(this, intent);
                }

            }
            break;

            case R.id.tv_policy: {
                // Opened with plain startActivity, unlike the other buttons, so no AdHelper step
                // runs before the policy screen.
                startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
            }
            break;

        }
    }


    /**
     * Assigned in onCreate; null before then.
     */
    public InAppUpdateManager appUpdateManager;

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
    }
}
