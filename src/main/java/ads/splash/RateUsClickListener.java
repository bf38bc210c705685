/*
 * Click handler that closes the dialog, stores RATE_US as true, then opens the store page for this
 * app's own package name.
 */
package ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import core.util.AdFallbackLoader;

public final class RateUsClickListener implements View.OnClickListener {

  public final Dialog dialog;
  public final Activity activity;

  public RateUsClickListener(Dialog dialog, Activity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    // The flag is saved before the store is opened.
    AdFallbackLoader.putBoolean(activity, "RATE_US", true);
    AdFallbackLoader.openStore(activity, activity.getPackageName());
  }
}
