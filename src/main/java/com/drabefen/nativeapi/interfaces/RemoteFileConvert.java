/*
 * Wraps a native file-conversion object known by objId. init creates it with a notify callback,
 * convert and cancel act on conversion tasks, and release destroys it.
 */
package com.drabefen.nativeapi.interfaces;

public class RemoteFileConvert {
    /**
     * 0 for invalid
     */
    private int objId = 0;

    /**
     * 初始化
     *
     * @param remoteFileConvertNotify
     */
    public void init(RemoteFileConvertNotify remoteFileConvertNotify) {
        objId = create(remoteFileConvertNotify);
    }

    /**
     * 释放
     */
    public void release() {
        // The zero check makes a repeated release, or a release before init, do nothing.
        if (objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    /**
     * 取消这条转换任务
     *
     * @param convertTaskId
     */
    public native void cancel(long convertTaskId);

    public native long convert(String parentGuid, String localPath, boolean noGuestFlag, String format,
                               int eConvertFlag);

    public native int create(RemoteFileConvertNotify remoteFileConvertNotify);

    public native void destroy(int objId);
}
