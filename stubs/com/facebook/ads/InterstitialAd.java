// Stand-in for the Facebook Audience Network SDK (plain: loads answer with a blank ad); see README.
package com.facebook.ads;

import android.content.Context;

import adstub.StubAds;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        String error = StubAds.loadError("facebook", placementId);
        StubAds.post(() -> {
            loaded = error == null;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(error));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A loaded ad answers displayed, then dismissed; else false. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        StubAds.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
        StubAds.post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
