/*
 * On each broadcast, posts a notification if the current hour is one of those in
 * adConfig.notificationTime. The title and text are each picked at random from the pipe-separated
 * lists in adConfig. showNotification creates the channel if it does not exist yet and builds a
 * notification that opens SplashActivity. It posts under a fixed id, so a new notification
 * replaces the previous one.
 */
package com.developer.livevideocall.adsdata.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.developer.livevideocall.adsdata.activity.SplashActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

public class NotifyReceiver extends BroadcastReceiver {

    /**
     * Fetched on first use and reused by later calls on the same receiver instance.
     */
    public NotificationManager notificationManager;

    public final void showNotification(Context context, String title, String msg) {

        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only on Android O and later. The channel is created only when absent,
        // since creating it again would not change the settings of an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "NotifyReceiver";
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                notificationChannel.enableLights(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Intent launchIntent = new Intent(context, SplashActivity.class);
        // When SplashActivity is already on the stack, these flags bring back that instance
        // instead of stacking a new one.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        // Above R, meaning API 31 and later, a PendingIntent needs an explicit mutability flag, so
        // FLAG_IMMUTABLE is added there. Older versions pass 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
            pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);

        // The id must match the channel created above, or the notification has no channel on O and
        // later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "NotifyReceiver");
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setSmallIcon(R.drawable.app_icon);
        notificationBuilder.setContentText(msg);

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        notificationBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        // Priority applies only before O; from O on, the channel's importance decides instead.
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        // The id is always 0, so each post replaces the notification currently shown.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onReceive(Context context, Intent intent) {
        if(AdHelper.adConfig != null) {
            // The pipe is escaped because split takes a regex. For example, "09|13|21" gives
            // ["09", "13", "21"].
            String[] hours = AdHelper.adConfig.notificationTime.split("\\|");
            String[] titles = AdHelper.adConfig.notificationTitle.split("\\|");
            String[] messages = AdHelper.adConfig.notificationText.split("\\|");

            try {
                ArrayList<String> notificationHours = new ArrayList<>(Arrays.asList(hours));

                // "HH" gives the two-digit 24-hour hour in the default time zone. At 9 a.m. time
                // is "09", so a list entry written as "9" would never match.
                String pattern = "HH";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                Date date = new Date();
                String time = simpleDateFormat.format(date);
                // The title index and the message index are drawn separately, so a title may
                // appear next to any message.
                if (notificationHours.contains(time))
                    showNotification(context, titles[new Random().nextInt(titles.length)], messages[new Random().nextInt(messages.length)]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
