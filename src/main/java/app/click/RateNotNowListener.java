/*
 * Handles the not-now button of a rating dialog. It stores RATE_NOT_NOW as true, closes the
 * dialog, then asks the main activity for its exit dialog.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.developer.livevideocall.activity.MainActivity;
import core.util.AdFallbackLoader;

public class RateNotNowListener implements View.OnClickListener {
	public final MainActivity mainActivity;
	public final Activity activity;
	public final Dialog dialog;

	public RateNotNowListener(MainActivity mainActivity, Activity activity, Dialog dialog) {
		this.mainActivity = mainActivity;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AdFallbackLoader.putBoolean(activity, "RATE_NOT_NOW", true);
		dialog.dismiss();
		// Runs after dismiss, so the exit dialog opens once the rating dialog is closed.
		mainActivity.showExitDialog();
	}
}
