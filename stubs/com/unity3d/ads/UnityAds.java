// Stand-in for the Unity Ads SDK (plain: placements load and show a blank ad); see README.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adstub.StubAds;

/**
 * Initialize with a game id makes the placements showable; load(placementId) answers ready (or an
 * error) to every added listener; show answers start, then COMPLETED.
 */
public final class UnityAds {
    private static final List<IUnityAdsExtendedListener> listeners = new CopyOnWriteArrayList<>();
    private static boolean initialized;

    private UnityAds() {
    }

    /**
     * Test mode and the context are ignored, and the start is decided at once in this stub; Unity
     * Ads initializes asynchronously over the network.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        // A failed start is reported once, by the next load.
        initialized = StubAds.loadError("unity", gameId) == null;
    }

    public static void addListener(IUnityAdsExtendedListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsExtendedListener listener) {
        listeners.remove(listener);
    }

    public static void load(String placementId) {
        String error = initialized ? StubAds.loadError("unity", placementId) : "Unity Ads is not initialized";
        UnityAdsError kind = initialized ? UnityAdsError.INTERNAL_ERROR : UnityAdsError.NOT_INITIALIZED;
        StubAds.post(() -> {
            for (IUnityAdsExtendedListener l : listeners) {
                if (error == null) {
                    l.onUnityAdsReady(placementId);
                } else {
                    l.onUnityAdsError(kind, error);
                }
            }
        });
    }

    /**
     * Nothing is put on screen in this stub, while Unity Ads opens a full-screen ad before the
     * start and complete callbacks.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        String error = initialized ? StubAds.loadError("unity", placementId) : "Unity Ads is not initialized";
        UnityAdsShowError kind = initialized ? UnityAdsShowError.NOT_READY : UnityAdsShowError.NOT_INITIALIZED;
        if (error != null) {
            StubAds.post(() -> showListener.onUnityAdsShowFailure(placementId, kind, error));
            return;
        }
        StubAds.post(() -> showListener.onUnityAdsShowStart(placementId));
        StubAds.post(() -> showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum PlacementState { READY, WAITING, NO_FILL }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
