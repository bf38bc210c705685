package app.click;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.developer.livevideocall.adsdata.activity.PrivacyPolicyActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
	public final GetStartedActivity activity;

	public PrivacyPolicyClickListener(GetStartedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, PrivacyPolicyActivity.class);
		// Started directly rather than through AdHelper.startActivityWithAd, and the start screen is not
		// finished, so Back returns to it.
		activity.startActivity(i);
	}
}
