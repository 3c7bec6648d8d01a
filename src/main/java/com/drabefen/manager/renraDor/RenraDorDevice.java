package com.drabefen.manager.renraDor;

/**
 * A smart pen in the scan list: name, Bluetooth address and connection state (BluetoothGatt
 * STATE_DISCONNECTED, or RenraDorModel.STATE_CONNECTED for the connected pen).
 */
public class RenraDorDevice {

    private final String name;
    private final String address;
    /**
     * Only the state changes after construction; name and address are fixed, so the address
     * identifies a pen in the list.
     */
    private int connectState;

    public RenraDorDevice(String name, String address, int connectState) {
        this.name = name;
        this.address = address;
        this.connectState = connectState;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }
}
