/*
 * Wraps native delay detection in one shared instance: startEchoDetect stores the native object id
 * it receives, and release passes a stored nonzero id to the native destroy once, then clears it.
 */
package com.drabefen.nativeapi.interfaces;

public class AudioDevice {

    private static AudioDevice instance = new AudioDevice();

    private int mObjId = 0;

    public static AudioDevice getInstance() {
        return instance;
    }

    public native int startDelayDetect(String strFileName,
                                       AudioDeviceNotify udNotify);

    public native int addSource();

    public native void destroy(int objId);

    public int startEchoDetect(String strFileName, AudioDeviceNotify udNotify) {
        int objId = startDelayDetect(strFileName, udNotify);

        // A result of -1 leaves any earlier id in place.
        if (objId != -1) {
            mObjId = objId;
        }

        return objId;
    }

    public void release() {
        if (mObjId != 0) {
            destroy(mObjId);
            mObjId = 0;
        }
    }
}
