/*
 * Runs runTask on the main thread at a fixed period. startTask posts mTick, which runs the task
 * and reposts itself every mInterval ms until stopTask clears mRunning and removes the pending
 * post.
 */
package com.obnofen.api.timertask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 轮询任务：startTask 后每隔 interval 毫秒在主线程执行一次 runTask，直到 stopTask
 */
public abstract class Locationtask {
    protected final Context mContext;
    private final Handler mHandler;
    private long mInterval = 2000L;
    private boolean mRunning = false;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Ends the chain if stopTask ran after this post was queued.
            if (!mRunning) {
                return;
            }
            runTask();
            // The next run is scheduled only after runTask returns, so the real period is the
            // interval plus the task's own time. A setInterval call takes effect from the next
            // post.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public Locationtask(Context context) {
        this.mContext = context;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public abstract void runTask();

    public void setInterval(long interval) {
        this.mInterval = interval;
    }

    public void startTask() {
        // Removing first keeps a repeated startTask from running two chains at once.
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mHandler.post(mTick);
    }

    public void stopTask() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }
}
