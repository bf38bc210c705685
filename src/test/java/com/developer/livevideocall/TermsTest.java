/*
 * Tests the terms screen and supplies the terms and tick helpers that the permission, profile and
 * UGC tests use. The test checks that the policy page comes from the assets and that every
 * combination except both boxes ticked is refused. It also checks that, once UGC consent is
 * stored, the accept button leads to the permission screen until camera and microphone are both
 * granted.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.developer.livevideocall.activity.PermissionActivity;
import com.developer.livevideocall.activity.TermsConditionActivity;
import com.developer.livevideocall.activity.UGCContentActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import core.util.AdFallbackLoader;

/** The terms show the policy from the assets; both boxes ticked go on (UGC, permission or get-started), else a toast. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    /** From the start, through the promotion screen. */
    static Activity terms() {
        AppRun.start();
        // The promotion screen's get-started button is the way into the terms.
        return AppRun.tap(AppRun.next(Duration.ofSeconds(30)), R.id.tv_get_started, TermsConditionActivity.class);
    }

    /**
     * Sets both boxes at once, so a caller can reach any of the four states in one call.
     */
    static void tick(Activity terms, boolean first, boolean second) {
        ((CheckBox) terms.findViewById(R.id.checkBox1)).setChecked(first);
        ((CheckBox) terms.findViewById(R.id.checkBox2)).setChecked(second);
    }

    @Test
    public void policyAndBoxes() throws Exception {
        Activity terms = terms();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Arrays.asList(terms.getAssets().list("")).contains("privacy_policy.html"));
        // These are the three refused combinations: neither box, only the first, only the second;
        // each must toast and open nothing within a second.
        for (boolean[] boxes : new boolean[][] {{false, false}, {true, false}, {false, true}}) { // issue 8's rule
            ShadowToast.reset();
            tick(terms, boxes[0], boxes[1]);
            terms.findViewById(R.id.tv_accept).performClick();
            assertEquals("Accept Privacy Policy to Continue", ShadowToast.getTextOfLatestToast());
            assertNull(AppRun.next(Duration.ofSeconds(1)));
        }
        tick(terms, true, true);
        // Without a stored UGC consent, accepting goes to the UGC screen and closes the terms.
        AppRun.tap(terms, R.id.tv_accept, UGCContentActivity.class);
        assertTrue(terms.isFinishing());
        // Once consented: the permission screen, unless camera and microphone are both granted (granted one by one)
        AdFallbackLoader.putBoolean(terms, "IS_UGC_CONTENT", true);
        String[] granted = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, ""};
        int i = 0;
        // Each pass reopens the terms and accepts, then grants one more permission: nothing
        // granted and camera only both lead to the permission screen, and both granted leads to
        // get-started.
        for (Class<? extends Activity> screen : Arrays.asList(PermissionActivity.class, PermissionActivity.class, GetStartedActivity.class)) {
            terms = AppRun.open(new Intent(terms, TermsConditionActivity.class));
            tick(terms, true, true);
            AppRun.tap(terms, R.id.tv_accept, screen);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted[i++]);
        }
    }
}
