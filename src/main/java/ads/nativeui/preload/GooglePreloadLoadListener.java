/*
 * Stores a loaded Google Mobile Ads native ad in AdsStore.nativeAd, the same slot the Facebook
 * preload listener fills.
 */
package ads.nativeui.preload;

import com.google.android.gms.ads.nativead.NativeAd;
import ads.splash.AdHelper;

public final class GooglePreloadLoadListener implements NativeAd.OnNativeAdLoadedListener {

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		AdHelper.log("PreLoadNativeAdFailed", "preloadGoogleNativeFailed - loaded");
		AdsStore.nativeAd = nativeAd;
	}
}
