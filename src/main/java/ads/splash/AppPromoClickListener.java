/*
 * Click handler that closes the dialog first, then opens the store page for the app_id read from
 * the given JSON.
 */
package ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import core.util.AdFallbackLoader;
import org.json.JSONObject;

public final class AppPromoClickListener implements View.OnClickListener {

  public final Dialog dialog;
  public final Activity activity;
  public final JSONObject appData;

  public AppPromoClickListener(Dialog dialog, Activity activity, JSONObject appData) {
    this.dialog = dialog;
    this.activity = activity;
    this.appData = appData;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    // A missing app_id does not throw here, because optString returns a default value instead.
    AdFallbackLoader.openStore(activity, appData.optString("app_id"));
  }
}
