/*
 * Builds the terms screen. It may preload a native ad into the shared ad container, then binds the
 * web view, two check boxes and the accept label to public fields. Last, it posts a policy-loading
 * task and attaches an accept listener; both are handed this activity, so they can reach those
 * fields.
 */
package com.developer.livevideocall.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.click.PrivacyPolicyLoadTask;
import app.click.TermsAcceptClickListener;

public class TermsConditionActivity extends BaseActivity {

    public WebView webView;
    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public TextView acceptText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);

        // The preload runs only when a remote config exists, the promotion screen flag is 0 and
        // native preload is 1; any other combination skips it.
        if (AdHelper.adConfig != null) {
            if (AdHelper.adConfig.showAppPromotionScreen == 0) {
                if (AdHelper.adConfig.nativePreload == 1) {
                    AdHelper.preloadNativeAd(
                            this, findViewById(R.id.native_ads_contain),
                            0,
                            false);
                }
            }
        }

        webView = findViewById(R.id.webView);
        checkBox1 = findViewById(R.id.checkBox1);
        checkBox2 = findViewById(R.id.checkBox2);
        acceptText = findViewById(R.id.tv_accept);

        PrivacyPolicyLoadTask privacyPolicyLoadTask = new
                PrivacyPolicyLoadTask(
                this);
        runOnUiThread(privacyPolicyLoadTask);

        acceptText.setOnClickListener(new TermsAcceptClickListener(this));
    }
}
