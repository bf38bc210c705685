/*
 * Runnable that switches FakeCallActivity from its connecting layout to its connected layout. It
 * then plays the video named by the video_url intent extra in the remote view and opens a camera
 * preview in the local container. Its results are written straight into the activity's public
 * fields: camera, cameraHelper and usingFrontCamera.
 */
package app.callconnection;

import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import com.developer.livevideocall.call_connection.FakeCallActivity;

import app.video.core.camera.CameraHelper;

public class FakeCallSetupRunnable implements Runnable {
    private final FakeCallActivity activity;

    public FakeCallSetupRunnable(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.connectingLayout.setVisibility(View.GONE);
        activity.connectedLayout.setVisibility(View.VISIBLE);
        String videoUrl = activity.getIntent().getStringExtra("video_url");

        try {
            MediaController mediaController = new MediaController(activity);
            mediaController.setAnchorView(activity.remoteVideoView);
            activity.remoteVideoView.setMediaController(null);
            activity.remoteVideoView.setVideoURI(Uri.parse(videoUrl));
            // The error and completion listeners are attached before start, so even a clip that
            // fails or ends at once reaches them. An error closes the screen; completion calls
            // endCall.
            activity.remoteVideoView.setOnErrorListener(new VideoErrorListener(activity));
            activity.remoteVideoView.setOnCompletionListener(new VideoCompletionListener(activity));
            activity.remoteVideoView.start();

            activity.usingFrontCamera = true;
            // Camera id 1 is opened and its preview rotated 90 degrees before CameraHelper wraps
            // it. The helper is then added to the container and raised above the remote video.
            activity.camera = Camera.open(1);
            activity.camera.setDisplayOrientation(90);
            activity.cameraHelper = new CameraHelper(activity, activity.camera);
            activity.localVideoContainer.addView(activity.cameraHelper);
            activity.localVideoContainer.bringToFront();


        } catch (Exception e) {
            // Any exception lands here after the earlier steps have already taken effect. For
            // example, if Camera.open fails, the connected layout stays visible and the video
            // keeps playing, with only this toast added.
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
