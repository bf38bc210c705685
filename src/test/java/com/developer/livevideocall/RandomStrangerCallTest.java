/*
 * Runs two call types from the same home screen. The random call goes straight to the start
 * screen, while the stranger call goes through its intro and topic screens. Both use the call
 * helper to pass the connecting screen and reach the call.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;

import android.app.Activity;
import com.developer.livevideocall.call_connection.*;
import com.developer.livevideocall.live_videocall.*;
import com.developer.livevideocall.stranger_call.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import app.shared.core.util.ActivityRegistry;

/** Random video call and stranger call, each through the connecting screen to the call. */
@RunWith(RobolectricTestRunner.class)
public class RandomStrangerCallTest {

    /**
     * Taps start, expects the connecting screen, and waits up to thirty seconds for the call that
     * follows it.
     */
    static Activity call(Activity start) {
        tap(start, R.id.iv_start_video_call, CallConnectingActivity.class);
        Activity call = AppRun.next(Duration.ofSeconds(30));
        assertTrue(call instanceof AgoraCallActivity);
        return call;
    }

    @Test
    public void randomAndStrangerCalls() {
        Activity home = AppRun.homeNotNow();
        StartLiveVideoCallActivity random = tap(home, R.id.iv_random_call, StartLiveVideoCallActivity.class);
        assertEquals("RANDOM_CALL", ActivityRegistry.callType);
        assertEquals("Random Video Call", random.title.getText().toString());
        tap(call(random), R.id.iv_call_end, CallEndActivity.class);

        // The home screen from the first flow starts the second one too.
        Activity strangers = tap(home, R.id.iv_stranger_call, StrangersCallActivity.class);
        assertEquals("STRANGERS_CALL", ActivityRegistry.callType);
        Activity select = tap(strangers, R.id.iv_lets_start, SelectStrangerActivity.class);
        Activity start = tap(select, R.id.iv_romantic_chat, StartStrangerCallActivity.class);
        Activity call = call(start);
        assertTrue(strangers.isFinishing() && select.isFinishing() && start.isFinishing());
        // Calling again returns to the stranger flow's first screen, matching the call type
        // recorded when that flow started.
        tap(tap(call, R.id.iv_call_end, CallEndActivity.class), R.id.iv_call_again, StrangersCallActivity.class);
    }
}
