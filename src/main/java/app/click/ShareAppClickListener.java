package app.click;

import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;
import core.util.AdFallbackLoader;

public class ShareAppClickListener implements View.OnClickListener {
	public final GetStartedActivity activity;

	public ShareAppClickListener(GetStartedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The whole share action is left to AdFallbackLoader.shareApp with this activity.
		AdFallbackLoader.shareApp(activity);
	}
}
