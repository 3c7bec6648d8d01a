/*
 * Exposes the native configuration store through one eagerly created instance whose constructor is
 * private. Paired read and write methods move network, video, audio, system, login, OEM and client
 * settings across the native boundary, and video settings are addressed by a byte index.
 * saveConfig is a separate native call from the write methods.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.OemInfo;
import com.drabefen.nativeapi.adaptor.SysParam;
import com.drabefen.nativeapi.adaptor.VideoParam;

public class ConfConfig {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static ConfConfig instance = new ConfConfig();

    public static ConfConfig getInstance() {
        return instance;
    }

    private ConfConfig() {

    }

    public native void saveConfig();

    public native NetworkParam readNetworkParam();

    public native void writeNetworkParam(NetworkParam param);

    public native void writeVideoParam(VideoParam param, byte index);

    public native VideoParam readVideoParam(byte index);

    public native AudioParam readAudioParam();

    public native void writeAudioParam(AudioParam param);

    public native void writeSysParam(SysParam sysParam);

    public native SysParam readSysParam();

    public native LoginParam readLoginParam();

    public native void writeLoginParam(LoginParam param);

    public native boolean isEqualOEMInfo(OemInfo oemInfo);

    public native OemInfo readOEMInfoParam();

    public native void writeOEMInfoParam(OemInfo oemInfo);

    public native void setDeviceID(String deviceId);

    public native void writeClientConfig(ClientConfig config);

    public native ClientConfig readClientConfig();

}
