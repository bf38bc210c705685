// Test switch and shared helpers of the plain ad SDK stand-ins (not an SDK); see README.
package adstub;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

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
}
