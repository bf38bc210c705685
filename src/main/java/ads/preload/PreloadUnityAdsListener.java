/*
 * Extended Unity listener added on each Unity preload turn. It only logs readiness, finish and
 * errors. Showing and the steps after a show belong to PreloadFullScreenAds.unityShowListener, so
 * readiness here records no ad as available.
 */
package ads.preload;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import ads.splash.AdHelper;

public final class PreloadUnityAdsListener implements IUnityAdsExtendedListener {
    @Override
    public void onUnityAdsReady(String placementId) {
        AdHelper.log("PreloadFullScreenAd", "preloadUnityFullScreenFailed - loaded");
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        AdHelper.log("PreloadFullScreenAd", "preloadUnityFullScreenFailed - finish");
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // An error only logs. No other network is tried for this turn; the next turn comes only
        // from a later preloadNext call.
        AdHelper.log("PreloadFullScreenAd", new StringBuilder("preloadUnityFullScreenFailed - failed ").append(error.name()).toString());
    }

    @Override
    public void onUnityAdsClick(String placementId) {

    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

    }
}
