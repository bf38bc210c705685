package app.click;

import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;

public class ShareAppClickListener implements View.OnClickListener {
	public final GetStartedActivity activity;

	public ShareAppClickListener(GetStartedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The whole share action is left to c.r.a.Q with this activity.
		c.r.a.Q(activity);
	}
}
