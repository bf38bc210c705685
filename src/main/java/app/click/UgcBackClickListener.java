/*
 * Makes a back button on the UGC screen act like the system Back key by calling the activity's
 * onBackPressed.
 */
package app.click;

import android.view.View;

import com.developer.livevideocall.activity.UGCContentActivity;

public class UgcBackClickListener implements View.OnClickListener {
	public final UGCContentActivity activity;

	public UgcBackClickListener(UGCContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
