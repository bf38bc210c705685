/*
 * Runs AgoraCallActivity from the home live call button with direct calls on. The call helper
 * waits for callTimer and checks that the local preview was added. It then sends onUserJoined for
 * uid 7 and allows 200 ms for the connected layout to show. liveCall then checks the channel
 * details ServerConfig received from the server, and the call's buttons.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.developer.livevideocall.call_connection.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import java.time.Duration;
import ads.splash.AdHelper;
import app.shared.core.helper.ServerConfig;

/** The live call: channel from the server, join, a remote user; mute, switch, report, block. */
@RunWith(RobolectricTestRunner.class)
public class LiveCallScreenTest {

    /** A live call from home, once the engine joined the channel; then a remote user joins (the engine's event). */
    static AgoraCallActivity call(Activity home) {
        AgoraCallActivity call = tap(home, R.id.iv_live_video_call, AgoraCallActivity.class);
        AppRun.until(() -> call.callTimer != null);
        // Exactly one local preview view exists before any remote user joins.
        assertEquals(1, call.localVideoContainer.getChildCount());
        call.rtcEventHandler.onUserJoined(7, 0);
        AppRun.run(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, call.connectedLayout.getVisibility());
        return call;
    }

    @Test
    public void liveCall() {
        Activity home = AppRun.homeNotNow();
        AdHelper.adConfig.isDirectCall = 1;
        AgoraCallActivity call = call(home);
        // The server's app id and a channel name starting with ch- are kept in ServerConfig's
        // static fields.
        assertEquals("stub-agora-app", ServerConfig.appId);
        assertTrue(ServerConfig.channelName, ServerConfig.channelName.startsWith("ch-"));
        // The joined remote user gets one video view.
        assertEquals(1, call.remoteVideoContainer.getChildCount());
        call.findViewById(R.id.iv_mute_audio).performClick();
        assertEquals(R.drawable.ic_mute, shadowOf(call.muteAudioButton.getDrawable()).getCreatedFromResId());
        call.findViewById(R.id.iv_switch_camera).performClick();
        call.findViewById(R.id.iv_report_user).performClick();
        // Report reason 3 opens the end screen, sets callEnded, finishes the call and removes the
        // remote view.
        tap(call, R.id.tv_report3, CallEndActivity.class);
        assertEquals("User Reported Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(call.callEnded && call.isFinishing());
        assertEquals(0, call.remoteVideoContainer.getChildCount());

        // A fresh call is used for blocking: yes shows the toast, and the end screen follows
        // within 30 s.
        call(home).findViewById(R.id.iv_block_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals("User Blocked Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof CallEndActivity);
    }
}
