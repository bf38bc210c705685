/*
 * Follows splash, terms and get-started with camera and microphone granted, and reads AppRun.adLog
 * for the LoadingDialogAd entries. The change from splash to terms must log nothing. The tap on
 * get-started must show AdHelper.loadingDialog, load and dismiss one full-screen ad, and then open
 * EnterNameActivity.
 */
package com.developer.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.CheckBox;

import com.developer.livevideocall.activity.TermsConditionActivity;
import com.developer.livevideocall.login.EnterNameActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.splash.AdHelper;

/** With interstitial_show_value 2, every second screen change shows the sequence's next interstitial behind the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void everySecondScreenChangeShowsAnInterstitial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.start();
        Activity terms = AppRun.tap(AppRun.next(Duration.ofSeconds(30)), R.id.tv_get_started);
        assertTrue(terms instanceof TermsConditionActivity);
        // The log is empty: no interstitial has run at this screen change.
        assertEquals("", AppRun.adLog("LoadingDialogAd"));
        ((CheckBox) terms.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) terms.findViewById(R.id.checkBox2)).setChecked(true);
        // Accept is tapped on the screen each tap returns, ending on the get-started screen.
        Activity getStarted = AppRun.tap(AppRun.tap(terms, R.id.tv_accept), R.id.tv_accept);
        getStarted.findViewById(R.id.tv_get_started).performClick();
        // The loading dialog is already up at the moment of the tap, before the ad's load and
        // dismiss entries appear.
        assertTrue(AdHelper.loadingDialog.isShowing());
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof EnterNameActivity);
        assertEquals("loadGoogleFullScreen - load, loadGoogleFullScreen - dismiss", AppRun.adLog("LoadingDialogAd"));
    }
}
