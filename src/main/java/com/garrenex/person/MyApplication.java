package com.garrenex.person;

import android.app.Application;
import android.content.Context;

/**
 * The HR screens' application: applicationContext is the app context they build view models and
 * toasts with.
 */
public class MyApplication extends Application {
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so it is non-null whenever the screens run.
        applicationContext = this;
    }
}
