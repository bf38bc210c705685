package app.click;

import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;
import core.util.AdFallbackLoader;

public class MoreAppsClickListener implements View.OnClickListener {
	public final GetStartedActivity activity;

	public MoreAppsClickListener(GetStartedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The whole more-apps action is left to AdFallbackLoader.moreApps with this activity.
		AdFallbackLoader.moreApps(activity);
	}
}
