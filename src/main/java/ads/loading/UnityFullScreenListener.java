/*
 * Listens to Unity Ads events for one activity and intent. When the configured full-screen
 * placement becomes ready while AdHelper.isUnityPending is set, it stops the timers, clears the
 * pending flag and shows the ad with FullScreenAdLoader.showListener, which then handles
 * navigation. An error that arrives before navigation stops the timers and navigates straight to
 * the intent. Other events only log or do nothing.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;

import com.livevideocall.videochat.livetalk.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.core.misc.Utilities;
import ads.splash.AdHelper;

public final class UnityFullScreenListener implements IUnityAdsExtendedListener {
    public final Activity activity;
    public final Intent intent;

    public UnityFullScreenListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        AdHelper.log("FullScreenAdFailed", "loadUnityFullScreenFailed - loaded");
        // The work is posted to the UI thread before it reads the shared flags or calls show.
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ready events for any other placement ID are ignored.
                if (placementId.equals(activity.getResources().getString(R.string.unity_fullscreen_id))) {
                    if (AdHelper.isUnityPending) {
                        AdHelper.cancelLoadingTimer();
                        AdHelper.cancelCountdown();
                        // With isUnityPending cleared, a second ready event for this placement
                        // does not show the ad again, and a ConditionalShowCountdown that finishes
                        // later does not navigate.
                        AdHelper.isUnityPending = false;
                        // If a timeout has already navigated, the ad is not shown, but the pending
                        // flag is still cleared.
                        if (!AdHelper.isNavigating) {
                            UnityAds.show(activity, placementId, FullScreenAdLoader.showListener);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        AdHelper.log("FullScreenAdFailed", "loadUnityFullScreenFailed - failed " + unityAdsError.name());
        // An error that arrives after navigation has begun does nothing. This path marks
        // navigation as begun, so a later error or ready event neither navigates nor shows.
        if (!AdHelper.isNavigating) {
            AdHelper.cancelCountdown();
            AdHelper.cancelLoadingTimer();
            AdHelper.isNavigating = true;
            AdHelper.navigate(activity, intent);
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // A finished ad is only logged. Navigation after a show is left to showListener.
        AdHelper.log("FullScreenAdFailed", "loadUnityFullScreenFailed - finish");
    }

    @Override
    public void onUnityAdsClick(String placementId) {

    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

    }
}
