/*
 * Click handler on CallEndActivity that passes the activity to AdFallbackLoader.moreApps. What
 * that helper opens is decided inside it, not here.
 */
package app.callconnection;

import android.view.View;

import com.developer.livevideocall.call_connection.CallEndActivity;

import core.util.AdFallbackLoader;

public class MoreAppsClickListener implements View.OnClickListener {
    private final CallEndActivity activity;

    public MoreAppsClickListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdFallbackLoader.moreApps(activity);
    }
}
