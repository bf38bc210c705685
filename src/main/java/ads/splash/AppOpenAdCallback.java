/*
 * Full-screen ad callback for the splash flow: whether the ad is dismissed or fails to show, it
 * sends the holder's activity on to the holder's intent, so the user leaves the splash either way.
 */
package ads.splash;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

  public final AdHelper.SplashAdHolder loadCallback;

  public AppOpenAdCallback(AdHelper.SplashAdHolder loadCallback) {
    this.loadCallback = loadCallback;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    super.onAdDismissedFullScreenContent();
    AdHelper.log("AdsMasterClass", "showSplashAppOpenAd - dismiss");
    AdHelper.navigate(loadCallback.activity, loadCallback.intent);
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    super.onAdFailedToShowFullScreenContent(adError);
    AdHelper.navigate(loadCallback.activity, loadCallback.intent);
  }

  /**
   * Showing the ad only defers to the base class, because navigation waits for dismissal.
   */
  @Override
  public void onAdShowedFullScreenContent() {
    super.onAdShowedFullScreenContent();
  }
}
