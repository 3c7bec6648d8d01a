/*
 * Gives the whole app one eagerly created single-thread executor, so every task passed to execute
 * runs one at a time in submission order; getExecutor hands out that same shared executor.
 */
package com.caldedex.android.daliandong.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 调度线程助手
 */
public class ScheduleHelper {
    private static final ScheduleHelper INSTANCE = new ScheduleHelper();

    private final ExecutorService mSingleThreadExecutor;

    private ScheduleHelper() {
        mSingleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    public static ScheduleHelper getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return mSingleThreadExecutor;
    }

    public void execute(Runnable runnable) {
        mSingleThreadExecutor.execute(runnable);
    }
}
