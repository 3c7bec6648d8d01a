/*
 * Static entry points map each level to an android.util.Log priority and fan the message out to
 * every tree in the current array. init swaps in a new array; until it is called, messages go to a
 * logcat tree at VERBOSE.
 */
package com.drabefen.log;

import android.util.Log;

/**
 * Static logging facade: each message goes to every tree given to init (logcat when init was not
 * called).
 */
public final class Logger {

    /**
     * Volatile, so an array set by init on one thread is seen by logging calls on other threads.
     */
    private static volatile LogTree[] trees = {new LogcatTree(Log.VERBOSE)};

    private Logger() {
    }

    public static void init(int cacheSize, LogTree... logTrees) {
        trees = logTrees;
    }

    public static void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, Throwable tr) {
        log(Log.WARN, tag, String.valueOf(tr), tr);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, Throwable tr) {
        log(Log.ERROR, tag, String.valueOf(tr), tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        for (LogTree logTree : trees) {
            // Each tree must also implement HandleLog, whose overloads take the raw priority, tag
            // and message.
            HandleLog tree = (HandleLog) logTree;
            if (tr == null) {
                tree.handleMsg(priority, tag, msg);
            } else {
                tree.handleMsg(priority, tag, msg, tr);
            }
        }
    }
}
