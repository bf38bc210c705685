/*
 * Handles a Google native load failure by only logging its message under the "NativeAdFailed" tag;
 * unlike GoogleNativeFailListener it starts no fallback.
 */
package ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.splash.AdHelper;

public final class GoogleNativeFailLogger extends AdListener {

    public GoogleNativeFailLogger() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdHelper.log("NativeAdFailed", "loadGoogleNativeFailed - failed " + loadAdError.getMessage());
    }
}
