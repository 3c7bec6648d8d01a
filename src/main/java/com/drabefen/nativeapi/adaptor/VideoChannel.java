/*
 * Holds one video channel's state as public mutable fields; the OPS_ constants are codes 1 to 3
 * for operation, whose default 0 matches none of them.
 */
package com.drabefen.nativeapi.adaptor;

public class VideoChannel {
    public static final int OPS_ADD_DEVICE = 1;
    public static final int OPS_MOD_DEVICE = 2;
    public static final int OPS_RM_DEVICE  = 3;

    public int capDevIndex = 0; //视频设备索引
    public byte id = 0; //视频通道ID
    public byte state = 0; //视频通道状态
    public byte hasVideo = 0; //存储当前通道下是否包含视频
    public byte recvVideo = 0;
    public int operation = 0; //视频设备的操作，增删改
    public String name = null;
}
