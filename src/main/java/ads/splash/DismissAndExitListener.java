/*
 * Click handler that closes the dialog and then has AdHelper exit the app through the given
 * activity.
 */
package ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DismissAndExitListener implements View.OnClickListener {

  public final Dialog dialog;
  public final Activity activity;

  public DismissAndExitListener(Dialog dialog, Activity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    AdHelper.exitApp(activity);
  }
}
