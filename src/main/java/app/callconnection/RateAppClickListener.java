/*
 * Click handler that calls AdFallbackLoader.openStore with this app's own package name, read from
 * the activity. The store target therefore matches whatever package is installed.
 */
package app.callconnection;

import android.view.View;

import com.developer.livevideocall.call_connection.CallEndActivity;

import core.util.AdFallbackLoader;

public class RateAppClickListener implements View.OnClickListener {
    private final CallEndActivity activity;

    public RateAppClickListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdFallbackLoader.openStore(activity, activity.getPackageName());
    }
}
