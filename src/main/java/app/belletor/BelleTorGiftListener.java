/*
 * Click handler that opens AppsPromotionGiftActivity from a BelleTorActivity. It passes the intent
 * to AdHelper.startActivityWithAd instead of starting it directly, so whatever that helper adds
 * around a launch applies here too.
 */
package app.belletor;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.adsdata.activity.AppsPromotionGiftActivity;
import com.developer.livevideocall.call_advice.BelleTorActivity;

import ads.splash.AdHelper;

public class BelleTorGiftListener implements View.OnClickListener {
    private final BelleTorActivity activity;

    public BelleTorGiftListener(BelleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AppsPromotionGiftActivity.class);
        AdHelper.startActivityWithAd(activity, intent);
    }
}
