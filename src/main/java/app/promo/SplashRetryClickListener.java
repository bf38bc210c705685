package app.promo;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.developer.livevideocall.adsdata.activity.SplashActivity;

import ads.splash.AdHelper;

public class SplashRetryClickListener implements View.OnClickListener {
	public final SplashActivity activity;
	public final Dialog dialog;

	public SplashRetryClickListener(SplashActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Offline, the dialog stays and a toast shows; online, it closes and a fresh FetchAdsTask
		// runs with no arguments.
		if (AdHelper.isNetworkAvailable(activity)) {
			dialog.dismiss();
			activity.new FetchAdsTask().execute(new String[0]);
		} else {
			Toast.makeText(activity, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
		}
	}
}
