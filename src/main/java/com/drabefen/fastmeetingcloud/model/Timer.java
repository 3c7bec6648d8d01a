package com.drabefen.fastmeetingcloud.model;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot timer on the main thread: start() (re)arms it, stop() cancels it, and the callback's
 * onTime() runs when the delay passes.
 */
public class Timer {
    private final long delayMillis;
    private final TimerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Timer(long delayMillis, TimerCallback callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    public void start() {
        // Removing the pending run first makes start() restart the countdown rather than queue a
        // second onTime().
        handler.removeCallbacks(callback);
        handler.postDelayed(callback, delayMillis);
    }

    public void stop() {
        handler.removeCallbacks(callback);
    }

    /**
     * Posted to the main looper, so onTime() always runs on the main thread.
     */
    public abstract static class TimerCallback implements Runnable {
        @Override
        public void run() {
            onTime();
        }

        protected abstract void onTime();
    }
}
