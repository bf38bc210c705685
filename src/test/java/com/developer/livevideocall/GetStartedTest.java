/*
 * Reaches GetStartedActivity through the terms screen with both boxes ticked and both permissions
 * granted. It then taps each action and checks the prefix of what AppRun.started reports, which is
 * a URI, an intent action or a screen name. The two taps on get-started differ only in
 * showTipsScreen: 1 opens EnterNameActivity and 0 opens MainActivity.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.splash.AdHelper;

/** Get-started: rate, share, more apps, policy, start (name entry or home by config); back opens the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class GetStartedTest {

    @Test
    public void actionsStartAndExitSheet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity terms = TermsTest.terms();
        TermsTest.tick(terms, true, true);
        // Accept is tapped on the screen the first tap returns, and the second tap must open
        // GetStartedActivity.
        Activity screen = AppRun.tap(AppRun.tap(terms, R.id.tv_accept), R.id.tv_accept, GetStartedActivity.class);
        int[] views = {R.id.ly_rate_app, R.id.ly_share_app, R.id.ly_more_app, R.id.tv_policy, R.id.tv_get_started, R.id.tv_get_started};
        String[] opened = {"market://details?id=com.livevideocall.videochat.livetalk", "android.intent.action.CHOOSER",
                "https://play.google.com/store/apps/developer?id=", "PrivacyPolicyActivity", "EnterNameActivity", "MainActivity"};
        for (int i = 0; i < views.length; i++) {
            // i < 5 sets showTipsScreen to 1 for the first five taps and to 0 for the sixth. That
            // is why tv_get_started appears twice with different expected screens.
            AdHelper.adConfig.showTipsScreen = i < 5 ? 1 : 0;
            screen.findViewById(views[i]).performClick();
            assertTrue(AppRun.started().startsWith(opened[i]));
        }
        for (int answer : new int[] {R.id.btn_cancel, R.id.btn_exit}) {
            // Cancel must close the sheet and leave the screen running; exit must close it and
            // finish the screen.
            screen.onBackPressed();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
            sheet.findViewById(answer).performClick();
            assertFalse(sheet.isShowing());
            assertEquals(answer == R.id.btn_exit, screen.isFinishing());
        }
    }
}
