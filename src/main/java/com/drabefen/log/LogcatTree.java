/*
 * Sends log lines to Android logcat through the two HandleLog overloads, but only when the
 * priority passes the inherited isLoggable check. The base tree's LogData path is closed off, and
 * EmptyLogcatTree is a shared instance that drops everything.
 */
package com.drabefen.log;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

public class LogcatTree extends LogTree implements HandleLog {

    public LogcatTree(int minPriority) {
        super(minPriority);
    }

    @Override
    public final void handleMsg(String tag, LogData logData) {
        throw new UnsupportedOperationException("call handleMsg(int, String, String, Throwable) instead!!");
    }

    @SuppressLint("LogTagMismatch")
    @Override
    public void handleMsg(int priority, String tag, String msg, Throwable tr) {
        if (isLoggable(priority)) {
            // Joins the message and the stack trace with a newline into one println, and an empty
            // message is not skipped here.
            Log.println(priority, tag, msg + "\n" + LogHelper.getStackTraceString(tr));
        }
    }

    @SuppressLint("LogTagMismatch")
    @Override
    public void handleMsg(int priority, String tag, String msg) {
        // TextUtils.isEmpty rejects both null and zero-length text.
        if (!isLoggable(priority) || TextUtils.isEmpty(msg)) return;

        Log.println(priority, tag, msg);
    }

    public final static class EmptyLogcatTree extends LogcatTree {

        public static final EmptyLogcatTree EMPTY_LOGCAT_TREE = new EmptyLogcatTree(Log.ASSERT);

        private EmptyLogcatTree(int minPriority) {
            super(minPriority);
        }

        @Override
        public void handleMsg(int priority, String tag, String log) {

        }

        @Override
        public void handleMsg(int priority, String tag, String log, Throwable tr) {

        }
    }
}
