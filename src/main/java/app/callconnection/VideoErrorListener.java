package app.callconnection;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.developer.livevideocall.call_connection.FakeCallActivity;

/**
 * Any playback error is reported as all lines busy and closes the fake call screen. It counts as
 * handled, so the video view shows no error dialog and does not report completion.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final FakeCallActivity activity;

    public VideoErrorListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(activity, "All Line Busy", Toast.LENGTH_SHORT).show();
        activity.finish();
        return true;
    }
}
