/*
 * Process-wide singleton list of weak references to activities. It answers whether any live,
 * unfinished activity remains, and it can finish them all before ending the process.
 */
package com.drabefen.manager.application;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities, in the order they were created.
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    /**
     * Weak references keep this list from holding activities in memory; the copy-on-write list
     * lets callers add or remove entries while another thread iterates.
     */
    private final List<WeakReference<Activity>> activities = new CopyOnWriteArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    public void removeActivity(WeakReference<Activity> activity) {
        // Matching is by reference identity, so the same WeakReference object that was passed to
        // addActivity must be passed here.
        activities.remove(activity);
    }

    public boolean hasActiveActivity() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivityAndExit() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
