/*
 * Tracks whether the app is in the background by counting started activities through lifecycle
 * callbacks registered on the application. When the count falls to zero, it records the class of
 * the activity that stopped last. Callers read the two public fields, and returnApp can use such a
 * class name to bring that activity back. registerLifecycleCallbacks belongs before the first
 * activity starts, so that every start is counted.
 */
package com.drabefen.manager.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Tracks whether the app went to the background (isBackDesk), and which activity was on top then
 * (backClassName), and brings it back to the front.
 */
public class ScreenDeskUtil {

    public static boolean isBackDesk;
    public static String backClassName;

    private static int startedActivities;

    public static void registerLifecycleCallbacks(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStarted(Activity activity) {
                        // Any start means the app is in the foreground. When switching between
                        // activities, the new one starts before the old one stops, so the count
                        // stays above zero during the switch.
                        startedActivities++;
                        isBackDesk = false;
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        startedActivities--;
                        // At zero no activity is visible. For example: A and B started (2), A
                        // stopped (1), then Home is pressed and B stops (0), which sets isBackDesk
                        // and stores B's class name.
                        if (startedActivities <= 0) {
                            isBackDesk = true;
                            backClassName = activity.getClass().getName();
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    /** Brings the app back to the front with the activity of the class name. */
    public static void returnApp(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        // NEW_TASK allows starting from a non-activity context, and REORDER_TO_FRONT moves an
        // existing instance of the activity forward instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /** Screen sharing needs MediaProjection (Android 5.0). */
    public static boolean checkDeviceSupportVncSend() {
        // LOLLIPOP is API level 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
