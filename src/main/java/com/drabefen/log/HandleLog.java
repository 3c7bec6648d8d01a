/*
 * Contract for log sinks that take a priority, tag, text and optional Throwable.
 */
package com.drabefen.log;

interface HandleLog {

    void handleMsg(int priority, String tag, String log);

    void handleMsg(int priority, String tag, String log, Throwable tr);
}
