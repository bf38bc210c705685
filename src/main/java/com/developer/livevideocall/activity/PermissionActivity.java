/*
 * Asks for camera and microphone access and, once both are held, moves on to GetStartedActivity
 * through AdHelper with FINISH_SCREEN set to true. The tv_allow button issues the request with
 * code 3, and onRequestPermissionsResult acts only on that same code.
 */
package com.developer.livevideocall.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ads.splash.AdHelper;
import com.livevideocall.videochat.livetalk.R;

public class PermissionActivity extends BaseActivity {

    /**
     * The two permissions are requested together; onRequestPermissionsResult checks these same two
     * by name.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission);

        if (AdHelper.adConfig != null && AdHelper.adConfig.nativePreload == 1) {
            AdHelper.showNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        } else {
            AdHelper.loadNativeAd(this, findViewById(R.id.native_ads_contain), 0, false);
        }

        findViewById(R.id.tv_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 there is no runtime request, so the tap does nothing; on those
                // versions such permissions are granted at install time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, 3);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Current permission state is queried instead of grantResults, so both must be
                // granted: camera granted with audio denied shows the toast and stays on this
                // screen.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(PermissionActivity.this, GetStartedActivity.class);
                    intent.putExtra("FINISH_SCREEN", true);
                    AdHelper.startActivityWithAd(this, intent);
                } else {
                    // Please allow Permission
                    Toast.makeText(this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
