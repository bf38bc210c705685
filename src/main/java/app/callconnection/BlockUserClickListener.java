/*
 * Block-user flow for FakeCallActivity: a success toast, then dismissal of the dialog passed in,
 * then endCall on the activity. The dialog given must be the one that holds this button.
 */
package app.callconnection;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.developer.livevideocall.call_connection.FakeCallActivity;

public class BlockUserClickListener implements View.OnClickListener {
    private final FakeCallActivity activity;
    private final Dialog dialog;

    public BlockUserClickListener(FakeCallActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "User Blocked Successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        activity.endCall();
    }
}
