/*
 * Handles the Unity step of the loading-dialog fallback chain. When the configured full-screen
 * placement becomes ready while an ad is still awaited, it stops the timer, closes the dialog,
 * clears the waiting flag and shows the ad unless a timeout was recorded. An error moves on to
 * nextNetwork through InterstitialAdHelper.loadNext. The remaining events only log or do nothing.
 */
package ads.loading;

import android.app.Activity;
import android.content.Intent;

import com.livevideocall.videochat.livetalk.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.core.misc.Utilities;

import ads.splash.AdHelper;

public final class LoadingUnityAdsListener implements IUnityAdsExtendedListener {
    public final String nextNetwork;
    public final Intent intent;
    public final Activity activity;

    public LoadingUnityAdsListener(Activity activity, Intent intent, String nextNetwork) {
        this.activity = activity;
        this.intent = intent;
        this.nextNetwork = nextNetwork;
    }

    @Override
    public void onUnityAdsReady(final String placementId) {
        AdHelper.log("LoadingDialogAd", "loadUnityFullScreen - loaded");
        // The dialog, timer and show are handled inside a Runnable passed to
        // Utilities.runOnUiThread rather than directly in this callback.
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness of any other placement is ignored; only the id from resources counts.
                if (placementId.equals(activity.getResources().getString(R.string.unity_fullscreen_id))) {
                    if (AdHelper.isWaitingForAd) {
                        AdHelper.cancelTimer();
                        AdHelper.dismissDialog();
                        // Clearing the flag makes later ready events for this placement do
                        // nothing. It also stops LoadingFallbackTimer's finish from navigating.
                        AdHelper.isWaitingForAd = false;
                        if (!AdHelper.isTimedOut) {
                            UnityAds.show(activity, placementId, FullScreenAdLoader.showListener);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Only logs here; what happens after the show is left to FullScreenAdLoader.showListener.
        AdHelper.log("LoadingDialogAd", "loadUnityFullScreen - finish");
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        AdHelper.log("LoadingDialogAd", new StringBuilder("loadUnityFullScreen - failed ").append(error.name()).toString());
        // After a timeout the error is only logged. The timer is not cancelled and no further
        // network is tried.
        if (!AdHelper.isTimedOut) {
            AdHelper.cancelTimer();
            // Passes the next network stored in this listener.
            InterstitialAdHelper.loadNext(activity, intent, nextNetwork);
        }
    }

    @Override
    public void onUnityAdsClick(String placementId) {

    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

    }
}
