package app.promo;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.TermsConditionActivity;
import com.developer.livevideocall.adsdata.activity.AppsPromotionActivity;

import ads.splash.AdHelper;

public class PromotionClickListener implements View.OnClickListener {
	public final AppsPromotionActivity activity;

	public PromotionClickListener(AppsPromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TermsConditionActivity.class);
		// Opens the terms screen with FINISH_SCREEN set to true through AdHelper.startActivityWithAd; this
		// promotion screen is not finished here.
		intent.putExtra("FINISH_SCREEN", true);
		AdHelper.startActivityWithAd(activity, intent);
	}
}
