/*
 * Handles an AppLovin MAX native ad request that has a further network to try. The activity,
 * container, layout type and next network name are fixed at construction and reused by both
 * callbacks. On success, the ad view replaces the container's contents and its call-to-action
 * button is tinted from config or the theme. Layout type 0 also adds fixed colors and a fixed
 * height, matching ApplovinNativeDisplayListener step for step.
 */
package ads.nativeui.preload;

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

/**
 * Despite the preload name, a successful load is shown in the container at once. A failure goes to
 * the fallback loader with the same layout, type and next network.
 */
public final class ApplovinPreloadListener extends MaxNativeAdListener {

	public final LinearLayout container;
	public final Activity activity;
	public final int layoutType;
	/**
	 * Name of the network the fallback loader tries after this one fails; it is passed through
	 * unchanged.
	 */
	public final String nextNetwork;

	public ApplovinPreloadListener(LinearLayout container, Activity activity, int layoutType, String nextNetwork) {
		this.container = container;
		this.activity = activity;
		this.layoutType = layoutType;
		this.nextNetwork = nextNetwork;
	}

	@Override
	public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
		super.onNativeAdLoadFailed(adUnitId, error);
		AdHelper.log("PreLoadNativeAd", "preloadApplovinNative - failed " + error.getMessage());
		AdFallbackLoader.loadFallback(activity, container, layoutType, nextNetwork);
	}

	@Override
	public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
		super.onNativeAdLoaded(nativeAdView, ad);
		AdHelper.log("PreLoadNativeAd", "preloadApplovinNative - loaded ");
		container.setVisibility(View.VISIBLE);
		// Clearing first means a container reused across loads holds only this ad view.
		container.removeAllViews();
		container.addView(nativeAdView);
		// The config color applies only when the config is loaded and the value is neither blank
		// nor "0". Such a value must parse with Color.parseColor, for example "#FF5722". Any other
		// case uses the theme color.
		if (AdHelper.adConfig != null && AdHelper.adConfig.nativeButtonColor.trim().length() > 0 && !AdHelper.adConfig.nativeButtonColor.equals("0")) {
			nativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdHelper.adConfig.nativeButtonColor)));
		} else {
			nativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_color)));
		}
		if (layoutType == 0) {
			nativeAdView.getMainView().setBackgroundColor(activity.getResources().getColor(R.color.native_bg_color));
			nativeAdView.getAdvertiserTextView().setTextColor(activity.getResources().getColor(R.color.native_text_color));
			nativeAdView.getBodyTextView().setTextColor(activity.getResources().getColor(R.color.native_text_color));
			nativeAdView.getTitleTextView().setTextColor(activity.getResources().getColor(R.color.native_text_color));
			// 750 is a pixel height, so on a density-3 screen the ad is 250 dp tall.
			FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					750
			);
			nativeAdView.getMainView().setLayoutParams(params);
		}
	}
}
