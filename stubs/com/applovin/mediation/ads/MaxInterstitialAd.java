// Stand-in for the AppLovin MAX SDK (plain: loads answer with a blank ad); see README.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import adstub.StubAds;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String error = StubAds.loadError("applovin", adUnitId);
        StubAds.post(() -> {
            ad = error == null ? new MaxAd() {
            } : null;
            if (listener == null) {
                return;
            }
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, () -> error);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** A ready ad answers displayed, then hidden; else display failed. */
    public void showAd() {
        // Nothing is put on screen in this stub; AppLovin's showAd opens a full-screen ad before
        // the displayed and hidden callbacks.
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            StubAds.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(null, () -> "Ad not ready");
                }
            });
            return;
        }
        StubAds.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
        });
        StubAds.post(() -> {
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }

    public void destroy() {
        ad = null;
        listener = null;
    }
}
