/*
 * Boots the native meeting core: init loads the shared libraries listed for the chosen platform,
 * then initialises JNI, the message handler and the data container in that order.
 */
package com.drabefen.nativeapi.interfaces;

/**
 * 内核库支持库的初始化类，包括库的加载与开启连接配置文件。
 */
public class MeetingCore {

    public enum MeetingCorePlatform {
        App, A2
    }

    public static MeetingCore instance = new MeetingCore();

    public static MeetingCore getInstance() {
        return instance;
    }

    public void init(String soDirPath, String configXml, String dataDirPath, MeetingCorePlatform platform) {

        // Each platform loads its own list in its own order; an unmatched platform loads nothing
        // yet still reaches initJNI.
        if (platform == MeetingCorePlatform.App) {
            System.loadLibrary("avdevice");
            System.loadLibrary("avnet");
            System.loadLibrary("filemanager");
            System.loadLibrary("filemp");
            System.loadLibrary("fmclientcommon");
            System.loadLibrary("framecore");
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("vcodecwrapper");
            System.loadLibrary("vncmp");
            System.loadLibrary("wmultiwhiteboard");
            System.loadLibrary("audio_processing");
        } else if (platform == MeetingCorePlatform.A2) {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("framecore");
            System.loadLibrary("net32");
            System.loadLibrary("avnet");
            System.loadLibrary("h264enc");
            System.loadLibrary("ffdec");
            System.loadLibrary("avdevice");
            System.loadLibrary("vp8codecplus");
            System.loadLibrary("vncmp");
            System.loadLibrary("filemanager");
            System.loadLibrary("filemp");
            System.loadLibrary("wmultiwhiteboard");
            System.loadLibrary("fmclientcommon");
            System.loadLibrary("onlinemanager");
        }

        // Must follow the library loads, since native methods bind only to loaded libraries; a
        // library that cannot be found makes loadLibrary throw UnsatisfiedLinkError before this
        // point.
        initJNI();

        MeetingCoreMessage.initMessageHandler();

        MeetingCoreMessage.getInstance().init();

        // The library directory, config path and data directory fill init's server, user and
        // password parameters, with an empty fourth argument, and the boolean result is ignored.
        ConfDataContainer.getInstance().init(soDirPath, configXml, dataDirPath, "");

    }


    public static native void initJNI();

    public static native void releaseJNIObject(Object instObj);
}
