package app.click;

import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;
import core.util.AdFallbackLoader;

/**
 * Passes this app's own package name to AdFallbackLoader.openStore from the start screen.
 */
public class RateAppClickListener implements View.OnClickListener {
	public final GetStartedActivity activity;

	public RateAppClickListener(GetStartedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AdFallbackLoader.openStore(activity, activity.getPackageName());
	}
}
