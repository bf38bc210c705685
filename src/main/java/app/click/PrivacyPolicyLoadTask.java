package app.click;

import com.developer.livevideocall.activity.TermsConditionActivity;

public class PrivacyPolicyLoadTask implements Runnable {
	public final TermsConditionActivity activity;

	public PrivacyPolicyLoadTask(TermsConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Color 0 is fully transparent, so the page shows over the activity background.
		activity.webView.setBackgroundColor(0);
		activity.webView.loadUrl("file:///android_asset/privacy_policy.html");
	}
}
