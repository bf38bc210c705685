// Test switch and shared helpers of the plain ad SDK stand-ins (not an SDK); see README.
package adstub;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class StubAds {
    /** Networks whose loads fail: any of "google", "facebook", "applovin", "unity". Only tests add to it. */
    public static final Set<String> failingNetworks = ConcurrentHashMap.newKeySet();

    private StubAds() {
    }

    /** Why a load of unitId on network fails, or null when it succeeds. */
    public static String loadError(String network, String unitId) {
        if (unitId == null || unitId.trim().isEmpty()) {
            return "Invalid ad unit id";
        }
        return failingNetworks.contains(network) ? "No fill" : null;
    }

    /** Runs r later on the main looper, as the SDKs answer. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * A Google full-screen show: shown, then dismissed, to the callback set by the time each answer
     * runs; it fails to show while Google loads fail.
     */
    public static void showFullScreen(Supplier<FullScreenContentCallback> callback) {
        if (failingNetworks.contains("google")) {
            post(() -> {
                if (callback.get() != null) {
                    callback.get().onAdFailedToShowFullScreenContent(new AdError("Ad not ready"));
                }
            });
            return;
        }
        post(() -> {
            if (callback.get() != null) {
                callback.get().onAdShowedFullScreenContent();
            }
        });
        post(() -> {
            if (callback.get() != null) {
                callback.get().onAdDismissedFullScreenContent();
            }
        });
    }
}
