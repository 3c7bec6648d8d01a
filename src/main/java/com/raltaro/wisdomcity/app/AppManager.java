package com.raltaro.wisdomcity.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The stack of open activities (BaseActivity adds and removes itself). */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy so the stack can change while looping.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: instances of subclasses are left open.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
