/*
 * Checks how SplashActivity fills AdHelper.adConfig when the server answers for another token, and
 * which bodies parseAdsResponse accepts. AppRun.serve switches the token for one test, and
 * restoreServer calls it with null after every test so the next one is served normally. The cached
 * copy is read from the myPref preferences under RESPONSE.
 */
package com.developer.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.developer.livevideocall.activity.TermsConditionActivity;
import com.developer.livevideocall.adsdata.activity.SplashActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import ads.splash.AdHelper;
import app.shared.core.ads.config.AdConfig;

/** The ad config's parsing and its fallbacks: a wrong token gives the cached copy, else the built-in AppLovin config. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFallbackTest {

    @After
    public void restoreServer() throws IOException {
        AppRun.serve(null);
    }

    @Test
    public void wrongTokenUsesTheCachedCopy() throws IOException {
        AppRun.serve("another-token");
        // The cached response's only ad field is sequence "f", so reading "f" after start proves
        // the cache was parsed. commit writes it before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPref", 0).edit()
                .putString("RESPONSE", "{\"data\":{\"ads_data\":{\"interstitial_show_sequence\":\"f\"}}}").commit();
        AppRun.start();
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof TermsConditionActivity);
        assertEquals("f", AdHelper.adConfig.interstitialShowSequence);
    }

    @Test
    public void wrongTokenWithoutCacheUsesBuiltInAppLovin() throws IOException {
        AppRun.serve("another-token");
        Activity splash = AppRun.start();
        assertTrue(AppRun.next(Duration.ofSeconds(30)) instanceof TermsConditionActivity);
        // With no cache, the sequence falls back to "a" and the interstitial id comes from the
        // app's own string resource.
        assertEquals("a", AdHelper.adConfig.interstitialShowSequence);
        assertEquals(splash.getString(R.string.applovin_fullscreen_id), AdHelper.adConfig.applovinInterstitialId);
    }

    @Test
    public void parsesOnlyADataObjectAndTurnsAdsOffInReview() {
        SplashActivity splash = (SplashActivity) AppRun.start();
        AppRun.next(Duration.ofSeconds(30));
        AdConfig served = AdHelper.adConfig;
        // Empty text, broken JSON, and ads_data at the top level instead of under data are all
        // refused, and the served config must remain the same instance.
        for (String bad : new String[] {"", "{not json", "{\"ads_data\":{}}"}) {
            assertFalse(bad, splash.parseAdsResponse(bad));
        }
        assertSame(served, AdHelper.adConfig);
        // A data object without ads_data is accepted and replaces the config with defaults, so
        // interstitialShowValue becomes 0.
        assertTrue(splash.parseAdsResponse("{\"data\":{}}"));
        assertEquals(0, AdHelper.adConfig.interstitialShowValue);
        String review = "{\"data\":{\"ads_data\":{\"app_inreview\":%d,\"interstitial_show_value\":2,\"show_app_promotion_screen\":1}}}";
        // With app_inreview 2 the body's value of 2 is kept. With app_inreview 1, interstitials
        // and the promotion screen are turned off even though the body asks for them.
        splash.parseAdsResponse(String.format(review, 2));
        assertEquals(2, AdHelper.adConfig.interstitialShowValue);
        splash.parseAdsResponse(String.format(review, 1));
        assertEquals(0, AdHelper.adConfig.interstitialShowValue);
        assertEquals(0, AdHelper.adConfig.showAppPromotionScreen);
    }
}
