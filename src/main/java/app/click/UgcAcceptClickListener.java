/*
 * Records that the user accepted the UGC terms, then leaves the UGC screen for the start screen.
 * On Android 6.0 and later it goes to the permission screen instead while camera or microphone
 * access is still missing.
 */
package app.click;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.developer.livevideocall.activity.PermissionActivity;
import com.developer.livevideocall.activity.UGCContentActivity;

import core.util.AdFallbackLoader;

public class UgcAcceptClickListener implements View.OnClickListener {

	public final UGCContentActivity activity;

	public UgcAcceptClickListener(UGCContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The key is stored before navigating; TermsAcceptClickListener checks the same key
		// through AdFallbackLoader.getBoolean.
		AdFallbackLoader.putBoolean(activity, "IS_UGC_CONTENT", true);
		// Below API 23 both permissions come with install, so GetStartedActivity is opened
		// directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (this.activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && this.activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
				Intent intent = new Intent(this.activity, GetStartedActivity.class);
				this.activity.startActivity(intent);
				// Each branch finishes this screen, so Back does not return to the UGC page.
				this.activity.finish();
			} else {
				// Camera and microphone must both be granted; if either is missing, the user comes
				// here.
				Intent intent = new Intent(this.activity, PermissionActivity.class);
				this.activity.startActivity(intent);
				this.activity.finish();
			}
		} else {
			Intent intent = new Intent(this.activity, GetStartedActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}
}
