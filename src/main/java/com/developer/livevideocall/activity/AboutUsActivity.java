/*
 * Screen that fills two text views from the package manager: the label from ApplicationInfo and
 * the versionName of this app's own package. The back icon just finishes it.
 */
package com.developer.livevideocall.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.livevideocall.videochat.livetalk.R;

/**
 * Shows the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        TextView tv_appName = findViewById(R.id.tv_app_name);
        tv_appName.setText(getApplicationInfo().loadLabel(getPackageManager()));

        TextView tv_version = findViewById(R.id.tv_version);
        try {
            // The checked NameNotFoundException is caught, so a failed lookup leaves the version
            // view with its layout text instead of stopping the screen from opening.
            tv_version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
