/*
 * Click handler that stores RATE_NOT_NOW as true for the activity through AdFallbackLoader, then
 * closes the dialog; it never opens the store.
 */
package ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import core.util.AdFallbackLoader;

public final class RateNotNowClickListener implements View.OnClickListener {

  public final Activity activity;
  public final Dialog dialog;

  public RateNotNowClickListener(Activity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    AdFallbackLoader.putBoolean(activity, "RATE_NOT_NOW", true);
    dialog.dismiss();
  }
}
