/*
 * Keeps recently used server addresses and ports in memory and in shared preferences, along with
 * two boolean settings. The list is loaded once, when the class is first used. Each save moves
 * that server to the front and trims the list, and every change rewrites the whole stored string.
 */
package com.drabefen.manager.server;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.ShareUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Server Helper
 * 提供服务器地址数据本地保存
 */
class ServerHelper {
    private static final String TAG = "ServerHelper";

    /**
     * The list is ordered most recent first, and adding a fourth distinct server pushes out the
     * oldest.
     */
    private static final int MAX_SAVE_SERVER = 3;
    private static LinkedList<ServerParam> serverList;

    private static String XML_SERVER_ADDRESS_AND_PORT ="server_address_and_port";
    private static String XML_SERVER_PRIVATE_SETTING = "server_private_setting";
    private static String XML_USER_SERVER_SETTING = "server_auto_server_setting";

    static {
        // Loaded in the static initializer, so the list exists before any method runs.
        serverList = getLocalServer();
    }

    private ServerHelper() {
        throw new RuntimeException("do not allow to create ServerHelper instance");
    }

    /**
     * Server信息本地化方法
     */
    static void saveAddressAndPortToLocal(String address, String port) {
        saveServerToList(address, port);
        saveServerToLocal();
    }

    static void setUserServerSetting(boolean isUserSet) {
        ShareUtil.setShare(BaseApplication.getContext(), XML_USER_SERVER_SETTING, isUserSet);
    }

    static boolean getUserServerSetting() {
        return ShareUtil.getBoolean(BaseApplication.getContext(), XML_USER_SERVER_SETTING, false);
    }

    static List<ServerParam> getSavedServers() {
        // Returns a copy, so editing the result does not change the stored list.
        return new ArrayList<ServerParam>(serverList);
    }

    private static void saveServerToLocal() {
        // The stored form is "address,port;" for each entry, most recent first, e.g.
        // "a.com,443;b.com,1089;".
        StringBuilder builder = new StringBuilder(256);
        for (ServerParam serverParam : serverList) {
            builder.append(serverParam.mServerAddress);
            builder.append(",");
            builder.append(serverParam.mServerPort);
            builder.append(";");
        }
        ShareUtil.setShare(BaseApplication.getContext(), XML_SERVER_ADDRESS_AND_PORT, builder.toString());
    }

    private static LinkedList<ServerParam> getLocalServer() {
        String serversStr = ShareUtil.getString(BaseApplication.getContext(), XML_SERVER_ADDRESS_AND_PORT, "");
        Logger.info(TAG, serversStr);
        // An empty stored string gives one empty piece with no comma, which is skipped, so the
        // list starts empty. Pieces with fewer than two fields are also skipped.
        String[] servers = serversStr.split(";");
        LinkedList<ServerParam> tmp = new LinkedList<ServerParam>();
        for (String server : servers) {
            String[] infos = server.split(",");
            if (infos.length >= 2) {
                tmp.add(new ServerParam(infos[0], infos[1]));
            }
        }
        return tmp;
    }

    private static void saveServerToList(String address, String port) {
        ServerParam latestServer = new ServerParam(address, port);
        // Removing an equal entry first moves a re-saved server to the front instead of listing it
        // twice. Example: from [A,B,C], saving B gives [B,A,C], while saving D gives [D,A,B,C] and
        // then C is dropped.
        serverList.remove(latestServer);
        serverList.offerFirst(latestServer);
        if (serverList.size() > MAX_SAVE_SERVER) {
            serverList.pollLast();
        }
    }

    static void deleteServer(ServerParam server) {
        // Removes the server from memory and rewrites the saved list.
        serverList.remove(server);
        saveServerToLocal();
    }

    public static boolean getOldPrivateServer() {
        return ShareUtil.getBoolean(BaseApplication.getContext(), XML_SERVER_PRIVATE_SETTING, false);
    }
}
