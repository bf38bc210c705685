/*
 * A static slot that the native preload listeners fill and AdHelper.showNativeAd empties once it
 * shows the ad.
 */
package ads.nativeui.preload;

/**
 * The one preloaded native ad waiting for the next screen (a Google or a Facebook NativeAd), with
 * the AdType name of its network.
 */
public class AdsStore {
    public static Object nativeAd;
    public static String preloadedNativeAdType = "";
}
