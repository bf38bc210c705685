/*
 * Moves on from the terms screen once both checkboxes are ticked. The stored IS_UGC_CONTENT flag
 * picks the next screen, and on Android 6.0 and later so does whether camera and microphone
 * permissions are already granted. Each route starts one activity and finishes the terms screen,
 * so Back does not return to it. Unticked boxes only show a toast.
 */
package app.click;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.developer.livevideocall.activity.PermissionActivity;
import com.developer.livevideocall.activity.TermsConditionActivity;
import com.developer.livevideocall.activity.UGCContentActivity;

import core.util.AdFallbackLoader;

public class TermsAcceptClickListener implements View.OnClickListener {
	public final TermsConditionActivity activity;

	public TermsAcceptClickListener(TermsConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both boxes must be ticked; one alone takes the toast branch.
		if (activity.checkBox1.isChecked() && activity.checkBox2.isChecked()) {
			// The UGC screen comes next until AdFallbackLoader.getBoolean gives true for IS_UGC_CONTENT, which
			// UgcAcceptClickListener passes with true to AdFallbackLoader.putBoolean.
			if (AdFallbackLoader.getBoolean(activity, "IS_UGC_CONTENT", false)) {
				// Before API 23, permissions are granted at install, so the permission screen is
				// skipped.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (this.activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && this.activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
						Intent intent = new Intent(this.activity, GetStartedActivity.class);
						this.activity.startActivity(intent);
						this.activity.finish();
					} else {
						// If either permission is missing, the user goes to PermissionActivity
						// instead.
						Intent intent = new Intent(this.activity, PermissionActivity.class);
						this.activity.startActivity(intent);
						this.activity.finish();
					}
				} else {
					Intent intent = new Intent(this.activity, GetStartedActivity.class);
					this.activity.startActivity(intent);
					this.activity.finish();
				}
			} else {
				Intent intent = new Intent(this.activity, UGCContentActivity.class);
				this.activity.startActivity(intent);
				this.activity.finish();
			}
		} else {
			Toast.makeText(activity, "Accept Privacy Policy to Continue", Toast.LENGTH_SHORT).show();
		}
	}
}
