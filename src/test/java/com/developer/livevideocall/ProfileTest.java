/*
 * Follows a first run from the terms to the name, age and gender screens, checking that blank
 * names are refused and that the choices are stored in the myPref preferences before home opens.
 * It then opens edit profile from settings and edits each value on the same screens, now in save
 * mode. Finally it checks that the profile shows the new values once resumed.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.developer.livevideocall.activity.MainActivity;
import com.developer.livevideocall.login.EnterNameActivity;
import com.livevideocall.videochat.livetalk.R;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Name (blank refused), age, gender saved in preferences, then home; edit profile shows and edits each. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * In edit mode the next button must read Save, and the screen must finish within two seconds
     * of the click.
     */
    static void save(Activity screen) {
        assertEquals("Save", ((TextView) screen.findViewById(R.id.tv_next)).getText().toString());
        screen.findViewById(R.id.tv_next).performClick();
        AppRun.run(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void profileSavedThenEdited() {
        // Granting both permissions up front makes the terms pass skip the permission screen, so
        // two accepts and get-started reach the name screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity terms = TermsTest.terms();
        TermsTest.tick(terms, true, true);
        Activity screen = AppRun.tap(AppRun.tap(AppRun.tap(terms, R.id.tv_accept), R.id.tv_accept), R.id.tv_get_started, EnterNameActivity.class);
        SharedPreferences prefs = screen.getSharedPreferences("myPref", 0);
        EditText name = screen.findViewById(R.id.et_enter_name);
        // Empty and whitespace-only names are both refused with a toast, and nothing opens within
        // a second.
        for (String blank : new String[] {"", "   "}) { // issue 8's rule: a blank name is refused
            ShadowToast.reset();
            name.setText(blank);
            screen.findViewById(R.id.tv_next).performClick();
            assertEquals("Please Enter Your Name", ShadowToast.getTextOfLatestToast());
            assertNull(AppRun.next(Duration.ofSeconds(1)));
        }
        // Surrounding spaces are dropped before saving; the preferences hold the name without
        // them, as the check below shows.
        name.setText(" Asha ");
        screen = AppRun.tap(screen, R.id.tv_next);
        ((NumberPicker) screen.findViewById(R.id.numberPicker)).setValue(25);
        screen = AppRun.tap(screen, R.id.tv_next);
        screen.findViewById(R.id.ly_women).performClick();
        // Picking women swaps its mark to the selected drawable.
        assertEquals(R.drawable.ic_select, shadowOf(((ImageView) screen.findViewById(R.id.iv_women)).getDrawable()).getCreatedFromResId());
        Activity home = AppRun.tap(screen, R.id.tv_next, MainActivity.class);
        assertEquals("Asha 25 Female", prefs.getString("USER_NAME", "") + " " + prefs.getInt("USER_AGE", 0) + " " + prefs.getString("USER_GENDER", ""));

        Activity edit = AppRun.tap(AppRun.tap(home, R.id.iv_setting), R.id.ly_edit_profile);
        assertTrue(AppRun.texts(edit).contains("[Name] [Asha] [Gender] [Female] [Age] [25 Age]"));
        screen = AppRun.tap(edit, R.id.iv_edit_name);
        assertEquals("Asha", ((EditText) screen.findViewById(R.id.et_enter_name)).getText().toString()); // the saved values shown
        ((EditText) screen.findViewById(R.id.et_enter_name)).setText("Ravi");
        save(screen);
        screen = AppRun.tap(edit, R.id.iv_edit_age);
        assertEquals(25, ((NumberPicker) screen.findViewById(R.id.numberPicker)).getValue());
        ((NumberPicker) screen.findViewById(R.id.numberPicker)).setValue(30);
        save(screen);
        screen = AppRun.tap(edit, R.id.iv_edit_gender);
        screen.findViewById(R.id.ly_men).performClick();
        save(screen);
        // Pausing and resuming the profile screen, as coming back to it would, makes it show the
        // edited values.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit); // back on the profile
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        assertTrue(AppRun.texts(edit).contains("[Name] [Ravi] [Gender] [Male] [Age] [30 Age]"));
    }
}
