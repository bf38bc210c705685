/*
 * Robolectric tests of interstitial behaviour, driven through AdHelper.startActivityWithAd. Each
 * test rewrites the served ad config with AppRun.serve and starts the app to its first screen. It
 * then checks opened activities, the loading dialog and the log lines of the stub ad networks.
 * StubAds.failingNetworks picks which stub network fails, and AppRun.run advances the main looper
 * so callbacks and timers fire. The @After hook serves the default config again so edits do not
 * reach the next test.
 */
package com.developer.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.developer.livevideocall.activity.GetStartedActivity;
import com.developer.livevideocall.activity.MainActivity;
import com.developer.livevideocall.activity.SettingsActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adstub.StubAds;
import com.unity3d.ads.UnityAds;
import ads.splash.AdHelper;

/** The interstitial rules with the stub config: show value 2, sequence g-f-a, fail sequence adx-a, back-ad and rate counters 2. */
@RunWith(RobolectricTestRunner.class)
public class AdShowRulesTest {

    /**
     * getNextStartedActivity pops intents in start order, so each assertNotNull uses up exactly
     * one navigation.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @After
    public void restoreServer() throws IOException {
        AppRun.serve(null);
    }

    private Activity started() {
        // Opens the first screen the launcher moves to within 30 s. The adLog() call then clears
        // the log, so later adLog calls see only this test's lines.
        AppRun.start();
        Activity screen = AppRun.next(Duration.ofSeconds(30));
        AppRun.adLog();
        return screen;
    }

    @Test
    public void sequenceRotatesAndAFailedLoadFallsBack() throws IOException {
        AppRun.serve(null, "\"interstitial_show_sequence\": \"g-f-a\"", "\"interstitial_show_sequence\": \"g-f-a-u\"");
        Activity screen = started();
        StubAds.failingNetworks.add("applovin");
        List<String> turns = new ArrayList<>();
        // With show value 2, only odd calls show an ad, so ten calls give five turns: g, f, a, u
        // and g again. The a turn fails, and adx from the fail sequence fills in.
        for (int i = 0; i < 10; i++) {
            AdHelper.startActivityWithAd(screen, new Intent(screen, GetStartedActivity.class));
            assertEquals(i % 2 == 1, AdHelper.loadingDialog != null && AdHelper.loadingDialog.isShowing()); // each ad's turn
            // One simulated second lets the stub load, show and dismiss before the next screen
            // starts.
            AppRun.run(Duration.ofSeconds(1));
            assertNotNull(app.getNextStartedActivity());
            // Reads and clears this call's lines; even calls log nothing, which gives the empty
            // entries.
            turns.add(AppRun.adLog("LoadingDialogAd", "FullScreenAdFailed"));
        }
        String google = "loadGoogleFullScreen - load, loadGoogleFullScreen - dismiss";
        assertEquals(Arrays.asList("", google, "", "loadFacebookFullScreen - load, loadFacebookFullScreen - dismiss", "",
                "loadApplovinFullScreen - failed No fill, loadNext: adx, loadGoogleFullScreenFailed - load, loadGoogleFullScreenFailed - dismiss",
                "", "loadUnityFullScreen - loaded, showUnityFullScreen - dismiss", "", google), turns);
    }

    @Test
    public void failedShowsLeadOnAndAUnityErrorOnlyOnce() throws IOException {
        // The turn order becomes g, u, a, and a failed show falls back on u alone.
        AppRun.serve(null, "\"interstitial_show_sequence\": \"g-f-a\"", "\"interstitial_show_sequence\": \"g-u-a\"",
                "\"interstitial_show_fail_sequence\": \"adx-a\"", "\"interstitial_show_fail_sequence\": \"u\"");
        Activity screen = started();
        Intent intent = new Intent(screen, GetStartedActivity.class);
        // the turns' loaded Google and Unity ads fail to show
        for (String network : Arrays.asList("google", "unity")) {
            // The first call of each pair is an off turn and navigates at once. The second is an
            // ad turn whose network is made to fail just before the looper runs.
            AdHelper.startActivityWithAd(screen, intent);
            assertNotNull(app.getNextStartedActivity());
            AdHelper.startActivityWithAd(screen, intent);
            StubAds.failingNetworks.add(network);
            AppRun.run(Duration.ofSeconds(1));
            assertNotNull(network, app.getNextStartedActivity());
            assertFalse(AdHelper.loadingDialog != null && AdHelper.loadingDialog.isShowing());
        }
        // AppLovin fails, then the fail sequence's Unity errs twice
        StubAds.failingNetworks.add("applovin");
        AdHelper.startActivityWithAd(screen, intent);
        AdHelper.startActivityWithAd(screen, intent);
        AppRun.run(Duration.ofSeconds(1));
        assertNotNull(app.getNextStartedActivity());
        assertNotNull(app.getNextStartedActivity());
        // Forces a second Unity load error after the turn is over; the null check proves it starts
        // no further screen.
        UnityAds.load(screen.getString(R.string.unity_fullscreen_id));
        AppRun.run(Duration.ofSeconds(1));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void preloadedAdShowsWithoutTheLoadingDialog() throws IOException {
        // With the loading dialog off, ad turns use ads preloaded in the background.
        AppRun.serve(null, "\"interstitial_show_ads_loading\": 1", "\"interstitial_show_ads_loading\": 0");
        Activity screen = started();
        AdHelper.startActivityWithAd(screen, new Intent(screen, GetStartedActivity.class));
        AdHelper.startActivityWithAd(screen, new Intent(screen, GetStartedActivity.class));
        assertNull(AdHelper.loadingDialog);
        AppRun.run(Duration.ofSeconds(1));
        assertNotNull(app.getNextStartedActivity());
        assertNotNull(app.getNextStartedActivity());
        // After the preloaded g ad is dismissed, the next network in the sequence, f, is preloaded
        // for the following turn.
        assertEquals("preloadGoogleFullScreen - dismiss, getNextPreloadFullScreenAd: f, preloadFacebookFullScreen - load",
                AppRun.adLog("PreloadFullScreenAd", "AdsMasterClass"));
    }

    @Test
    public void preloadedUnityShowsOnItsTurnThenGoesOn() throws IOException {
        AppRun.serve(null, "\"interstitial_show_ads_loading\": 1", "\"interstitial_show_ads_loading\": 0",
                "\"interstitial_show_sequence\": \"g-f-a\"", "\"interstitial_show_sequence\": \"u-g\"");
        Activity screen = started();
        AdHelper.startActivityWithAd(screen, new Intent(screen, GetStartedActivity.class));
        assertNotNull(app.getNextStartedActivity());
        AdHelper.startActivityWithAd(screen, new Intent(screen, GetStartedActivity.class));
        assertNull(AdHelper.loadingDialog);
        AppRun.run(Duration.ofSeconds(1));
        assertNotNull(app.getNextStartedActivity());
        assertEquals("showUnityFullScreenFailed - dismiss, getNextPreloadFullScreenAd: g, preloadGoogleFullScreen - load",
                AppRun.adLog("PreloadFullScreenAd", "AdsMasterClass"));
    }

    @Test
    public void loadingDialogTimeoutLeadsOn() {
        Activity screen = started();
        AdHelper.startActivityWithAd(screen, new Intent(screen, GetStartedActivity.class));
        // Discards the off turn's navigation so the checks below see only the ad turn.
        app.getNextStartedActivity();
        AdHelper.startActivityWithAd(screen, new Intent(screen, GetStartedActivity.class));
        Dialog loading = AdHelper.loadingDialog;
        assertTrue(loading.isShowing());
        // the network answers after the dialog's 20 s deadline
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        // Running the looper after the clock jump lets the deadline fire. The dialog closes and
        // exactly one screen starts, with no second start once the ad's answer comes in.
        AppRun.run(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertNotNull(app.getNextStartedActivity());
        assertNull(app.getNextStartedActivity());
        assertEquals("loadGoogleFullScreen - load", AppRun.adLog("LoadingDialogAd"));
    }

    @Test
    public void backAdAndRateDialogFollowTheirCounters() {
        started();
        Activity home = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // With the back counter at 2, the first back press on home shows a dialog without the rate
        // view, and the second shows the rate dialog.
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rate_us));
        home.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rate_us));
        Activity settings = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // The counter carries over to the new settings screen. The first back press is no ad turn
        // and finishes at once; the second waits for the ad's load and dismiss before finishing.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        settings = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // Clears earlier lines so the final assertion sees only this back ad.
        AppRun.adLog();
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        AppRun.run(Duration.ofSeconds(1));
        assertTrue(settings.isFinishing());
        assertEquals("loadGoogleFullScreen - load, loadGoogleFullScreen - dismiss", AppRun.adLog("LoadingDialogAd"));
    }
}
