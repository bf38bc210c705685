/*
 * Click handler that opens the store page for the activity's own package name; unlike the other
 * listeners, it closes no dialog.
 */
package ads.splash;

import android.app.Activity;
import android.view.View;

import core.util.AdFallbackLoader;

public final class StoreClickListener implements View.OnClickListener {

  public final Activity activity;

  public StoreClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AdFallbackLoader.openStore(activity, activity.getPackageName());
  }
}
