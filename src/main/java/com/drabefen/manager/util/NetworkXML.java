/*
 * Lazily loads and caches nine server and authentication settings, each read from
 * ServerConfig.getAddress under a fixed key. Each getter tests its static field with
 * TextUtils.isEmpty. A null or empty result is fetched again on the next call, while a non-empty
 * value is kept for the life of the process. The Context argument is used only when a fetch
 * happens. Once a value is cached, later calls return it whatever context they pass.
 */
package com.drabefen.manager.util;

import android.content.Context;
import android.text.TextUtils;

import com.drabefen.manager.config.ServerConfig;

public class NetworkXML {

    /**
     * 试用房间号
     */
    private static String tryoutRoomId;

    /**
     * 公有key
     */
    private static String outhID;

    /**
     * 公有value
     */
    private static String outhValue;


    /**
     * 私有key
     */
    private static String outhPrivateID;

    /**
     * 私有value
     */
    private static String outhPrivateValue;

    /**
     * 配置接口地址
     */
    private static String configCenterUrl;

    /**
     * 服务器获取地址
     */
    private static String serverOuth;

    /**
     * 查询账号地址
     */
    private static String findAccountUrl;

    /**
     * 服务器接口地址
     */
    private static String serverInterface;

    /**
     * Each key string is passed unchanged to ServerConfig.getAddress, so changing a key changes
     * which setting is read. Keys must be kept exactly as written, odd spellings included.
     */
    public static String getServerOuth(Context context) {
        if (TextUtils.isEmpty(serverOuth)) {
            serverOuth = ServerConfig.getAddress(context, "serverouth");

        }
        return serverOuth;
    }

    public static String getServerInterface(Context context) {
        if (TextUtils.isEmpty(serverInterface)) {
            serverInterface = ServerConfig.getAddress(context, "serverinterface");
        }
        return serverInterface;
    }

    public static String getOuthID(Context context) {
        if (TextUtils.isEmpty(outhID)) {
            outhID = ServerConfig.getAddress(context, "outhid");
        }
        return outhID;
    }

    public static String getPrivateOauthID(Context context) {
        if (TextUtils.isEmpty(outhPrivateID)) {
            outhPrivateID = ServerConfig.getAddress(context, "private_outhid");
        }
        return outhPrivateID;
    }

    public static String getOuthValue(Context context) {
        if (TextUtils.isEmpty(outhValue)) {
            outhValue = ServerConfig.getAddress(context, "outhvalue");
        }
        return outhValue;
    }

    public static String getPrivateOuthValue(Context context) {
        if (TextUtils.isEmpty(outhPrivateValue)) {
            outhPrivateValue = ServerConfig.getAddress(context, "private_outhvalue");
        }
        return outhPrivateValue;
    }

    public static String getTryoutRoomId(Context context) {
        if (TextUtils.isEmpty(tryoutRoomId)) {
            tryoutRoomId = ServerConfig.getAddress(context, "tryoutRoomId");
        }
        return tryoutRoomId;
    }

    public static String getFindAccountUrl(Context context) {
        if (TextUtils.isEmpty(findAccountUrl)) {
            findAccountUrl = ServerConfig.getAddress(context, "findAccoutUrl");
        }
        return findAccountUrl;
    }

    public static String getConfigCenterUrl(Context context) {
        if (TextUtils.isEmpty(configCenterUrl)) {
            configCenterUrl = ServerConfig.getAddress(context, "configCenterUrl");
        }
        return configCenterUrl;
    }

}
