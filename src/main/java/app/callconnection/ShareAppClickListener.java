/*
 * Click handler on CallEndActivity that hands sharing to AdFallbackLoader.shareApp, with the
 * activity as context. What gets shared is decided inside that helper.
 */
package app.callconnection;

import android.view.View;

import com.developer.livevideocall.call_connection.CallEndActivity;

import core.util.AdFallbackLoader;

public class ShareAppClickListener implements View.OnClickListener {
    private final CallEndActivity activity;

    public ShareAppClickListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdFallbackLoader.shareApp(activity);
    }
}
