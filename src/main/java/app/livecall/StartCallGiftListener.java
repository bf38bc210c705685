/*
 * Click handler on StartLiveVideoCallActivity that opens AppsPromotionGiftActivity. It hands the
 * intent to AdHelper.startActivityWithAd instead of calling startActivity, so whatever that helper
 * adds around a launch applies here.
 */
package app.livecall;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.adsdata.activity.AppsPromotionGiftActivity;
import com.developer.livevideocall.live_videocall.StartLiveVideoCallActivity;

import ads.splash.AdHelper;

public class StartCallGiftListener implements View.OnClickListener {
    private final StartLiveVideoCallActivity activity;

    public StartCallGiftListener(StartLiveVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AppsPromotionGiftActivity.class);
        AdHelper.startActivityWithAd(activity, intent);
    }
}
