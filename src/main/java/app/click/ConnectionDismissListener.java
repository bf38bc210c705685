/*
 * Closes a dialog on click only once AdHelper.isNetworkAvailable reports a network for the held
 * activity.
 */
package app.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.developer.livevideocall.activity.BaseActivity;

import ads.splash.AdHelper;

public class ConnectionDismissListener implements View.OnClickListener {
	public final BaseActivity activity;
	public final Dialog dialog;

	public ConnectionDismissListener(BaseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (AdHelper.isNetworkAvailable(activity)) {
			dialog.dismiss();
		} else {
			// Offline, the dialog stays open, so the user can press again after reconnecting.
			Toast.makeText(activity, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
		}
	}
}
