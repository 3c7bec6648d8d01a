package com.drabefen.nativeapi.interfaces;


/**
 * Callbacks of the client update check (ClientUpdate).
 */
public interface ClientUpdateNotify {

    void onNeedUpdate(boolean mustUpdate, String newVersion, String[] downloadUrls);

    void onNotNeedUpdate();

    /**
     * A failed check reports an error code, separate from onNotNeedUpdate.
     */
    void onCheckUpdateFail(int errorCode);
}
