/*
 * Groups capture and encoding settings for a video stream as public fields with defaults, plus two
 * sets of int codes: VIDEO_DISPLAY_ values 1 to 3 and TIF_CSP_ image formats 1 to 9.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * 视频参数配置
 */
public class VideoParam {
    public static final int VIDEO_DISPLAY_TILED         = 1; //平铺
    public static final int VIDEO_DISPLAY_RATIOTILED    = 2; //固定比例
    public static final int VIDEO_DISPLAY_RATIO         = 3; //自适应比例

    //图像格式
    public static final int TIF_CSP_I420    = 1;
    public static final int TIF_CSP_YV12    = 2;
    public static final int TIF_CSP_YUYV    = 3;
    public static final int TIF_CSP_UYVY    = 4;
    public static final int TIF_CSP_RGB555  = 5;
    public static final int TIF_CSP_RGB565  = 6;
    public static final int TIF_CSP_RGB24   = 7;
    public static final int TIF_CSP_RGB32   = 8;
    public static final int TIF_CSP_NV21    = 9;   //仅适用于android

    /**
     * Fields without an initializer start at Java defaults: rotationAngle, videoStandand and
     * videoCsp are 0, which matches none of the TIF_CSP_ codes, and those boolean flags start
     * false.
     */
    public int capDevIndex = 0; //视频采集设备
    public int videoInput = 0; //视频输入
    public int width = 320; //视频宽度
    public int heigth = 240; //视频高度
    public int encoderID = 3; //编码格式
    public int encoderMode = 2; //编码模式
    public int frameRate = 15; //帧率
    public int keyFrameInterval = 30; //关键帧间距
    public int bitrate = 128000; //比特率
    public int vbrQuality = 75; //VBR视频质量因子
    public int rotationAngle; //旋转角度
    public int videoStandand; //视频制式 NTSC PAL
    public int videoCsp; //视频传递的图像格式
    public boolean vslip; //上下镜像
    public boolean denoise; //是否开启去噪
    public boolean autoAdjust = false; //自动调节视频参数
    public boolean showUserName; //设置在视频上是否显示用户名
    public boolean showSysTime; //设置视频上是否显示系统时间
}
