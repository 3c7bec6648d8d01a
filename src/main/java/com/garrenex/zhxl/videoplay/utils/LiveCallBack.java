/*
 * Callback that receives a LiveControl state constant and the player's error code.
 */
package com.garrenex.zhxl.videoplay.utils;

public interface LiveCallBack {
    void onMessageCallback(int status, int errorCode);
}
