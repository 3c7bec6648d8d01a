package com.drabefen.log;

/**
 * Base of the log sinks ("trees") that Logger hands every message to; a tree drops messages below
 * its minimum priority (android.util.Log levels).
 */
public abstract class LogTree {

    private final int minPriority;
    private final boolean cacheData;

    public LogTree(int minPriority, boolean cacheData) {
        this.minPriority = minPriority;
        this.cacheData = cacheData;
    }

    public boolean isLoggable(int priority) {
        return priority >= minPriority;
    }

    /** Trees that take LogData records (cacheData = true) get them here. */
    public boolean isCacheData() {
        return cacheData;
    }

    public abstract void handleMsg(String tag, LogData logData);
}
