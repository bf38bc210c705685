/*
 * Logs a failed Google Mobile Ads native preload. Unlike the AppLovin and Facebook preload
 * listeners, it passes nothing to a fallback loader.
 */
package ads.nativeui.preload;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import ads.splash.AdHelper;

public final class GooglePreloadErrorListener extends AdListener {

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);
		AdHelper.log("PreLoadNativeAdFailed", "preloadGoogleNativeFailed - failed " + loadAdError.getMessage());
	}
}
