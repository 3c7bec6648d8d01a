package com.drabefen.manager.interfaceclass;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Main thread handler for work that belongs to an activity: postEx and postDelayEx run a UiRunnable
 * only while the attached activity is alive (always, when no activity is attached).
 */
public class BaseUiHandler extends Handler {

    private WeakReference<Activity> attachedActivity;

    public BaseUiHandler(WeakReference<Activity> attachedActivity) {
        super(Looper.getMainLooper());
        this.attachedActivity = attachedActivity;
    }

    /**
     * This also applies to work already posted, because the check reads this field when the work
     * runs.
     */
    public void setAttachedActivity(WeakReference<Activity> attachedActivity) {
        this.attachedActivity = attachedActivity;
    }

    public void postEx(UiRunnable runnable) {
        post(wrap(runnable));
    }

    public void postDelayEx(UiRunnable runnable, long delayMillis) {
        postDelayed(wrap(runnable), delayMillis);
    }

    /**
     * The activity is checked when the work runs, not when it is posted, so work whose activity
     * finishes during the delay is dropped.
     */
    private Runnable wrap(final UiRunnable runnable) {
        return () -> {
            if (isAttachedActivityAlive()) {
                runnable.runOnUiThread();
            }
        };
    }

    private boolean isAttachedActivityAlive() {
        // With no reference attached there is no activity to outlive, so the work runs.
        if (attachedActivity == null) {
            return true;
        }
        Activity activity = attachedActivity.get();
        // A reference cleared by the garbage collector counts as a dead activity.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public abstract static class UiRunnable {
        public abstract void runOnUiThread();
    }
}
