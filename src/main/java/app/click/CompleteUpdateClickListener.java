/*
 * Click handler that has MainActivity's appUpdateManager install an update that has already been
 * downloaded.
 */
package app.click;

import android.view.View;

import com.developer.livevideocall.activity.MainActivity;

public class CompleteUpdateClickListener implements View.OnClickListener {
	/**
	 * Held so that its appUpdateManager can be reached when the button is clicked.
	 */
	public final MainActivity activity;

	public CompleteUpdateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Installs the downloaded update through the home screen's update manager.
	 */
	@Override
	public void onClick(View view) {
		activity.appUpdateManager.completeUpdate();
	}
}
