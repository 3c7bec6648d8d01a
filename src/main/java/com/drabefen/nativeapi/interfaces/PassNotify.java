package com.drabefen.nativeapi.interfaces;


/**
 * Connection state of the presence (PaaS online) service; needReconnect answers 0 = no network,
 * 1 = reconnect, 2 = stop.
 */
public interface PassNotify {

    void onOnline();

    void onOffline(int reason);

    void onReadyReconnect();

    void onReconnectStart();

    void onReconnectSuccess();

    void onReconnectFail(int errorId);

    void onMediaSessionStateChanged(int state);

    /**
     * Return only 0, 1 or 2; the core decides from this answer whether to reconnect.
     */
    int needReconnect();
}
