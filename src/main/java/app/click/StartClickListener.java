package app.click;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.developer.livevideocall.activity.MainActivity;
import com.developer.livevideocall.login.EnterNameActivity;

import app.shared.core.ads.config.AdConfig;
import ads.splash.AdHelper;

public class StartClickListener implements View.OnClickListener {
	public final GetStartedActivity activity;

	public StartClickListener(GetStartedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdConfig adConfig = AdHelper.adConfig;
		// Only a loaded config with showTipsScreen 0 skips the name entry screen; a missing config or any
		// other status goes to EnterNameActivity.
		if (adConfig != null && adConfig.showTipsScreen == 0) {
			Intent intent = new Intent(activity, MainActivity.class);
			AdHelper.startActivityWithAd(activity, intent);
		} else {
			Intent intent = new Intent(activity, EnterNameActivity.class);
			AdHelper.startActivityWithAd(activity, intent);
		}
	}
}
