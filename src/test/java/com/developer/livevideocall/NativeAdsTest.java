/*
 * Walks from the splash through the promotion, terms, get-started and name screens, checking which
 * network's native ad fills each screen's container as the sequence moves through Google, Facebook
 * and AppLovin. It also checks that a preloaded ad is held in AdsStore and then used up, and that
 * failing networks fall back to AppLovin. The ad helper is the check every screen goes through.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.view.*;
import android.widget.*;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.time.Duration;
import adstub.StubAds;
import ads.nativeui.preload.AdsStore;

/** Native ads in the screens' containers over the g-f-a sequence, preload, fallback, button colour. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    /** The network's ad shown in the screen's container, its button in the configured colour. */
    static View ad(Activity screen, Class<? extends View> network, int button) {
        // Half a second lets the ad load and be attached before the container is read; the ad must
        // be the container's first child.
        AppRun.run(Duration.ofMillis(500));
        View ad = ((ViewGroup) screen.findViewById(R.id.native_ads_contain)).getChildAt(0);
        assertTrue(String.valueOf(ad), network.isInstance(ad) && ad.isShown());
        // A button of 0 means the ad is AppLovin's, whose call-to-action is reached through its
        // own getter instead of a view id.
        View cta = button == 0 ? ((MaxNativeAdView) ad).getCallToActionButton() : ad.findViewById(button);
        assertEquals(Color.parseColor("#4CAF50"), cta.getBackgroundTintList().getDefaultColor());
        return ad;
    }

    @Test
    public void nativeAdsFillTheScreens() {
        // With camera and microphone already granted, accepting the terms skips the permission
        // screen, so the second accept lands on get-started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.start();
        Activity screen = AppRun.next(Duration.ofSeconds(30));
        // Google's full layout; the next network's (Facebook's) ad preloaded for the next screen
        assertNotNull(ad(screen, NativeAdView.class, R.id.ad_call_to_action).findViewById(R.id.ad_media));
        assertTrue(AdsStore.nativeAd instanceof com.facebook.ads.NativeAd);
        screen = AppRun.tap(screen, R.id.tv_get_started);
        ((CheckBox) screen.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkBox2)).setChecked(true);
        // The first accept leaves the terms for the UGC consent, and the second accepts that
        // consent.
        screen = tap(tap(screen, R.id.tv_accept), R.id.tv_accept);
        assertNotNull(ad(screen, NativeAdLayout.class, R.id.native_ad_call_to_action).findViewById(R.id.native_ad_media));
        // Showing the preloaded Facebook ad empties the store.
        assertEquals(null, AdsStore.nativeAd);
        screen = tap(screen, R.id.tv_get_started);
        ad(screen, MaxNativeAdView.class, 0);
        // Google's turn fails: its container gets the fail sequence's network (AppLovin)
        StubAds.failingNetworks.add("google");
        ((EditText) screen.findViewById(R.id.et_enter_name)).setText("Asha");
        screen = tap(screen, R.id.tv_next);
        ad(screen, MaxNativeAdView.class, 0);
        // the next screen's turn, Facebook's, fails too: AppLovin again
        StubAds.failingNetworks.add("facebook");
        ad(tap(screen, R.id.tv_next), MaxNativeAdView.class, 0);
    }
}
