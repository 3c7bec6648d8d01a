/*
 * initAction registers a LoginConfStateNotify natively and keeps the returned object id; the
 * login, room, update and cancel calls run natively, and release destroys a nonzero id once.
 */
package com.drabefen.nativeapi.interfaces;

public class LoginConfState {
    private int mObjId = 0;

    public native int setUICallBack(LoginConfStateNotify agent);

    public native void startSelectRoom();

    public native void cheakUpdate();

    public native void loginServer();

    public native void cancelLogin();

    public native void destroy(int objId);

    public void release() {
        if (mObjId != 0) {
            destroy(mObjId);
            mObjId = 0;
        }
    }

    public void initAction(LoginConfStateNotify uiAgent) {
        mObjId = setUICallBack(uiAgent);
    }
}
