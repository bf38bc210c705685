/*
 * Starts the app so it schedules its repeating alarm, then fires that alarm by hand and reads what
 * the notification manager received. One test serves a config whose reminder hours are the current
 * hour and expects one notification with a title and text from the configured choices. The other
 * moves the hour ahead after start and expects no notification.
 */
package com.developer.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ads.splash.AdHelper;

/** The start sets an hourly alarm; NotifyReceiver posts a configured title and message only in the configured hours. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @After
    public void restoreServer() throws IOException {
        // Resets what the stub server serves after each test, so the changed hours do not carry
        // over.
        AppRun.serve(null);
    }

    @Test
    public void hourlyAlarmPostsAConfiguredReminder() throws Exception {
        // The second text replaces the configured list of hours, so the only allowed hour is the
        // current one in two-digit form, for example 14.
        AppRun.serve(null, "09|12|15|18|21", new SimpleDateFormat("HH").format(Calendar.getInstance().getTime()));
        AppRun.start();
        AppRun.next(Duration.ofSeconds(30));
        List<Notification> posted = fire();
        assertEquals(1, posted.size());
        assertTrue(Arrays.asList("Someone wants to talk", "New people are online").contains(posted.get(0).extras.getString(Notification.EXTRA_TITLE)));
        assertTrue(Arrays.asList("Start a live video call now", "Meet new friends on a video call")
                .contains(posted.get(0).extras.getString(Notification.EXTRA_TEXT)));
    }

    @Test
    public void noReminderOutsideTheHours() throws Exception {
        AppRun.start();
        AppRun.next(Duration.ofSeconds(30));
        // Set after start, this moves the allowed hour one ahead of now; the modulo wraps 23 to 0,
        // written as 00.
        AdHelper.adConfig.notificationTime = String.format("%02d", (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24);
        assertEquals(0, fire().size());
    }

    // Checks the hourly alarm, fires it, and returns the notifications posted
    private static List<Notification> fire() throws PendingIntent.CanceledException {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 3600000 ms is one hour; the alarm is checked before it is fired, so each test also
        // covers the schedule.
        assertEquals(3600000, alarm.getIntervalMs());
        alarm.operation.send();
        AppRun.run(Duration.ofSeconds(1));
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
