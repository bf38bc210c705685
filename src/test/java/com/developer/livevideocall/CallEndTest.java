/*
 * Drives a random call to its end screen and checks the end screen's outgoing intents, its
 * call-again button and when the rate dialog appears. Intents are taken from the shadow
 * application without being opened. The rate choice is read back from the "myPref" preferences.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static com.developer.livevideocall.AppRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.developer.livevideocall.call_connection.CallEndActivity;
import com.developer.livevideocall.live_videocall.*;
import com.livevideocall.videochat.livetalk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.time.Duration;
import ads.splash.AdHelper;

/** The call-end screen: rate, share, more apps, call again of the same kind, the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class CallEndTest {

    /** A random call (a clip) ended: the call-end screen, and whether it asks for a rating. */
    static CallEndActivity ended(Activity start, boolean rateDialog) {
        tap(start, R.id.iv_start_video_call, CallConnectingActivity.class);
        // The connecting screen opens the call screen by itself, and 3 s of looper time lets the
        // call run before it is ended.
        Activity call = AppRun.next(Duration.ofSeconds(30));
        AppRun.run(Duration.ofSeconds(3));
        CallEndActivity end = tap(call, R.id.iv_call_end, CallEndActivity.class);
        // The rate prompt is detected by its text in the newest showing dialog, through
        // AppRun.texts.
        assertEquals(rateDialog, AppRun.texts(end).contains("[Rate Us]"));
        return end;
    }

    static Intent tapped(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void callEndScreen() {
        Activity home = AppRun.homeNotNow();
        // Set after home, so it overrides whatever the served config loaded during start.
        AdHelper.adConfig.isFakeCall = 1;
        // show_rate_dialog_value 2: every second call end asks for a rating
        CallEndActivity end = ended(tap(home, R.id.iv_random_call, StartLiveVideoCallActivity.class), false);
        assertEquals("market://details?id=" + end.getPackageName(), tapped(end, R.id.ly_rate_app).getDataString());
        // The share tap starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent share = tapped(end, R.id.ly_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(tapped(end, R.id.ly_more_app).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        StartLiveVideoCallActivity again = tap(end, R.id.iv_call_again, StartLiveVideoCallActivity.class);
        assertEquals("Random Video Call", again.title.getText().toString());
        assertTrue(end.isFinishing());
        end = ended(again, true);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tv_not_now).performClick();
        // Not Now must close the dialog and store RATE_NOT_NOW as true, which the following loop
        // relies on.
        assertTrue(!rate.isShowing() && end.getSharedPreferences("myPref", 0).getBoolean("RATE_NOT_NOW", false));
        for (int i = 0; i < 2; i++) { // never asked again
            end = ended(tap(end, R.id.iv_call_again, StartLiveVideoCallActivity.class), false);
        }
    }
}
