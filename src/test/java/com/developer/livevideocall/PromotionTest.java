/*
 * Starts the app and waits for the promotion screen, then checks the recommended apps listed in
 * its grid. It taps the second app to check that a store intent is started, and checks that
 * get-started opens the terms and finishes the promotion screen.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.livevideocall.activity.TermsConditionActivity;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The promotion grid lists the recommended apps; a tap opens the store; "get started" opens the terms. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Test
    public void gridOpensStoreAndGetStartedOpensTerms() {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp"); // a common phone: room for the grid above the ad
        AppRun.start();
        Activity promo = AppRun.next(Duration.ofSeconds(30));
        // Two more seconds let the grid fill before its texts are read.
        AppRun.run(Duration.ofSeconds(2));
        assertTrue(AppRun.texts(promo).contains("[Photo Editor] [Voice Changer] [Video Player] [QR Scanner]"));
        // Position 1 is the second row, the one listed as Voice Changer in the text check above.
        RecyclerView.ViewHolder row = ((RecyclerView) promo.findViewById(R.id.rv_apps_promotion)).findViewHolderForAdapterPosition(1);
        assertEquals("Voice Changer", ((TextView) row.itemView.findViewById(R.id.tv_app_name)).getText().toString());
        // The row's click starts an activity whose data is the store address read back below.
        row.itemView.performClick();
        assertEquals("market://details?id=com.example.voicechanger",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(AppRun.tap(promo, R.id.tv_get_started) instanceof TermsConditionActivity && promo.isFinishing());
    }
}
