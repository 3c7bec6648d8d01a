/*
 * Keeps a single static MediaPlayer: each playSound releases the previous one first, so only one
 * note plays at a time, and any failure releases it too.
 */
package com.raltaro.wisdomcity.audio.manager;

import android.media.MediaPlayer;

import java.io.IOException;

/** Plays one voice note at a time. */
public class MediaManager {
    private static MediaPlayer mediaPlayer;

    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        // Returning true marks the error as handled, so the completion listener is not called
        // after an error.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            // On a bad path or wrong state the player is freed, and the completion listener never
            // fires.
            release();
        }
    }

    /** Stops and frees the player, if one plays. */
    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
