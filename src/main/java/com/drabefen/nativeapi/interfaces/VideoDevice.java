/*
 * Shared entry point to native video capture. It enables or clears devices, counts capture
 * devices, starts and stops encoded recording, and takes compressed samples with their timestamps.
 */
package com.drabefen.nativeapi.interfaces;

public class VideoDevice {
    /**
     * Created when the class loads and returned by getInstance.
     */
    public static VideoDevice instance = new VideoDevice();

    public static VideoDevice getInstance() {
        return instance;
    }

    /**
     * 清除视频设备
     */
    public native void clearVideoDevice();

    /**
     * 开启或关闭视频设备
     *
     * @param enable
     */
    public native void enableVideoDevices(boolean enable);

    /**
     * 获取采集设备数
     *
     * @return
     */
    public native int getCapDevicesCount();

    /**
     * 开始录制视频
     */
    public native void startRecordCapEnc();

    /**
     * 结束录制视频
     */
    public native void stopRecordCapEnc();

    /**
     * 传入采集后。视频压缩数据
     */
    public native void writeVideoSample(double dTimestamp, byte[] pBytes, int nLen);
}
