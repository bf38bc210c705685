/*
 * Drives the live call screen (AgoraCallActivity) from home under Robolectric and checks what ends
 * or starts it: a channel request answered with success "0", the clip and end timers, engine
 * errors raised on another thread, and a permission prompt that is denied and then granted. Each
 * test starts from AppRun.homeNotNow. The tests share the static helpers joined, opensAfter and
 * answer, which rely on AppRun advancing virtual time and reporting the next screen opened.
 * AdHelper.adConfig is shared static state, so each test sets the flags it needs, such as
 * isDirectCall and startFakeCallDuration, before tapping.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.next;
import static com.developer.livevideocall.AppRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import com.developer.livevideocall.call_connection.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import java.time.Duration;
import java.util.Arrays;
import ads.splash.AdHelper;
import app.shared.core.helper.ServerConfig;

/** The live call's rules: the channel server's refusal (success "0"), the call timers, engine errors, permissions. */
@RunWith(RobolectricTestRunner.class)
public class CallRulesTest {

    /** A live call from home (direct calls), once the engine joined its channel. */
    static AgoraCallActivity joined(Activity home) {
        // Direct calls must be on before the tap so that the live call button opens
        // AgoraCallActivity itself. The helper then waits for callTimer to be set, which these
        // tests take as the sign that the engine joined.
        AdHelper.adConfig.isDirectCall = 1;
        AgoraCallActivity call = tap(home, R.id.iv_live_video_call, AgoraCallActivity.class);
        AppRun.until(() -> call.callTimer != null);
        return call;
    }

    /**
     * Asserts that a screen opens in the one-second window after the given delay: nothing during
     * the first seconds - 1, then the given type within the next 2. For 15, nothing may open by 14
     * s and the screen must open by 16 s.
     */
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
        // Cleared so that the wait below ends only when this call's server answer sets the flag.
        ServerConfig.successFlag = null;
        AgoraCallActivity call = tap(home, R.id.iv_live_video_call, AgoraCallActivity.class);
        AppRun.until(() -> ServerConfig.successFlag != null);
        assertEquals("0", ServerConfig.successFlag);
        // The refusal must finish the screen and release the engine field, and no timer left
        // behind may open another screen in the next 40 s.
        assertTrue(call.isFinishing() && call.rtcEngine == null);
        assertNull(next(Duration.ofSeconds(40)));
    }

    @Test
    public void timersPlayAClipOrEndTheCall() {
        Activity home = AppRun.homeNotNow();
        // nobody joins: the clip after start_fake_call_duration (15 s), else the end after 10 s
        joined(home);
        // Here the served start_fake_call_duration still applies, so the clip screen opens after
        // 15 s. Setting it to 0 on the next line makes the second call skip the clip and end after
        // 10 s.
        opensAfter(15, FakeCallActivity.class);
        AdHelper.adConfig.startFakeCallDuration = 0;
        joined(home);
        opensAfter(10, CallEndActivity.class);
        // a remote user joins: the call lasts agora_call_duration (30 s); leaving ends it at once
        AgoraCallActivity call = joined(home);
        // Five seconds in, before any timer fires, remote user 5 joins. The end screen is then
        // expected 30 s after the join, not after the tap.
        AppRun.run(Duration.ofSeconds(5));
        call.rtcEventHandler.onUserJoined(5, 0);
        opensAfter(30, CallEndActivity.class);
        call = joined(home);
        // Joining and leaving at once: onUserOffline must open the end screen within 200 ms,
        // without waiting for any timer.
        call.rtcEventHandler.onUserJoined(5, 0);
        call.rtcEventHandler.onUserOffline(5, 0);
        assertTrue(next(Duration.ofMillis(200)) instanceof CallEndActivity);
    }

    @Test
    public void engineErrorsFromItsThreadEndTheCallOnce() throws InterruptedException {
        Activity home = AppRun.homeNotNow();
        AgoraCallActivity call = joined(home);
        AppRun.run(Duration.ofSeconds(5));
        Throwable[] failure = new Throwable[1];
        // The handler is called from its own thread, as the engine would call it. Any
        // RuntimeException thrown there is stored in failure so the assertion after join can see
        // it.
        Thread engine = new Thread(() -> {
            try {
                call.rtcEventHandler.onError(17);
                call.rtcEventHandler.onError(17);
            } catch (RuntimeException e) {
                failure[0] = e;
            }
        });
        engine.start();
        engine.join();
        assertNull(failure[0]);
        // After the two errors the test expects exactly one screen: the clip screen 15 s later and
        // nothing in the 20 s after that, so the repeated error must not open a second one.
        opensAfter(15, FakeCallActivity.class);
        assertNull(next(Duration.ofSeconds(20)));
    }

    @Test
    public void permissionsGrantedWhenAskedAgainStartTheCall() {
        Activity home = AppRun.homeNotNow();
        AdHelper.adConfig.isDirectCall = 1;
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Both permissions are denied before the tap, so the call screen prompts for them instead
        // of joining.
        app.denyPermissions(both);
        AgoraCallActivity call = tap(home, R.id.iv_live_video_call, AgoraCallActivity.class);
        answer(call, both, PackageManager.PERMISSION_DENIED);
        // The request made after the first denial is kept, to prove that the second denial makes
        // no new request.
        Object asked = shadowOf(call).getLastRequestedPermission();
        answer(call, both, PackageManager.PERMISSION_DENIED);
        // denied on both prompts: not asked a third time
        assertSame(asked, shadowOf(call).getLastRequestedPermission());
        // A fresh call screen asks again. Denying its first prompt and granting the next must let
        // it start, and until() confirms this by waiting for callTimer.
        AgoraCallActivity retry = tap(home, R.id.iv_live_video_call, AgoraCallActivity.class);
        answer(retry, both, PackageManager.PERMISSION_DENIED);
        app.grantPermissions(both);
        answer(retry, both, PackageManager.PERMISSION_GRANTED);
        AppRun.until(() -> retry.callTimer != null);
    }

    /** Android's answer to the screen's permission prompt: each permission gets this result. */
    static void answer(Activity screen, String[] permissions, int result) {
        // One result per permission name, in the same order, as Android delivers them.
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The result Intent goes through Activity's hidden dispatchRequestPermissionsResult with
        // the request code of the screen's last request, so the screen's own
        // onRequestPermissionsResult runs as it would on a device.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, shadowOf(screen).getLastRequestedPermission().requestCode),
                ClassParameter.from(Intent.class, answer));
    }
}
