// Stand-in for the AppLovin MAX SDK (plain: loads answer with a blank ad); see README.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

import adstub.StubAds;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String error = StubAds.loadError("applovin", adUnitId);
        StubAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
                });
            } else {
                listener.onNativeAdLoadFailed(adUnitId, () -> error);
            }
        });
    }
}
