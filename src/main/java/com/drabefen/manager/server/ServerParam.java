/*
 * Holds one server address and port as strings and defines when two entries are equal, which
 * ServerHelper's list relies on to find and remove entries.
 */
package com.drabefen.manager.server;

/**
 * 存储Server地址和端口的实体类
 */
public class ServerParam {
    public final String mServerAddress;
    public final String mServerPort;

    public ServerParam(String address, String port) {
        mServerAddress = address;
        mServerPort = port;
    }

    @Override
    public boolean equals(Object obj) {
        // The address is compared ignoring case and the port exactly, e.g. "Host.com","1089"
        // equals "host.com","1089" but not "host.com","01089".
        if (obj instanceof ServerParam) {
            ServerParam other = (ServerParam) obj;
            return this.mServerAddress.equalsIgnoreCase(other.mServerAddress)
                    && this.mServerPort.equals(other.mServerPort);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mServerAddress.hashCode() + mServerPort.hashCode();
    }

    @Override
    public String toString() {
        return "ServerParam{" +
                "mServerAddress='" + mServerAddress + '\'' +
                ", mServerPort='" + mServerPort + '\'' +
                '}';
    }
}
