/*
 * Preloads a Facebook Audience Network native ad for later display. On load, the ad object given
 * at construction is stored in the shared AdsStore.nativeAd slot; the callback's own argument is
 * not used. On error, the request moves to the fallback loader. No view is attached to the layout
 * here.
 */
package ads.nativeui.preload;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import ads.splash.AdHelper;
import core.util.AdFallbackLoader;

public final class FacebookPreloadListener implements NativeAdListener {

	public final Activity activity;
	public final LinearLayout layout;
	public final int layoutType;
	public final String nextNetwork;
	public final NativeAd nativeAd;

	public FacebookPreloadListener(Activity activity, LinearLayout layout, int layoutType, String nextNetwork, NativeAd nativeAd) {
		this.activity = activity;
		this.layout = layout;
		this.layoutType = layoutType;
		this.nextNetwork = nextNetwork;
		this.nativeAd = nativeAd;
	}

	/**
	 * Impression, media and click events need no action, but the interface still requires these
	 * methods.
	 */
	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onMediaDownloaded(Ad ad) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		AdHelper.log("PreLoadNativeAd", "preloadFacebookNative - loaded ");
		// GooglePreloadLoadListener writes the same field, so whichever load finishes last is the
		// ad kept.
		AdsStore.nativeAd = nativeAd;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {
		AdHelper.log("PreLoadNativeAd", "preloadFacebookNative - failed " + adError.getErrorMessage());
		// On failure the same layout, type and next network go to the fallback loader, so the slot
		// can still be filled.
		AdFallbackLoader.loadFallback(activity, layout, layoutType, nextNetwork);
	}
}
