/*
 * Builds and posts the meeting's single ongoing notification under one fixed id, so each
 * startNotification replaces the previous one and stopNotification removes it. buildNotify
 * prepares the channel on Android 8.0 and later and fills in the icons and texts. Only when it is
 * given an activity does it add a tap action that reopens that activity. It returns the built
 * notification, so the notification can also be used on its own.
 */
package com.drabefen.manager.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The ongoing notification of the meeting (roll call, screen sharing); tapping it returns to the
 * meeting.
 */
public class ServiceNotificationUtils {

    private static final String CHANNEL_ID = "meeting";
    private static final int NOTIFICATION_ID = 1001;

    public static Notification buildNotify(Context context, int smallIcon, int largeIcon, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android 8.0 on. The channel takes the title as its name
            // and low importance, so the notification shows without sound, and creating it again
            // with the same id does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true);
        if (context instanceof Activity) {
            // Targets the calling activity's own class; REORDER_TO_FRONT brings its existing
            // instance forward instead of starting another.
            Intent intent = new Intent(context, context.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // FLAG_IMMUTABLE is needed from Android 12 on, where a pending intent must state
            // whether it is mutable.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    public static void startNotification(Context context, int smallIcon, int largeIcon, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same id is used each time, so a new call replaces the notification already shown.
        manager.notify(NOTIFICATION_ID, buildNotify(context, smallIcon, largeIcon, title, text));
    }

    public static void stopNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
