/*
 * Starts calls from home under two ad-config settings against a local stub server. With fake calls
 * on, the live call tap opens the clip player with a clip address on that server. With fake calls
 * off, a stranger call opens the call screen and fills in the call address from the server.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;

import android.app.Activity;
import com.developer.livevideocall.call_connection.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ads.splash.AdHelper;
import app.shared.core.helper.ServerConfig;
import app.shared.core.util.ActivityRegistry;
import stubserver.StubServer;

/** A call starts as a recorded clip (is_fake_call 1) or as a live call on the remote-config server. */
@RunWith(RobolectricTestRunner.class)
public class StartCallTest {

    @Test
    public void clipOrLiveCall() {
        Activity home = AppRun.homeNotNow();
        String server = "http://127.0.0.1:" + StubServer.start().port();
        AdHelper.adConfig.isDirectCall = 1;
        AdHelper.adConfig.isFakeCall = 1;
        String clip = tap(home, R.id.iv_live_video_call, FakeCallActivity.class).getIntent().getStringExtra("video_url");
        assertTrue(clip, clip.matches(server + "/clips/\\d+\\.mp4"));
        assertEquals("DIRECT_CALL", ActivityRegistry.callType);

        AdHelper.adConfig.isFakeCall = 0;
        // Clearing the address first proves that the stranger tap is what sets it.
        ServerConfig.liveVideoCall = null;
        tap(home, R.id.iv_stranger_call, AgoraCallActivity.class);
        assertEquals(server + "/channel", ServerConfig.liveVideoCall);
    }
}
