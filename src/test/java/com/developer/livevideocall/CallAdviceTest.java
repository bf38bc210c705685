/*
 * Walks the call advice section from the home screen with AppRun.tap. It asserts that each banner
 * opens the named screen and that room selection reached from advice carries FROM_ADVICE set to
 * true. Earlier screens such as advice and tip1 are tapped again after visits to deeper ones,
 * because each built activity object can still be used.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;

import android.app.Activity;
import com.developer.livevideocall.call_advice.*;
import com.developer.livevideocall.live_videocall.SelectRoomActivity;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.shared.core.util.ActivityRegistry;

/** Call advice: the advice screens and join call room, each ending in room selection. */
@RunWith(RobolectricTestRunner.class)
public class CallAdviceTest {

    static void rooms(Activity from, int id) {
        // getBooleanExtra defaults to false, so a missing extra fails the check just as a false
        // one does.
        assertTrue(tap(from, id, SelectRoomActivity.class).getIntent().getBooleanExtra("FROM_ADVICE", false));
    }

    @Test
    public void adviceScreensLeadToRooms() {
        Activity advice = tap(AppRun.homeNotNow(), R.id.iv_call_advice, BelleTorActivity.class);
        assertEquals("CALL_ADVICE", ActivityRegistry.callType);
        Activity tip1 = tap(advice, R.id.iv_advice_banner1, AdviceBanner1Activity.class);
        Activity tip13 = tap(tip1, R.id.iv_advice_banner7, AdviceBanner1_3Activity.class);
        // Back on this tip finishes it rather than opening anything, and tip1 is then used for the
        // next tap.
        tip13.onBackPressed();
        assertTrue(tip13.isFinishing());
        Activity tip21 = tap(tip1, R.id.iv_advice_banner5, AdviceBanner2_1Activity.class);
        rooms(tap(tip21, R.id.iv_advice_banner6, AdviceBanner2_2Activity.class), R.id.iv_advice_banner7);
        Activity tip2 = tap(advice, R.id.iv_advice_banner2, AdviceBanner2Activity.class);
        tap(tip2, R.id.iv_advice_banner5, AdviceBanner2_1Activity.class);
        tap(tip2, R.id.iv_advice_banner6, AdviceBanner2_2Activity.class);
        tap(tap(advice, R.id.iv_advice_banner3, AdviceBanner3Activity.class), R.id.iv_advice_banner6, AdviceBanner2_2Activity.class);
        rooms(tap(advice, R.id.iv_advice_banner4, AdviceBanner4Activity.class), R.id.iv_advice_banner7);
        // The first join room is only checked for opening its screen; the second goes on to room
        // selection through banner6.
        tap(advice, R.id.iv_join_call_room1, JoinCallRoomActivity.class);
        rooms(tap(advice, R.id.iv_join_call_room2, JoinCallRoomActivity.class), R.id.iv_advice_banner6);
    }
}
