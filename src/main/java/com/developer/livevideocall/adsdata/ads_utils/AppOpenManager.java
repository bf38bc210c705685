/*
 * Keeps one loaded app-open ad in appOpenAd and shows it when the whole app comes back to the
 * foreground. The constructor registers the manager for per-activity callbacks, which keep
 * currentActivity up to date, and for process lifecycle events, then starts the first fetch.
 * fetchAd starts one load per call, and a failed load retries once with the id from
 * AdHelper.nextId. The shared adConfig flags adLoading and retried tie that retry to onStart.
 * onStart shows a held ad over the current activity, unless that activity is SplashActivity, or
 * starts a fresh fetch when no ad is held and no load is running.
 */
package com.developer.livevideocall.adsdata.ads_utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.developer.livevideocall.adsdata.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.splash.AdHelper;
import ads.splash.AppOpenFullScreenCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it is shared by every instance. It is true from the moment a request is sent
     * until either load callback runs.
     */
    public static boolean isFetchingAd = false;
    public MyApplication myApplication;
    /**
     * Static. onStart sets it just before show, and while it stays true a later ON_START neither
     * shows an ad nor fetches one.
     */
    public static boolean isShowingAd = false;
    /**
     * The loaded ad waiting to be shown. While it is non-null, fetchAd starts no new load.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * The last activity started or resumed. It is set to null when any activity is destroyed, and
     * until another one starts, onStart does nothing.
     */
    public Activity currentActivity;

    public AppOpenManager(MyApplication myApplication, Activity activity) {
        this.myApplication = myApplication;
        // Both registrations happen before the fetch, so the manager sees activity and foreground
        // events from the start.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        AdHelper.log("AppOpenManager", "fetchAppOpenAd - " + AdHelper.adConfig.appOpenSequence);
        // Whether this first fetch does anything depends on the checks at the top of fetchAd; if
        // app open is off, it returns at once.
        fetchAd(AdHelper.resolveId(AdHelper.adConfig.appOpenSequence));
    }

    /**
     * Starts one load for id. Does nothing when app open is off (appOpenMain not 1), while a load
     * runs, or while an ad is held; a null or blank id only ends the load cycle.
     */
    public final void fetchAd(String id) {
        // This check runs first, so the later writes to adConfig in this method and in its
        // callbacks never meet a null config.
        if (AdHelper.adConfig == null || AdHelper.adConfig.appOpenMain != 1) {
            AdHelper.log("AppOpenManager", "app open main off - value 0");
            return;
        }

        // trim() makes an id of only spaces count as missing.
        if (id == null || id.trim().length() <= 0) {
            AdHelper.log("AppOpenManager", "app open ad id not found");
            // A retry without an id ends the cycle, so onStart fetches again
            AdHelper.adConfig.adLoading = false;
            return;
        }

        // Keeps a second load from running at the same time and keeps an unshown ad from being
        // replaced.
        if (isFetchingAd || appOpenAd != null) {
            return;
        }

        // Both flags are set before the request. adLoading stays true through a retry, which
        // keeps onStart from starting a parallel fetch.
        isFetchingAd = true;
        AdHelper.adConfig.adLoading = true;

        // A new callback is built on each call. It captures this manager, so results land in this
        // instance's fields.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        AdHelper.log("AppOpenManager", "fetchAppOpenAd - load");
                        appOpenAd = ad;
                        isFetchingAd = false;
                        // retried is left unchanged here; onStart sets it back to false before its
                        // own fetch.
                        AdHelper.adConfig.adLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdHelper.log("AppOpenManager", "fetchAppOpenAd - failed " + loadAdError.getMessage());
                        // This is cleared before the retry call, because otherwise fetchAd would
                        // see a load in progress and return without retrying.
                        isFetchingAd = false;

                        // only one retry with the next id, then give up
                        if (AdHelper.adConfig.retried) {
                            AdHelper.log("AppOpenManager", "fetchAppOpenAdFailed - Two time fail");
                            AdHelper.adConfig.adLoading = false;
                            AdHelper.adConfig.retried = false;
                        } else {
                            // Trace: the first id fails while retried is false, so retried becomes
                            // true and the next id is fetched. If that one fails too, the branch
                            // above clears adLoading and retried, and no load starts again until
                            // onStart.
                            AdHelper.adConfig.retried = true;
                            String nextId = AdHelper.nextId(AdHelper.adConfig.appOpenSequence);
                            AdHelper.log("AppOpenManager", "fetchAppOpenAdFailed - " + nextId);
                            fetchAd(AdHelper.resolveId(nextId));
                        }
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous and uses the application context, not an activity. The result
        // arrives later through loadCallback.
        AppOpenAd.load(
                myApplication, id, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole moves to the foreground, not
     * for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (currentActivity != null && !(currentActivity.getComponentName().getClassName().equals(SplashActivity.class.getName()))) {
            if (!isShowingAd) {
                if (appOpenAd != null) {
                    // The content callback is attached before show so that it receives the ad's
                    // events.
                    AppOpenFullScreenCallback fullScreenContentCallback = new AppOpenFullScreenCallback(this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    isShowingAd = true;
                    appOpenAd.show(currentActivity);
                } else if (!AdHelper.adConfig.adLoading) {
                    // Resetting retried gives this new load cycle its own single retry.
                    AdHelper.adConfig.retried = false;
                    fetchAd(AdHelper.resolveId(AdHelper.adConfig.appOpenSequence));
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
