package com.drabefen.manager.interfaceclass;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Handler running its work on a thread of its own; quit() ends the thread.
 */
public class BackgroundHandler extends Handler {

    private final HandlerThread thread;

    private BackgroundHandler(HandlerThread thread) {
        // The thread is started before this constructor runs, so getLooper() waits for its looper
        // and returns it rather than null.
        super(thread.getLooper());
        this.thread = thread;
    }

    public static BackgroundHandler newInstance() {
        HandlerThread thread = new HandlerThread("BackgroundHandler");
        thread.start();
        return new BackgroundHandler(thread);
    }

    public void quit() {
        // Pending work is dropped first. quitSafely() then ends the thread once the message
        // running now has returned.
        removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
