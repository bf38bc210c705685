/*
 * Opens AppsPromotionGiftActivity from the stranger-call screen's gift icon and checks its two
 * grids' text, size and store links. It then checks that the gift icons on three other screens
 * open the same screen. The store helper clicks the item view at an adapter position and reads the
 * data URI of the next started activity.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.developer.livevideocall.adsdata.activity.AppsPromotionGiftActivity;
import com.developer.livevideocall.call_advice.BelleTorActivity;
import com.developer.livevideocall.live_videocall.StartLiveVideoCallActivity;
import com.developer.livevideocall.stranger_call.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The gift screen's recommended and top-rated grids, opened from each gift icon. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /** The store page a tap on the grid's app at this position opens. */
    static String store(Activity gifts, int grid, int position) {
        ((RecyclerView) gifts.findViewById(grid)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // call reads only the tap just made.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void giftIconsOpenTheGrids() {
        Activity home = AppRun.homeNotNow();
        Activity strangers = tap(home, R.id.iv_stranger_call, StrangersCallActivity.class);
        Activity gifts = tap(strangers, R.id.iv_gift, AppsPromotionGiftActivity.class);
        String texts = AppRun.texts(gifts);
        // The text ends with the grid items in screen order, NEW tags included, followed by the
        // Top Rated heading and its apps.
        assertTrue(texts, texts.endsWith("[NEW] [Photo Editor] [Voice Changer] [NEW] [Video Player] [Top Rated] [Music Player] [Flashlight] [Notes]"));
        assertEquals(4, ((RecyclerView) gifts.findViewById(R.id.rv_recommended_apps)).getAdapter().getItemCount());
        // Recommended position 0 is the photo editor and top-rated position 1 is the flashlight,
        // matching the order checked above.
        assertEquals("market://details?id=com.example.photoeditor", store(gifts, R.id.rv_recommended_apps, 0));
        assertEquals("market://details?id=com.example.flashlight", store(gifts, R.id.rv_top_rated_apps, 1));
        // Back finishes only the gift screen, so the stranger screen can still be tapped below.
        gifts.findViewById(R.id.iv_back).performClick();
        assertTrue(gifts.isFinishing());
        // the other gift icons
        tap(tap(strangers, R.id.iv_lets_start, SelectStrangerActivity.class), R.id.iv_gift, AppsPromotionGiftActivity.class);
        tap(tap(home, R.id.iv_random_call, StartLiveVideoCallActivity.class), R.id.iv_gift, AppsPromotionGiftActivity.class);
        tap(tap(home, R.id.iv_call_advice, BelleTorActivity.class), R.id.iv_gift, AppsPromotionGiftActivity.class);
    }
}
