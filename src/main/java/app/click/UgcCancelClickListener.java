package app.click;

import android.view.View;

import com.developer.livevideocall.activity.UGCContentActivity;

public class UgcCancelClickListener implements View.OnClickListener {
	public final UGCContentActivity activity;

	public UgcCancelClickListener(UGCContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Cancel acts as Back and, unlike accept, passes nothing to AdFallbackLoader.putBoolean.
		this.activity.onBackPressed();
	}
}
