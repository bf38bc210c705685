package app.click;

import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;

/**
 * Passes this app's own package name to c.r.a.O from the start screen.
 */
public class RateAppClickListener implements View.OnClickListener {
	public final GetStartedActivity activity;

	public RateAppClickListener(GetStartedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		c.r.a.O(activity, activity.getPackageName());
	}
}
