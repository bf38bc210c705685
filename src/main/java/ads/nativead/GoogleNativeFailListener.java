package ads.nativead;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.splash.AdHelper;
import core.util.AdFallbackLoader;

/**
 * On a Google native load failure, logs the message and passes the same container, type and next
 * network to the fallback loader.
 */
public final class GoogleNativeFailListener extends AdListener {
    private final Activity activity;
    private final LinearLayout layout;
    private final int adType;
    private final String nextNetwork;

    public GoogleNativeFailListener(Activity activity, LinearLayout layout, int adType, String nextNetwork) {
        this.activity = activity;
        this.layout = layout;
        this.adType = adType;
        this.nextNetwork = nextNetwork;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdHelper.log("LoadNativeAd", "loadGoogleNative - failed " + loadAdError.getMessage());

        // Load fallback Network
        AdFallbackLoader.loadFallback(activity, layout, adType, nextNetwork);
    }
}
