/*
 * Click handler that closes the given dialog and does nothing else, so the AgoraCallActivity
 * beneath it and its call carry on unchanged.
 */
package app.callconnection;

import android.app.Dialog;
import android.view.View;

import com.developer.livevideocall.call_connection.AgoraCallActivity;

public class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogListener(AgoraCallActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
