/*
 * Runs the recorded-clip call screen (FakeCallActivity) with isDirectCall and isFakeCall on, so
 * the home button opens it directly. The call helper checks that the connecting overlay shows on
 * open and is gone after 3 s of virtual time. clipCall then checks the clip's URI and start, the
 * front camera preview, mute, the camera switch, the block dialog's no and yes, report, and the
 * clip's end. Each path that ends the call must lead to CallEndActivity.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import com.developer.livevideocall.call_connection.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import java.time.Duration;
import ads.splash.AdHelper;
import app.video.core.camera.CameraHelper;

/** The recorded-clip call: connecting, clip and front camera, mute, switch, report, block, end. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

    static FakeCallActivity call(Activity home) {
        FakeCallActivity call = tap(home, R.id.iv_live_video_call, FakeCallActivity.class);
        assertEquals(View.VISIBLE, call.connectingLayout.getVisibility());
        AppRun.run(Duration.ofSeconds(3));
        assertEquals(View.GONE, call.connectingLayout.getVisibility());
        return call;
    }

    @Test
    public void clipCall() {
        // Registers a back camera (0) and a front camera (1) so the screen can open the front one
        // and later switch to the back.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        Activity home = AppRun.homeNotNow();
        AdHelper.adConfig.isDirectCall = 1;
        AdHelper.adConfig.isFakeCall = 1;
        FakeCallActivity call = call(home);
        // The clip comes from the intent's video_url extra and must already be playing.
        assertEquals(call.getIntent().getStringExtra("video_url"), shadowOf(call.remoteVideoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(call.remoteVideoView).getCurrentVideoState());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // the window creates the preview's surface
        CameraHelper preview = (CameraHelper) call.localVideoContainer.getChildAt(0);
        // The surface callback is called by hand here, and only after it is the camera expected to
        // preview.
        preview.surfaceCreated(preview.getHolder());
        assertTrue(shadowOf(call.camera).isPreviewing());

        call.findViewById(R.id.iv_mute_audio).performClick();
        // Mute acts on the system's music stream, not only on the icon.
        assertTrue(call.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_mute, shadowOf(call.muteAudioButton.getDrawable()).getCreatedFromResId());
        call.findViewById(R.id.iv_switch_camera).performClick();
        // Switching opens the other camera, so previewing is checked again on the camera the field
        // now holds.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(call.camera).isPreviewing());
        call.findViewById(R.id.iv_block_user).performClick();
        // No must close the dialog; the second round answers yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        call.findViewById(R.id.iv_block_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals("User Blocked Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof CallEndActivity);
        // Android destroys the finished screen: sound comes back
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are played in Android's order, and destroy must unmute the music
        // stream.
        instrumentation.callActivityOnPause(call);
        instrumentation.callActivityOnStop(call);
        instrumentation.callActivityOnDestroy(call);
        assertFalse(call.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_MUSIC));

        call = call(home);
        call.findViewById(R.id.iv_report_user).performClick();
        // Reporting with the second reason opens the end screen.
        tap(call, R.id.tv_report2, CallEndActivity.class);
        assertEquals("User Reported Successfully", ShadowToast.getTextOfLatestToast());
        // the clip's end ends the call
        shadowOf(call(home).remoteVideoView).getOnCompletionListener().onCompletion(null);
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof CallEndActivity);
    }
}
