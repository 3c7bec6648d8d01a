/*
 * Gives each client kind a fixed int code from 1 to 5, stored once by the constructor and read
 * back through getValue.
 */
package com.drabefen.nativeapi.adaptor;

public enum TerminalType {
    DESKTOP_CLIENT(1), //桌面客户端
    HADRDWARE_CLIENT(2), //硬件客户端
    MOBILE_CLIENT(3), //手机客户端
    TELEPHONE_CLIENT(4), //电话客户端
    UNKNOWN_CLIENT(5); //未知客户端

    private int value;

    TerminalType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
