/*
 * Single access point to native storage of terminal connection and device info. getInstance
 * returns the one object created when the class loads, and the native init, getters and setters
 * read and write that data.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.TerminalConnectInfo;
import com.drabefen.nativeapi.adaptor.TerminalDeviceInfo;

public class TerminalOnlineDataContainer {

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static TerminalOnlineDataContainer instance = new TerminalOnlineDataContainer();

    private TerminalOnlineDataContainer() {
    }

    public static TerminalOnlineDataContainer getInstance() {
        return instance;
    }

    /**
     * 获取终端连接信息
     *
     * @return
     */
    public native TerminalConnectInfo getTerminalConnectInfo();

    /**
     * 获取终端设备信息
     *
     * @return
     */
    public native TerminalDeviceInfo getTerminalDeviceInfo();

    /**
     * 初始化
     *
     * @param terminalConnectInfo
     * @return
     */
    public native boolean init(TerminalConnectInfo terminalConnectInfo);

    /**
     * 设置终端连接信息
     *
     * @param terminalConnectInfo
     */
    public native void setTerminalConnectInfo(TerminalConnectInfo terminalConnectInfo);

    /**
     * 设置终端设备信息
     *
     * @param terminalDeviceInfo
     */
    public native void setTerminalDeviceInfo(TerminalDeviceInfo terminalDeviceInfo);
}
