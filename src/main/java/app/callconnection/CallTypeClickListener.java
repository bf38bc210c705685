/*
 * Click handler on CallEndActivity that returns the user to the kind of call they just left,
 * chosen by the shared static ActivityRegistry.callType. A direct call just goes back. Every other
 * known type starts its own entry screen through AdHelper.startActivityWithAd, with FINISH_SCREEN
 * set to true.
 */
package app.callconnection;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.call_advice.BelleTorActivity;
import com.developer.livevideocall.call_connection.CallEndActivity;
import com.developer.livevideocall.live_videocall.SelectRoomActivity;
import com.developer.livevideocall.live_videocall.StartLiveVideoCallActivity;
import com.developer.livevideocall.stranger_call.StrangersCallActivity;

import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

public class CallTypeClickListener implements View.OnClickListener {
    private final CallEndActivity activity;

    public CallTypeClickListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String callType = ActivityRegistry.callType;
        // A switch on a String throws NullPointerException when callType is null, so callType must
        // be set before this button can be clicked. An unknown value, such as an empty string,
        // matches no case and the click does nothing.
        switch (callType) {
            case "DIRECT_CALL":
                activity.onBackPressed();
                break;
            case "RANDOM_CALL":
                Intent intent = new Intent(activity, StartLiveVideoCallActivity.class);
                intent.putExtra("title", "Random Video Call");
                intent.putExtra("FINISH_SCREEN", true);
                AdHelper.startActivityWithAd(activity, intent);
                break;
            case "LIVE_VIDEO_CALL":
                Intent i = new Intent(activity, SelectRoomActivity.class);
                i.putExtra("FROM_ADVICE", false);
                i.putExtra("FINISH_SCREEN", true);
                AdHelper.startActivityWithAd(activity, i);
                break;
            case "STRANGERS_CALL":
                Intent strangersIntent = new Intent(activity, StrangersCallActivity.class);
                strangersIntent.putExtra("FINISH_SCREEN", true);
                AdHelper.startActivityWithAd(activity, strangersIntent);
                break;
            case "CALL_ADVICE":
                Intent adviceIntent = new Intent(activity, BelleTorActivity.class);
                adviceIntent.putExtra("FINISH_SCREEN", true);
                AdHelper.startActivityWithAd(activity, adviceIntent);
                break;
        }
    }

}
