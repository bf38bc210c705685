/*
 * Counts down, logging whole seconds left. On finish it clears AdHelper's timers and shows the
 * Unity full-screen placement with the shared showListener.
 */
package ads.loading;

import android.app.Activity;
import android.os.CountDownTimer;

import com.livevideocall.videochat.livetalk.R;
import com.unity3d.ads.UnityAds;
import ads.splash.AdHelper;

public final class UnityShowCountdown extends CountDownTimer {
    public final Activity activity;

    public UnityShowCountdown(long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdHelper.log("FullScreenAdFailed", "onTick: " + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        AdHelper.cancelCountdown();
        AdHelper.cancelLoadingTimer();
        // There is no isNavigating or isUnityPending check here, so the show is tried even after
        // another path has navigated. showListener then navigates using FullScreenAdLoader's
        // pending fields, not this activity.
        UnityAds.show(activity, activity.getResources().getString(R.string.unity_fullscreen_id), FullScreenAdLoader.showListener);
    }
}
