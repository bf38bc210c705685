/*
 * Opens home with AppRun.home, which leaves the promotion dialog showing, and checks its text and
 * its Download Now button. Each menu button must start its named activity, and back presses cycle
 * through the exit sheet and the rate dialog. Last, the flexible in-app update runs against Play
 * Core's FakeAppUpdateManager, placed into the activity's InAppUpdateManager by reflection.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.developer.livevideocall.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

/** Home: promotion dialog, five call/menu buttons and policy, rate dialog or exit sheet on back, flexible update. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeScreen() throws Exception {
        Activity home = AppRun.home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text is a two-word app name, a rating of 4.x, a description and the two
        // buttons, collected after the screen's own text.
        assertTrue(AppRun.texts(home).matches(".*dialog: \\[\\w+ \\w+\\] \\[4\\.\\d\\] \\[.+\\] \\[Download Now\\] \\[Not Now\\]"));
        dialog.findViewById(R.id.tv_download_now).performClick();
        assertFalse(dialog.isShowing());
        // Download Now closes the dialog and opens the promoted app's store page.
        assertTrue(AppRun.started().startsWith("market://details?id=com.example."));
        int[] buttons = {R.id.iv_setting, R.id.iv_live_video_call, R.id.iv_random_call, R.id.iv_call_advice, R.id.iv_stranger_call, R.id.tv_policy};
        String[] screens = {"Settings", "SelectRoom", "StartLiveVideoCall", "BelleTor", "StrangersCall", "PrivacyPolicy"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // started gives the short component name here, so the suffix Activity is added to each
            // expected name.
            assertEquals(screens[i] + "Activity", AppRun.started());
        }

        // Back: the exit sheet (cancel), then the rate dialog (rate us), then the exit sheet (exit)
        int[] answers = {R.id.btn_cancel, R.id.tv_rate_us, R.id.btn_exit};
        for (int answer : answers) {
            home.onBackPressed();
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Only the rate dialog is not a bottom sheet. After rate us, the next back press shows
            // the exit sheet again.
            assertEquals(answer != R.id.tv_rate_us, dialog instanceof BottomSheetDialog);
            dialog.findViewById(answer).performClick();
        }
        assertEquals("market://details?id=com.livevideocall.videochat.livetalk", AppRun.started());
        // Rate us opened this app's store page and stored RATE_US true in myPref, and exit
        // finished home.
        assertTrue(home.isFinishing() && home.getSharedPreferences("myPref", 0).getBoolean("RATE_US", false));

        // The flexible update check, with Play answering that an update is available
        FakeAppUpdateManager play = new FakeAppUpdateManager(home);
        // Play reports an update with available version code 2.
        play.setUpdateAvailable(2);
        // Both private fields of the activity's InAppUpdateManager are set by reflection before
        // home opens again: appUpdateManager to the fake and listening to false.
        for (String name : new String[] {"appUpdateManager", "listening"}) {
            Field field = InAppUpdateManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(((MainActivity) home).appUpdateManager, name.equals("listening") ? (Object) false : play);
        }
        // A new home instance runs the update check, and one second lets the fake's answer arrive.
        home = AppRun.open(new Intent(home, MainActivity.class));
        AppRun.run(Duration.ofSeconds(1));
        assertTrue(play.isConfirmationDialogVisible());
        assertEquals(AppUpdateType.FLEXIBLE, (int) play.getTypeForUpdateInProgress());
        // Accept, download and completion drive the fake's install state. The screen must then
        // show a snackbar with RESTART, and its action must start the install.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        AppRun.run(Duration.ofSeconds(1));
        assertTrue(AppRun.texts(home).contains("[An Update has been downloaded.] [RESTART]"));
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(play.isInstallSplashScreenVisible());
    }
}
