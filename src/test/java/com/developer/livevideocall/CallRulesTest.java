package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.next;
import static com.developer.livevideocall.AppRun.tap;

import android.app.Activity;
import android.provider.Settings;
import com.developer.livevideocall.call_connection.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import ads.splash.AdHelper;
import app.shared.core.helper.ServerConfig;

/** The live call's rules: the channel server's refusal (success "0") and the call timers. */
@RunWith(RobolectricTestRunner.class)
public class CallRulesTest {

    /** A live call from home (direct calls), once the engine joined its channel. */
    static AgoraCallActivity joined(Activity home) {
        AdHelper.adConfig.isDirectCall = 1;
        AgoraCallActivity call = tap(home, R.id.iv_live_video_call, AgoraCallActivity.class);
        AppRun.until(() -> call.callTimer != null);
        return call;
    }

    static void opensAfter(int seconds, Class<?> screen) {
        assertNull(next(Duration.ofSeconds(seconds - 1)));
        assertTrue(screen.isInstance(next(Duration.ofSeconds(2))));
    }

    @Test
    public void refusedChannelClosesTheCall() {
        Activity home = AppRun.homeNotNow();
        AdHelper.adConfig.isDirectCall = 1;
        // a device without an id: the request misses unique_id and the server answers success "0"
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        ServerConfig.successFlag = null;
        AgoraCallActivity call = tap(home, R.id.iv_live_video_call, AgoraCallActivity.class);
        AppRun.until(() -> ServerConfig.successFlag != null);
        assertEquals("0", ServerConfig.successFlag);
        assertTrue(call.isFinishing() && call.rtcEngine == null);
        assertNull(next(Duration.ofSeconds(40)));
    }

    @Test
    public void timersPlayAClipOrEndTheCall() {
        Activity home = AppRun.homeNotNow();
        // nobody joins: the clip after start_fake_call_duration (15 s), else the end after 10 s
        joined(home);
        opensAfter(15, FakeCallActivity.class);
        AdHelper.adConfig.startFakeCallDuration = 0;
        joined(home);
        opensAfter(10, CallEndActivity.class);
        // a remote user joins: the call lasts agora_call_duration (30 s); leaving ends it at once
        AgoraCallActivity call = joined(home);
        AppRun.run(Duration.ofSeconds(5));
        call.rtcEventHandler.onUserJoined(5, 0);
        opensAfter(30, CallEndActivity.class);
        call = joined(home);
        call.rtcEventHandler.onUserJoined(5, 0);
        call.rtcEventHandler.onUserOffline(5, 0);
        assertTrue(next(Duration.ofMillis(200)) instanceof CallEndActivity);
    }
}
