/*
 * Drives the live video call from home through the room, age range and start screens to the
 * connecting screen and then the call. Along the way it checks the call type recorded in
 * ActivityRegistry, the start screen's title and the online count read from the ad config. Each
 * tap returns the screen that should open next, so every step relies on the screen returned by the
 * step before it.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;

import android.app.Activity;
import android.widget.TextView;
import com.developer.livevideocall.call_connection.AgoraCallActivity;
import com.developer.livevideocall.call_connection.CallEndActivity;
import com.developer.livevideocall.live_videocall.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import ads.splash.AdHelper;
import app.shared.core.util.ActivityRegistry;

/** Live video call: room, age range, start, connecting (online count from config), the call. */
@RunWith(RobolectricTestRunner.class)
public class LiveCallTest {

    @Test
    public void roomAgeStartConnectingCall() {
        Activity room = tap(AppRun.homeNotNow(), R.id.iv_live_video_call, SelectRoomActivity.class);
        assertEquals("LIVE_VIDEO_CALL", ActivityRegistry.callType);
        Activity age = tap(room, R.id.iv_room3, SelectAgeRangeActivity.class);
        StartLiveVideoCallActivity start = tap(age, R.id.iv_range_26_30, StartLiveVideoCallActivity.class);
        assertEquals("Live Video Call", start.title.getText().toString());
        // Both sides of the dash are the same number, so the connecting screen has only one count
        // it can show: 42.
        AdHelper.adConfig.onlineUser = "42-42";
        Activity connecting = tap(start, R.id.iv_start_video_call, CallConnectingActivity.class);
        assertEquals("42 online", ((TextView) connecting.findViewById(R.id.tv_live_user)).getText().toString());
        // Waits up to thirty seconds of app time for the screen that follows the connecting
        // screen.
        Activity call = AppRun.next(Duration.ofSeconds(30));
        assertTrue(call instanceof AgoraCallActivity);
        // the call closes the flow's screens; its end offers the same kind of call again
        assertTrue(room.isFinishing() && age.isFinishing() && start.isFinishing() && connecting.isFinishing());
        tap(tap(call, R.id.iv_call_end, CallEndActivity.class), R.id.iv_call_again, SelectRoomActivity.class);
    }
}
