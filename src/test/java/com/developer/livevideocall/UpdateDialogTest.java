/*
 * Checks the update dialog the splash shows from the ad config. The first test serves a config
 * with the dialog switched on and a newer version, then follows the update and not-now buttons.
 * The second feeds responses straight to parseAdsResponse and then checkAppUpdate, in that order,
 * to see a forced dialog and the versions that let the app go on.
 */
package com.developer.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.developer.livevideocall.activity.TermsConditionActivity;
import com.developer.livevideocall.adsdata.activity.SplashActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

/** A newer app_version_code with app_update_dialog 1 shows the update dialog; "update" opens the store, "not now" exits. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * The two %d slots are app_update_dialog then app_version_code; for example, (2, 2) asks for
     * the forced dialog with version 2.
     */
    private static final String UPDATE = "{\"data\":{\"ads_data\":{\"app_update_dialog\":%d,\"app_version_code\":%d}}}";

    @After
    public void restoreServer() throws IOException {
        AppRun.serve(null);
    }

    @Test
    public void updateOpensStoreAndNotNowExits() throws IOException {
        // Each pair of texts swaps a value in the served config: the dialog is turned to 1 and the
        // version is raised from 1 to 2.
        AppRun.serve(null, "\"app_update_dialog\": 0", "\"app_update_dialog\": 1", "\"app_version_code\": 1", "\"app_version_code\": 2");
        Activity splash = AppRun.start();
        AppRun.run(Duration.ofSeconds(5));
        assertTrue(AppRun.texts(splash).endsWith("[Update Available] [A new version of the app is available.] [Update] [Not Now]"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_update_app).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals("market://details?id=com.livevideocall.videochat.livetalk", app.getNextStartedActivity().getDataString());
        // Update starts exactly one activity, the store link.
        assertNull(app.getNextStartedActivity());
        dialog.findViewById(R.id.tv_not_now).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateHidesNotNowAndCurrentOrOlderVersionGoesOn() {
        SplashActivity splash = (SplashActivity) AppRun.start();
        AppRun.next(Duration.ofSeconds(30));
        splash.parseAdsResponse(String.format(UPDATE, 2, 2));
        splash.checkAppUpdate();
        // The dialog ends with Update alone, so not-now is gone, and no screen follows.
        assertTrue(AppRun.texts(splash).endsWith("[Update]"));
        assertNull(AppRun.next(Duration.ofSeconds(1)));
        // The loop runs for versions 1 then 0, neither newer than the installed version 1, so each
        // check goes straight to the terms.
        for (int version = 1; version >= 0; version--) { // the installed version (1) or an older one: no dialog
            splash.parseAdsResponse(String.format(UPDATE, 1, version));
            splash.checkAppUpdate();
            assertTrue(AppRun.next(Duration.ofSeconds(1)) instanceof TermsConditionActivity);
        }
    }
}
