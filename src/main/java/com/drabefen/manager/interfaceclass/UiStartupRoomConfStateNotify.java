/*
 * Wraps another StartupRoomConfStateNotify and forwards each of its seven callbacks by posting the
 * call onto the main thread through a BaseUiHandler tied to the given activity. When that activity
 * is gone, finishing or destroyed at the moment the post runs, the call is dropped; with a null
 * activity reference it always runs. Arguments are captured when the callback arrives and are
 * passed on unchanged.
 */
package com.drabefen.manager.interfaceclass;

import android.app.Activity;

import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;

import java.lang.ref.WeakReference;

/**
 * Hands the room entry callbacks of the meeting core on to the main thread, and only while the
 * activity that waits for them is alive.
 */
public class UiStartupRoomConfStateNotify implements StartupRoomConfStateNotify {

    private final StartupRoomConfStateNotify notify;
    private final BaseUiHandler handler;

    public UiStartupRoomConfStateNotify(StartupRoomConfStateNotify notify, WeakReference<Activity> activity) {
        this.notify = notify;
        this.handler = new BaseUiHandler(activity);
    }

    /**
     * Wraps a plain Runnable in the UiRunnable form that BaseUiHandler checks before running it.
     * Posted calls run on the main thread in the order they were posted.
     */
    private void post(final Runnable runnable) {
        handler.postEx(new BaseUiHandler.UiRunnable() {
            @Override
            public void runOnUiThread() {
                runnable.run();
            }
        });
    }

    @Override
    public void inputRoomPassword(String roomName) {
        post(() -> notify.inputRoomPassword(roomName));
    }

    @Override
    public void onActionResult(int actionType) {
        post(() -> notify.onActionResult(actionType));
    }

    @Override
    public void onNeedUpdate(boolean click, String currentVersion, String[] fileDownloadAddressList) {
        post(() -> notify.onNeedUpdate(click, currentVersion, fileDownloadAddressList));
    }

    @Override
    public void onSessionClosed() {
        post(notify::onSessionClosed);
    }

    @Override
    public void onSessionCreateFailed() {
        post(notify::onSessionCreateFailed);
    }

    @Override
    public void onState(int state) {
        post(() -> notify.onState(state));
    }

    @Override
    public void onUserCancel() {
        post(notify::onUserCancel);
    }
}
