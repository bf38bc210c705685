/*
 * Reaches the UGC consent through the terms and checks that decline and back each close it without
 * storing consent or opening anything. It then accepts with only the camera granted and expects
 * the permission screen and the stored IS_UGC_CONTENT flag.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.developer.livevideocall.activity.PermissionActivity;
import com.developer.livevideocall.activity.UGCContentActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import core.util.AdFallbackLoader;

/** The UGC consent: decline and back leave without consent; accept records it and goes on. */
@RunWith(RobolectricTestRunner.class)
public class UgcTest {

    @Test
    public void declineBackAndAccept() {
        Activity terms = TermsTest.terms();
        TermsTest.tick(terms, true, true);
        Activity ugc = AppRun.tap(terms, R.id.tv_accept);
        for (int button : new int[] {R.id.tv_decline, R.id.iv_back}) {
            ugc.findViewById(button).performClick();
            assertTrue(ugc.isFinishing());
            // Each button closes the screen, so a fresh one is opened for the next try and for the
            // accept below.
            ugc = AppRun.open(new Intent(ugc, UGCContentActivity.class));
        }
        assertNull(AppRun.next(Duration.ofSeconds(1)));
        // Neither way out stored the consent flag.
        assertFalse(AdFallbackLoader.getBoolean(ugc, "IS_UGC_CONTENT", false));
        shadowOf(ugc).grantPermissions(Manifest.permission.CAMERA); // the camera alone is not enough
        assertTrue(AppRun.tap(ugc, R.id.tv_accept) instanceof PermissionActivity);
        assertTrue(ugc.isFinishing() && AdFallbackLoader.getBoolean(ugc, "IS_UGC_CONTENT", false));
    }
}
