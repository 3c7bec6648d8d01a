/*
 * Debug-only wrappers around android.util.Log. Every method does nothing unless DEBUG is true, and
 * DEBUG starts out false. Because DEBUG and the default TAG are protected, subclasses or code in
 * the same package can set them. buildMessage prefixes each message with the calling class, method
 * and line number.
 */
package com.drabefen.manager.util;

import android.util.Log;

public class LogUtil {

    /**
     * Off by default, so nothing is logged until something sets it to true.
     */
    protected static boolean DEBUG;

    /**
     * Used by the overloads that take no tag argument.
     */
    protected static String TAG = "test";

    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void v(String msg) {
        if (DEBUG)
            Log.v(TAG, buildMessage(msg));
    }

    public static void v(String tag, String msg) {
        if (DEBUG)
            Log.v(tag, buildMessage(msg));
    }

    public static void v(String msg, Throwable e) {
        if (DEBUG)
            Log.v(TAG, buildMessage(msg), e);

    }

    public static void d(String msg) {
        if (DEBUG)
            Log.d(TAG, buildMessage(msg));
    }

    public static void d(String msg, Throwable e) {
        if (DEBUG)
            Log.d(TAG, buildMessage(msg), e);
    }

    public static void d(String tag, String msg) {
        if (DEBUG)
            Log.d(tag, buildMessage(msg));
    }

    public static void i(String msg) {
        if (DEBUG)
            Log.i(TAG, buildMessage(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG)
            Log.i(tag, buildMessage(msg));
    }

    public static void i(String msg, Throwable t) {
        if (DEBUG)
            Log.i(TAG, buildMessage(msg), t);
    }

    public static void e(String msg) {
        if (DEBUG)
            Log.d(TAG, buildMessage(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG)
            Log.e(tag, buildMessage(msg));
    }

    public static void w(String msg) {
        if (DEBUG)
            Log.w(TAG, buildMessage(msg));
    }


    public static void w(String tag, String msg) {
        if (DEBUG)
            Log.w(tag, buildMessage(msg));
    }

    public static void w(String msg, Throwable tr) {
        if (DEBUG)
            Log.w(TAG, buildMessage(msg), tr);
    }

    public static void w(Throwable tr) {
        // Passes an empty message, so the log line holds only the caller prefix and the stack
        // trace.
        if (DEBUG)
            Log.w(TAG, buildMessage(""), tr);
    }

    public static void e(String msg, Throwable e) {
        if (DEBUG)
            Log.d(TAG, buildMessage(msg), e);
    }

    protected static String buildMessage(String msg) {
        // Frame 0 is buildMessage, frame 1 is the LogUtil wrapper, and frame 2 is its caller. It
        // therefore must be called directly from a one-level wrapper, or the wrong frame is
        // reported. Example output: "com.x.Foo.bar().42: msg".
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        return new StringBuilder()
                .append(caller.getClassName())
                .append(".")
                .append(caller.getMethodName())
                .append("()")
                .append(".")
                .append(caller.getLineNumber())
                .append(": ")
                .append(msg).toString();
    }
}
