/*
 * Makes a back view on the gift promotion screen behave like the system Back key by calling the
 * activity's onBackPressed.
 */
package app.promo;

import android.view.View;

import com.developer.livevideocall.adsdata.activity.AppsPromotionGiftActivity;

public class PromotionGiftBackListener implements View.OnClickListener {
	public final AppsPromotionGiftActivity activity;

	public PromotionGiftBackListener(AppsPromotionGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
