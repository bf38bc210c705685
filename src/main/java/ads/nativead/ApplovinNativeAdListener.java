/*
 * Handles the result of an AppLovin MAX native ad load for one container. On failure it logs the
 * message and hands the container, ad type and next network name to AdFallbackLoader.loadFallback
 * so another network can try. On success it shows the container, puts the delivered
 * MaxNativeAdView in place of its contents and then restyles that view. All four constructor
 * values are final, so one instance serves exactly one container and one fallback chain.
 */
package ads.nativead;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import core.util.AdFallbackLoader;

public final class ApplovinNativeAdListener extends MaxNativeAdListener {
    private final LinearLayout layout;
    private final Activity activity;
    private final int adType;
    /**
     * Network name used only to pass on to the fallback loader when this load fails.
     */
    private final String nextNetwork;

    public ApplovinNativeAdListener(LinearLayout layout, Activity activity, int adType, String nextNetwork) {
        this.layout = layout;
        this.activity = activity;
        this.adType = adType;
        this.nextNetwork = nextNetwork;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        AdHelper.log("LoadNativeAd", "loadApplovinNative - failed " + error.getMessage());

        // Load fallback Network
        AdFallbackLoader.loadFallback(activity, layout, adType, nextNetwork);
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);
        AdHelper.log("LoadNativeAd", "loadApplovinNative - loaded ");
        // The container is made visible before the swap so a hidden container shows the ad.
        // removeAllViews drops any earlier ad, so only this view remains.
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        layout.addView(nativeAdView);

        // The configured colour wins only when it is non-blank and not "0". For example "#FF5722"
        // tints the call-to-action button, while "" or "0" uses the theme_color resource instead.
        // The string must be one Color.parseColor accepts.
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeButtonColor.trim().length() > 0 && !AdHelper.adConfig.nativeButtonColor.equals("0")) {
            nativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdHelper.adConfig.nativeButtonColor)));
        } else {
            nativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_color)));
        }

        // Full-size layout only
        if (adType == 0) {
            nativeAdView.getMainView().setBackgroundColor(activity.getResources().getColor(R.color.native_bg_color));
            nativeAdView.getAdvertiserTextView().setTextColor(activity.getResources().getColor(R.color.native_text_color));
            nativeAdView.getBodyTextView().setTextColor(activity.getResources().getColor(R.color.native_text_color));
            nativeAdView.getTitleTextView().setTextColor(activity.getResources().getColor(R.color.native_text_color));
            // The 750 here is raw pixels, not dp, so the main view's on-screen height changes with
            // screen density; width fills the parent.
            nativeAdView.getMainView().setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 750));
        }
    }
}
