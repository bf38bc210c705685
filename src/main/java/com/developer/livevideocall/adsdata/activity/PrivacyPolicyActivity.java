package com.developer.livevideocall.adsdata.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

/**
 * Shows the privacy policy page from the app's assets.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView webView = findViewById(R.id.wv_privacy_policy);
        // The file must sit under exactly this name in the assets folder, or the WebView shows its
        // own error page.
        webView.loadUrl("file:///android_asset/privacy_policy.html");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
