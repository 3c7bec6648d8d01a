/*
 * Mutable holder for one segment: begin and end times as strings and a size as a long, each read
 * and written through its own getter and setter. Times are stored as given, unparsed, and size
 * stays 0 until set.
 */
package com.garrenex.zhxl.videoplay.entity;

public class RecordSegment {
    private String mBeginTime;
    private String mEndTime;
    private long mSize;

    public String getBeginTime() {
        return mBeginTime;
    }

    public void setBeginTime(String beginTime) {
        this.mBeginTime = beginTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }
}
