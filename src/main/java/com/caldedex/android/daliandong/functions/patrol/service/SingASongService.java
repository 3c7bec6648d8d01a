/*
 * Plays a bundled raw audio resource in a loop for as long as this started service runs. onCreate
 * builds a looping MediaPlayer from the application context. Each onStartCommand makes the service
 * a foreground service on API 26 and above, then starts playback on a new thread. onDestroy
 * pauses, stops and releases the player. The player field is shared by these callbacks and is null
 * only after stopPlaySong has run.
 */
package com.caldedex.android.daliandong.functions.patrol.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.R;

public class SingASongService extends Service{
    private static final String TAG = "SingASongService";
    /**
     * Created in onCreate, started by startPlaySong and set back to null by stopPlaySong, so a
     * later start has to build a new one.
     */
    private MediaPlayer mMediaPlayer;
    private static final String CHANNEL_ID = "default";
    private static final CharSequence CHANNEL_NAME = "default_name";
    /**
     * The same id is used by both startForeground calls, so each of them posts to, and replaces,
     * one notification slot.
     */
    public static final int NOTIFICATION_ID = 1;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate() ");
        // Uses the application context, so the player does not hold a reference to this service
        // instance.
        mMediaPlayer = MediaPlayer.create(ContextHelper.getAppContext(), R.raw.no_notice);
        mMediaPlayer.setLooping(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand() ");
        // Notification channels exist only from API 26, so older devices skip the foreground step
        // and just start playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotification();
        }

        // Starts playback off the main thread; every start command spawns another thread that
        // calls start on the same player.
        new Thread(new Runnable(){
            @Override
            public void run() {
                startPlaySong();
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // onStartCommand may receive a null intent.
        return START_STICKY;
    }


    // 开启 foreground
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotification() {
        // The channel is registered with high importance; creating a channel that already exists
        // under the same id does not add a second one.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
        // Promotes the service to the foreground with an empty notification built on that channel.
        startForeground(NOTIFICATION_ID, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String id = "my_channel_01";
        CharSequence name = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);

        // Configure the notification channel.
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        // Android reads this array as alternating off and on durations in milliseconds, so the
        // device waits 100 ms, vibrates 200 ms, pauses 300 ms, and so on.
        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(mChannel);
        Notification notification = new Notification.Builder(this)
                .setContentTitle("New Message")
                .setContentText("You've received new messages.")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setChannelId(id)
                .build();

        startForeground(NOTIFICATION_ID, notification);
    }

    private void startPlaySong() {
        Log.e(TAG, "startPlaySong() ");
        // The player is null here only after stopPlaySong has released it, so a fresh one is
        // created from the same resource before it is started.
        if(mMediaPlayer == null){
            mMediaPlayer = MediaPlayer.create(ContextHelper.getAppContext(), R.raw.no_notice);
            mMediaPlayer.start();
        }else{
            mMediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy() ");
        // Pauses the player first, then stopPlaySong stops and releases it before the foreground
        // notification is removed.
        mMediaPlayer.pause();
        stopPlaySong();
        stopForeground(true);
    }

    /**
     * Stop, then release, then null the field, so that no later call can use the released player.
     */
    private void stopPlaySong() {
        Log.e(TAG, "stopPlaySong() ");
        if(mMediaPlayer != null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
