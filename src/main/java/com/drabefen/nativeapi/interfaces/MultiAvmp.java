/*
 * Eager singleton holding native calls that start, stop and pause reception of a media stream,
 * each addressed by an avmpId and media type bytes.
 */
package com.drabefen.nativeapi.interfaces;

public class MultiAvmp {

    static MultiAvmp instance = new MultiAvmp();

    public static MultiAvmp getInstance(){
        return instance;
    }

    public native void startRecvMedia(long avmpId, byte mediaType, byte mediaSubType, long userId);

    public native void stopRecvMedia(long avmpId, byte mediaType, byte mediaSubType);

    public native void pauseRecvMedia(long avmpId, byte streamType, byte isPause, boolean bStreamParamChanged);

}
