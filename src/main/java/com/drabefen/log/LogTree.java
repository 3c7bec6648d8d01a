package com.drabefen.log;

/**
 * Base of the log sinks ("trees") that Logger hands every message to; a tree drops messages below
 * its minimum priority (android.util.Log levels).
 */
public abstract class LogTree {

    private final int minPriority;

    public LogTree(int minPriority) {
        this.minPriority = minPriority;
    }

    /**
     * The limit is inclusive.
     */
    public boolean isLoggable(int priority) {
        return priority >= minPriority;
    }

    public abstract void handleMsg(String tag, LogData logData);
}
