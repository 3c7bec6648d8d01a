/*
 * Runs one entrance-config request at a time through a process-wide singleton, passing its answer
 * or failure to the caller's listener through a proxy. Each request arms a timeout on a
 * main-looper handler. Whichever comes first, the reply or the timeout, stops the other and
 * releases the native request object.
 */
package com.drabefen.manager.model;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.nativeapi.interfaces.EntranceConfig;
import com.drabefen.nativeapi.interfaces.EntranceConfigNotify;

public final class EntranceConfigModel {

    private static EntranceConfigModel instance = new EntranceConfigModel();
    private EntranceConfig entranceConfig = null;
    /**
     * Timeout in milliseconds: 1000 * 100 gives 100 seconds.
     */
    int timeOut = 1000 * 100;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private EntranceConfigModel() {

    }

    public static EntranceConfigModel getInstance() {
        return instance;
    }

    public void requestEntranceConfig(EntranceConfigNotify notify) {
        // Releases any earlier request and its pending timeout before starting a new one.
        cancel();
        ProxyEntranceConfigNotify proxy = new ProxyEntranceConfigNotify(notify);
        handler.postDelayed(proxy.runnable, timeOut);
        entranceConfig = new EntranceConfig();
        entranceConfig.requestEntranceConfig(proxy);
    }

    private void release(){
        if (entranceConfig != null) {
            entranceConfig.release();
            entranceConfig = null;
        }
    }

    public void cancel() {
        // A null token removes every callback and message on this handler, not only the timeout of
        // the current request.
        handler.removeCallbacksAndMessages(null);
        release();
    }

    private class ProxyEntranceConfigNotify implements EntranceConfigNotify {

        // Reports failure code 666 when no answer arrives within timeOut
        public Runnable runnable = new Runnable() {
            @Override
            public void run() {
                cancel();
                notify.onEntranceConfigFailed(666);
            }
        };
        private EntranceConfigNotify notify;

        ProxyEntranceConfigNotify(EntranceConfigNotify notify) {
            this.notify = notify;
        }

        @Override
        public void onEntranceConfigFailed(int code) {
            // Stops the pending timeout so the caller is not notified a second time.
            handler.removeCallbacks(runnable);
            release();
            if (notify != null) {
                notify.onEntranceConfigFailed(code);
            }
        }

        @Override
        public void onEntranceConfigRep(String key, String value) {
            handler.removeCallbacks(runnable);
            release();
            if (notify != null) {
                notify.onEntranceConfigRep(key, value);
            }
        }
    }
}
