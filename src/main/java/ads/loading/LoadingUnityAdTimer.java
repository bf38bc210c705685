/*
 * Delay before a Unity full-screen ad. When it finishes, the dialog is closed, the shared timer
 * cancelled and the placement from R.string.unity_fullscreen_id is shown through
 * FullScreenAdLoader.showListener.
 */
package ads.loading;

import android.app.Activity;
import android.os.CountDownTimer;

import com.livevideocall.videochat.livetalk.R;
import com.unity3d.ads.UnityAds;

import ads.splash.AdHelper;

public final class LoadingUnityAdTimer extends CountDownTimer {

    public final Activity activity;

    public LoadingUnityAdTimer(long milliSecForTimer, long milliSecForCountDown, Activity activity) {
        super(milliSecForTimer, milliSecForCountDown);
        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdHelper.log("LoadingDialogAd", new StringBuilder("onTick: ").append(millisUntilFinished / 1000L).toString());
    }

    @Override
    public void onFinish() {
        AdHelper.dismissDialog();
        AdHelper.cancelTimer();
        // The outcome of this show, including failure, is reported only to
        // FullScreenAdLoader.showListener.
        UnityAds.show(activity, activity.getResources().getString(R.string.unity_fullscreen_id), FullScreenAdLoader.showListener);
    }
}
