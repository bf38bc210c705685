package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.developer.livevideocall.activity.MainActivity;
import core.util.AdFallbackLoader;

public class RateUsDialogListener implements View.OnClickListener {
	public final Dialog dialog;
	public final Activity activity;

	public RateUsDialogListener(MainActivity mainActivity, Dialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes first, then RATE_US is passed with true before AdFallbackLoader.openStore gets this app's
		// package name.
		dialog.dismiss();
		AdFallbackLoader.putBoolean(activity, "RATE_US", true);
		AdFallbackLoader.openStore(activity, activity.getPackageName());
	}
}
