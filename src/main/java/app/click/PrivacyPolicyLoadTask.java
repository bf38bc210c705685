package app.click;

import android.graphics.Color;

import com.developer.livevideocall.activity.TermsConditionActivity;

public class PrivacyPolicyLoadTask implements Runnable {
	public final TermsConditionActivity activity;

	public PrivacyPolicyLoadTask(TermsConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A transparent background lets the page show over the activity background.
		activity.webView.setBackgroundColor(Color.TRANSPARENT);
		activity.webView.loadUrl("file:///android_asset/privacy_policy.html");
	}
}
