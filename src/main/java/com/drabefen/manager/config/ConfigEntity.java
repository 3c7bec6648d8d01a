package com.drabefen.manager.config;

/**
 * Settings kept on the device: the server choice (default server, or serverIp) and the video
 * settings (videoSize as "W*H").
 */
public class ConfigEntity {
    public boolean isSaveDefaultServer = true;
    public String serverIp = "";

    /**
     * false until saveConfig has run once.
     */
    public boolean isConfigValid;
    public int videoFrameRate;
    public int videoBitrate;
    public String videoSize = "0*0";
    public int codec;
    public boolean denoise;
    public boolean showSysTime;
    public boolean upsideDown;
    public int encoderMode;
}
