/*
 * Carries one video polling update as public fields, with POLLING_OPEN and POLLING_CLOSE as the
 * two codes for operate.
 */
package com.drabefen.nativeapi.adaptor;

public class VideoPollingState {
    public static final int POLLING_OPEN = 1; //开始视频轮询
    public static final int POLLING_CLOSE = 2; //停止视频轮询

    public byte id; //轮询通道ID
    public int operate; //视频轮询操作
    public byte screen; //视频轮询的窗格序号
    public byte position; //轮询视频的窗格位置
    public long interval; //轮巡间隔
    public long currentUser; //当前轮询用户（如果和nextUser相同，表示只有一个视频用户）
    public long nextUser; //下一个轮询用户

    /**
     * Prints every field in declaration order; byte fields print as signed decimals, so a screen
     * value of 0xFF shows as -1.
     */
    @Override
    public String toString() {
        return "VideoPollingState{" +
                "id=" + id +
                ", operate=" + operate +
                ", screen=" + screen +
                ", position=" + position +
                ", interval=" + interval +
                ", currentUser=" + currentUser +
                ", nextUser=" + nextUser +
                '}';
    }
}
