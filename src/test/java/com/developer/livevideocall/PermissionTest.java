/*
 * Reaches the permission screen through the terms and the UGC consent, and checks that it asks for
 * camera and microphone together. It then answers the request three times, granting more each
 * time, until the screen moves on.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.developer.livevideocall.activity.PermissionActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The permission screen asks for camera and microphone; refused (either) shows a toast, granted goes on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /** Android answers the request with the permissions' state after the person's choice. */
    static void answer(Activity screen, ShadowActivity.PermissionsRequest asked) {
        // The grant results are read back from the current permission state, so what the screen
        // receives follows whatever the test has granted so far; only the first two requested
        // names are answered, matching the two-item request.
        String[] names = asked.requestedPermissions;
        screen.onRequestPermissionsResult(asked.requestCode, names,
                new int[] {screen.checkSelfPermission(names[0]), screen.checkSelfPermission(names[1])});
    }

    @Test
    public void asksThenRefusedOrGranted() {
        Activity terms = TermsTest.terms();
        TermsTest.tick(terms, true, true);
        Activity screen = AppRun.tap(AppRun.tap(terms, R.id.tv_accept), R.id.tv_accept);
        assertTrue(screen instanceof PermissionActivity);
        screen.findViewById(R.id.tv_allow).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        assertArrayEquals(both, asked.requestedPermissions);
        // The first pass answers with nothing granted and then grants the camera; the second pass
        // answers with only the camera and then grants the microphone; each answer must toast and
        // open nothing.
        for (String granted : both) { // issue 8's rule: refused, then only the camera: a toast each time
            ShadowToast.reset();
            answer(screen, asked);
            assertEquals("Please Allow Permission", ShadowToast.getTextOfLatestToast());
            assertNull(AppRun.next(Duration.ofSeconds(1)));
            shadowOf(screen).grantPermissions(granted);
        }
        answer(screen, asked);
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof GetStartedActivity && screen.isFinishing());
    }
}
