package com.drabefen.log;

/**
 * One log record as the caching trees store it.
 */
public class LogData {

    /**
     * Milliseconds since the epoch; LogCacheTree sets it from System.currentTimeMillis.
     */
    public final long time;
    public final int priority;
    public final String tag;
    public final String msg;

    public LogData(long time, int priority, String tag, String msg) {
        this.time = time;
        this.priority = priority;
        this.tag = tag;
        this.msg = msg;
    }
}
