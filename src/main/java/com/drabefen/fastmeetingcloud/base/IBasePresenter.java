package com.drabefen.fastmeetingcloud.base;

/** Presenter side of the client's MVP contracts. */
public interface IBasePresenter {
    /**
     * Called once the view holds its presenter, as ServerSettingActivity does in onCreate.
     */
    void start();

    /**
     * ServerSettingActivity calls this from onDestroy.
     */
    void onStop();
}
