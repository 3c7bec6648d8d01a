/*
 * Sets up the patrol notification channel when constructed and builds notifications on it. The
 * channel is created on Android O and later only, and the builder method needs the same API level.
 * The NotificationManager is looked up once and cached.
 */
package com.caldedex.android.daliandong.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.caldedex.android.daliandong.R;

/**
 * Builds the notification of the running patrol on its own channel (Android O and later).
 */
public class NotificationUtils extends ContextWrapper {

    private static final String CHANNEL_ID = "patrol";

    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
        // Before O there are no channels, so nothing is created there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(getString(R.string.channel_description));
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * Looked up lazily and reused by later calls on this object.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * The two-argument Builder constructor exists only from API 26, so callers must check the
     * version first.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, String text) {
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(true);
    }
}
