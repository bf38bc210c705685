/*
 * Click handler for a block-user dialog shown over an AgoraCallActivity. It confirms the block
 * with a toast, closes the dialog it was built with, and then ends the call with the
 * ACTION_CALL_END action.
 */
package app.callconnection;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.developer.livevideocall.call_connection.AgoraCallActivity;

public class BlockAndEndCallListener implements View.OnClickListener {
    private final AgoraCallActivity activity;
    private final Dialog dialog;

    public BlockAndEndCallListener(AgoraCallActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "User Blocked Successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        activity.finishCall("ACTION_CALL_END");
    }
}
