/*
 * Checks the splash screen's config fetch. Online, it reaches the promotion screen with the ad ids
 * and the stored response taken from the config. Offline, it shows a no-internet dialog whose
 * retry keeps failing until a connected network is reported; the dialog then closes and the app
 * goes on.
 */
package com.developer.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.developer.livevideocall.adsdata.activity.AppsPromotionActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.splash.AdHelper;

/** The splash fetches the ad config with the token and goes on; offline, the no-internet dialog retries. */
@RunWith(RobolectricTestRunner.class)
public class StartConfigTest {

    @Test
    public void fetchesConfigAndGoesOn() {
        Activity splash = AppRun.start();
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof AppsPromotionActivity);
        assertEquals("google-interstitial-1", AdHelper.adConfig.googleInterstitialId);
        // The raw response is kept in myPref under RESPONSE, and it must carry the ad network
        // sequence.
        assertTrue(splash.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("RESPONSE", "").contains("g-f-a"));
    }

    @Test
    public void offlineDialogRetriesTheFetch() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows its dialog instead of fetching.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = AppRun.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(splash).contains("[No Internet]"));
        // A retry while still offline only toasts, and the dialog stays up.
        dialog.findViewById(R.id.tv_try_again).performClick();
        assertEquals("Check Your Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A connected Wi-Fi network is what lets the next retry through.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.tv_try_again).performClick();
        assertFalse(dialog.isShowing());
        // Once the fetch is retried, the app reaches the promotion screen as in the online test.
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof AppsPromotionActivity);
    }
}
