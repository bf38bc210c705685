/*
 * Opens the privacy policy and about-us screens from one settings screen. It checks that the
 * policy page loaded from the assets and that the about text holds the app name and version, then
 * checks that each back button finishes its own screen.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.developer.livevideocall.adsdata.activity.PrivacyPolicyActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy policy page from the assets and the about-us screen, opened from settings; back closes each. */
@RunWith(RobolectricTestRunner.class)
public class PolicyAboutTest {

    @Test
    public void policyAndAboutUs() {
        Activity settings = AppRun.tap(AppRun.home(), R.id.iv_setting);
        Activity policy = AppRun.tap(settings, R.id.ly_privacy_policy);
        assertTrue(policy instanceof PrivacyPolicyActivity);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) policy.findViewById(R.id.wv_privacy_policy)).getLastLoadedUrl());
        // Both screens are opened from the same settings screen, so the policy screen is still
        // open when the back buttons are tried.
        Activity about = AppRun.tap(settings, R.id.ly_about_us);
        assertTrue(AppRun.texts(about).contains("[Live Video Call] [1.0]"));
        for (Activity screen : new Activity[] {policy, about}) {
            screen.findViewById(R.id.iv_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
