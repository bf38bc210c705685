/*
 * Playback completion handler: when the fake call's video reaches its end, it calls
 * FakeCallActivity.endCall, so the call lasts exactly as long as the clip.
 */
package app.callconnection;

import android.media.MediaPlayer;

import com.developer.livevideocall.call_connection.FakeCallActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final FakeCallActivity activity;

    public VideoCompletionListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.endCall();
    }
}
