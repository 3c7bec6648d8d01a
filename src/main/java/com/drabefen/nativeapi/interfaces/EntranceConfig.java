/*
 * requestEntranceConfig starts a native entrance-config request reporting to an
 * EntranceConfigNotify and keeps its object id; release destroys a nonzero id and resets it to
 * zero.
 */
package com.drabefen.nativeapi.interfaces;

public class EntranceConfig {

    public native int startRequestEntranceConfig(EntranceConfigNotify entranceConfigNotify);

    public native void destroy(int objId);

    private int mObjId = 0;

    public void requestEntranceConfig(EntranceConfigNotify entranceConfigNotify) {
        mObjId = startRequestEntranceConfig(entranceConfigNotify);
    }

    public void release() {
        if (mObjId != 0) {
            destroy(mObjId);
            mObjId = 0;
        }
    }
}
