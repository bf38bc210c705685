/*
 * Click listener on the strangers call screen that routes the gift button through
 * AdHelper.startActivityWithAd, so opening AppsPromotionGiftActivity may be preceded by an
 * interstitial.
 */
package app.common.core.stranger;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.adsdata.activity.AppsPromotionGiftActivity;
import com.developer.livevideocall.stranger_call.StrangersCallActivity;

import ads.splash.AdHelper;

/**
 * Opens the promotion gift screen from the stranger call flow, launching it through AdHelper
 * rather than a plain startActivity.
 */
public class StrangersGiftListener implements View.OnClickListener {
    private final StrangersCallActivity activity;

    public StrangersGiftListener(StrangersCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A plain forward intent with no extras: it advances the interstitial counter and leaves
        // the call screen in the back stack.
        Intent intent = new Intent(activity, AppsPromotionGiftActivity.class);
        AdHelper.startActivityWithAd(activity, intent);
    }
}
