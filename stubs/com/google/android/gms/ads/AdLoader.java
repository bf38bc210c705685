// Stand-in for the Google Mobile Ads SDK (plain: loads answer with a blank ad); see README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import adstub.StubAds;

/** Loads one native ad: a blank NativeAd to the native listener, or a LoadAdError to the ad listener. */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored in this stub, while the Google SDK sends its targeting and extras
     * with the load.
     */
    public void loadAd(AdRequest request) {
        String error = StubAds.loadError("google", builder.adUnitId);
        StubAds.post(() -> {
            if (error == null) {
                if (builder.nativeListener != null) {
                    builder.nativeListener.onNativeAdLoaded(new NativeAd());
                }
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(new LoadAdError(error));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
