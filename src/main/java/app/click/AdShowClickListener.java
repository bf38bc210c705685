package app.click;

import android.view.View;

import com.developer.livevideocall.activity.MainActivity;

public class AdShowClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public AdShowClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * appUpdateManager.b must be an e_2, because it is cast before a() is called.
	 */
	@Override
	public void onClick(View view) {
		((d.e.b.b.a.a.e_2)activity.appUpdateManager.b).a();
	}
}
