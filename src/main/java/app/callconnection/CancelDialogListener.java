/*
 * Click handler that closes the given dialog and does nothing else, so the FakeCallActivity
 * beneath it stays exactly as it was.
 */
package app.callconnection;

import android.app.Dialog;
import android.view.View;

import com.developer.livevideocall.call_connection.FakeCallActivity;

public class CancelDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelDialogListener(FakeCallActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
