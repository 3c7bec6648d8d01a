/*
 * Immutable server address and port pair used as a value object: equality compares the address
 * without regard to case and the port exactly, and the hash adds the two strings' hash codes.
 */
package com.drabefen.fastmeetingcloud.model.login;

/**
 * 服务器参数
 */
public class ServerParam {
    /**
     * 服务器地址
     */
    public final String serverAddress;
    /**
     * 服务器端口
     */
    public final String serverPort;

    public ServerParam(String serverAddress, String serverPort) {
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
    }

    @Override
    public boolean equals(Object o) {
        boolean bEquals = false;
        if (o instanceof ServerParam) {
            ServerParam otherServer = (ServerParam) o;
            // For example, "ABC" and "abc" with port "443" on both sides are equal, while ports
            // "443" and "0443" are not.
            bEquals = serverAddress.equalsIgnoreCase(otherServer.serverAddress)
                    && serverPort.equals(otherServer.serverPort);
        }
        return bEquals;
    }

    @Override
    public int hashCode() {
        return serverAddress.hashCode() + serverPort.hashCode();
    }

    @Override
    public String toString() {
        return "ServerParam{" +
                "serverAddress='" + serverAddress + '\'' +
                ", serverPort='" + serverPort + '\'' +
                '}';
    }
}
