/*
 * Posts runnables to the main thread's queue from any thread, either at once or after a delay,
 * through one handler bound to the main looper.
 */
package com.drabefen.manager.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class HandlerUtils {

    /**
     * Bound to the main looper when the class loads, so it does not depend on which thread first
     * uses the class.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayedToMain(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
