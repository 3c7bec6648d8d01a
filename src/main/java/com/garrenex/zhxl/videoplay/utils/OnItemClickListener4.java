/*
 * Click callback that passes no data to its receiver.
 */
package com.garrenex.zhxl.videoplay.utils;

public interface OnItemClickListener4 {
    public void click();
}
