package com.huawei.hms.mlsdk.util;

import android.os.SystemClock;

import com.huawei.hms.ml.common.base.SmartLog;

public class DebounceGate {
    private static final String TAG = "a";
    private static final long OPEN_INTERVAL_TIME = 3000; //milliseconds
    /**
     * Starts at -1, so the first call is compared against a time one millisecond before boot and
     * is normally outside the 3000 ms window.
     */
    private long lastUnlockTime = -1;
    private DebounceGate() {
    }

    private static final class InstanceHolder {
        private static final DebounceGate INSTANCE = new DebounceGate();
    }

    public static DebounceGate getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns true if called again within the interval since the last unlock;
     * otherwise records the current time as the unlock time and returns false.
     * @return whether the gate is still within the interval
     */
    public synchronized boolean tryUnlock() {
        // Uses elapsedRealtime, which is monotonic and unaffected by wall-clock changes. For
        // example, calls at 10000 ms and 12000 ms give a difference of 2000, which is below 3000,
        // so the second call returns true.
        boolean ret = (SystemClock.elapsedRealtime() - lastUnlockTime) < OPEN_INTERVAL_TIME;
        if (ret) {
            // Hits inside the window do not refresh the unlock time, so the window is measured
            // from the last unlock, not from the last call.
            return ret;
        }
        this.lastUnlockTime = SystemClock.elapsedRealtime();
        SmartLog.i(TAG, "unlock time = " + this.lastUnlockTime);
        return ret;
    }
}
