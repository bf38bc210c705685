/*
 * Opens settings from home and clicks each row, checking what it starts: the share text, then the
 * edit profile, rate, more apps, policy and about targets. The update row toasts when the config's
 * version matches the installed one, and opens the store once the config reports a newer version.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.developer.livevideocall.activity.SettingsActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.splash.AdHelper;

/** Settings: share, edit profile, rate, more apps, privacy policy, about us, update check (toast when current). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsMenu() {
        Activity settings = AppRun.tap(AppRun.home(), R.id.iv_setting, SettingsActivity.class);
        String store = "https://play.google.com/store/apps/", rate = "market://details?id=com.livevideocall.videochat.livetalk";
        settings.findViewById(R.id.ly_share_app).performClick();
        // Sharing starts a chooser, and the intent being shared is carried inside it as its
        // EXTRA_INTENT.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store + "details?id=com.livevideocall.videochat.livetalk", share.getStringExtra(Intent.EXTRA_TEXT));
        // The two arrays are read pairwise, so each row id must sit at the same index as what it
        // should open.
        int[] rows = {R.id.ly_edit_profile, R.id.ly_rate_app, R.id.ly_more_app, R.id.ly_privacy_policy, R.id.ly_about_us};
        String[] opened = {"EditProfileActivity", rate, store + "developer?id=", "PrivacyPolicyActivity", "AboutUsActivity"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertTrue(AppRun.started().startsWith(opened[i]));
        }
        settings.findViewById(R.id.ly_update).performClick(); // the config's version is the installed one
        assertEquals("You have already updated version enjoy it", ShadowToast.getTextOfLatestToast());
        // Version code 2 is above the installed version, so the update row now opens the rate link
        // instead of toasting.
        AdHelper.adConfig.appVersionCode = 2;
        settings.findViewById(R.id.ly_update).performClick();
        assertEquals(rate, AppRun.started());
    }
}
