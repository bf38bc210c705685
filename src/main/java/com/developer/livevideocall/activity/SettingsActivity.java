/*
 * Presents the settings menu, with each row wired in onCreate to one action. Edit profile and
 * about us open through AdHelper; share, rate and more apps go to AdFallbackLoader; the privacy
 * policy opens directly; and the update row compares version codes first. Back uses the same
 * shouldShowBackAd choice as EditProfileActivity, either handing an ON_BACK intent to AdHelper or
 * finishing.
 */
package com.developer.livevideocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ads.splash.AdHelper;
import core.util.AdFallbackLoader;
import com.developer.livevideocall.adsdata.activity.PrivacyPolicyActivity;
import com.livevideocall.videochat.livetalk.R;

public class SettingsActivity extends BaseActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Advertisement
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed so that this icon and the system back button share
                // the same ad decision.
                onBackPressed();
            }
        });

        findViewById(R.id.ly_edit_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsActivity.this, EditProfileActivity.class);
                AdHelper.startActivityWithAd(SettingsActivity.this, intent);
            }
        });

        findViewById(R.id.ly_share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdFallbackLoader.shareApp(SettingsActivity.this);
            }
        });

        findViewById(R.id.ly_rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate row and the update row both open the store for this app's own package
                // name.
                AdFallbackLoader.openStore(SettingsActivity.this, getPackageName());
            }
        });

        findViewById(R.id.ly_more_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdFallbackLoader.moreApps(SettingsActivity.this);
            }
        });

        findViewById(R.id.ly_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with plain startActivity, so no AdHelper step precedes the policy
                // screen.
                startActivity(new Intent(SettingsActivity.this, PrivacyPolicyActivity.class));
            }
        });

        findViewById(R.id.ly_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null adConfig makes this row do nothing, not even show the toast.
                if (AdHelper.adConfig != null) {
                    // The store opens only when appVersionCode is strictly greater than the
                    // installed version code. Equal or lower versions show the toast.
                    if (AdHelper.adConfig.appVersionCode > AdHelper.getVersionCode(SettingsActivity.this)) {
                        // For example, a remote code of 12 against an installed 10 opens the
                        // store, while 10 against 10 shows the toast.
                        AdFallbackLoader.openStore(SettingsActivity.this, getPackageName());
                    } else {
                        Toast.makeText(SettingsActivity.this, "You have already updated version enjoy it", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        findViewById(R.id.ly_about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsActivity.this, AboutUsActivity.class);
                AdHelper.startActivityWithAd(SettingsActivity.this, intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With shouldShowBackAd true the activity is not finished here; the intent carries only
        // the ON_BACK extra, with no target component.
        if (AdHelper.shouldShowBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, intent);
        } else {
            finish();
        }
    }
}
