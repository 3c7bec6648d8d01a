/*
 * Keeps up to three recently used servers, newest first, in a static in-memory list. The list is
 * loaded from shared preferences when the class is first used, and the whole list is written back
 * after each change as one string of address,port; pairs. It also stores a single flag saying
 * whether the user has set a server. Readers get copies of the list, never the list itself.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.util.Log;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.util.ShareUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class ServerHelper {
    private static final String TAG = "ServerHelper";
    /**
     * 本地保存的服务器地址的最大数量
     */
    private static final int MAX_SAVE_SERVER = 3;
    /**
     * XML_SERVER_ADDRESS_AND_PORT，用于本地保存服务器的地址和端口信息
     * XML_USER_SERVER_SETTING，用于保存用户是否设置过服务器
     */
    private static String XML_SERVER_ADDRESS_AND_PORT = "server_address_and_port";
    private static String XML_USER_SERVER_SETTING = "server_auto_server_setting";
    /**
     * 保存的服务器地址和端口号列表，按时间排列（最新在前）
     */
    private static LinkedList<ServerParam> serverParams = getLocalServer();

    private ServerHelper() {
        // Throws so that the class cannot be instantiated, even through reflection.
        throw new RuntimeException("do not allow to create ServerHelper instance");
    }

    /**
     * 保存服务器地址
     *
     * @param serverAddress 服务器地址
     * @param serverPort    服务器端口
     */
    static void saveAddressAndPortToLocal(String serverAddress, String serverPort) {
        saveServerToList(serverAddress, serverPort);
        saveServerToLocal();
    }

    /**
     * 设置用户设置状态，此值为true表示已设置用于判断登录时，使用用户输入的服务器来登录，否则走自动服务器
     *
     * @param isUserServerSetting 表示用户有无设置过服务器，设置过为true
     */
    static void setUserServerSetting(boolean isUserServerSetting) {
        ShareUtil.setShare(HstApplication.getContext(), XML_USER_SERVER_SETTING, isUserServerSetting);
    }

    /**
     * 获取用户设置状态
     *
     * @return 用户是否设置过服务器，true表示设置过自定义服务器
     */
    static boolean getUserServerSetting() {
        return ShareUtil.getBoolean(HstApplication.getContext(), XML_USER_SERVER_SETTING, false);
    }

    private static void saveServerToLocal() {
        // Example: the list [A:1089, B:8080] is written as A,1089;B,8080; with a trailing
        // separator.
        StringBuilder serverAndPort = new StringBuilder(256);
        for (ServerParam serverParam : serverParams) {
            serverAndPort.append(serverParam.serverAddress);
            serverAndPort.append(",");
            serverAndPort.append(serverParam.serverPort);
            serverAndPort.append(";");
        }
        ShareUtil.setShare(HstApplication.getContext(),
                XML_SERVER_ADDRESS_AND_PORT, serverAndPort.toString());
    }

    /**
     * 返回本地保存的服务器，按时间排列（最新在前）
     *
     * @return 服务器地址和端口列表
     */
    private static LinkedList<ServerParam> getLocalServer() {
        String totalAddressAndPort = ShareUtil.getString(HstApplication.getContext(),
                XML_SERVER_ADDRESS_AND_PORT, "");
        Log.i(TAG, totalAddressAndPort);
        // Splitting the empty default gives one empty entry, which the length check skips, so no
        // saved data yields an empty list.
        String[] serverAndPorts = totalAddressAndPort.split(";");
        List<ServerParam> tempList = new LinkedList<>();
        for (String serverAndPort : serverAndPorts) {
            String[] serverAddressAndPort = serverAndPort.split(",");
            // Entries without a comma are dropped, and only the first two parts of each entry are
            // used.
            if (serverAddressAndPort.length >= 2) {
                ServerParam serverParam = new ServerParam(
                        serverAddressAndPort[0], serverAddressAndPort[1]);
                tempList.add(serverParam);
            }
        }

        return new LinkedList<ServerParam>(tempList);
    }

    /**
     * 将服务器地址和端口保存到列中，按照时间保存，新进的在前
     * 如果保存的服务器地址数量大于最大数量，则老地址将被移除
     *
     * @param serverAddress 服务器地址
     * @param serverPort    服务器端口号
     */
    private static void saveServerToList(String serverAddress, String serverPort) {
        // Removal relies on ServerParam equality, so an address and port already stored move to
        // the front instead of appearing twice. Example: saving B into [A,B,C] gives [B,A,C];
        // saving D then gives [D,B,A,C], and C is dropped.
        ServerParam newServerParam = new ServerParam(serverAddress, serverPort);
        // 先移除保存的旧数据
        serverParams.remove(newServerParam);
        // 将新服务器放到第一位
        serverParams.offerFirst(newServerParam);
        // 如果超过最大数量，去掉最后一个元素
        if (serverParams.size() > MAX_SAVE_SERVER) {
            serverParams.pollLast();
        }
    }

    /**
     * 获取保存的服务器列表
     *
     * @return 服务器地址和端口列表
     */
    static List<ServerParam> getSavedServers() {
        // Returns a new ArrayList, so callers cannot change the stored list through it.
        return new ArrayList<>(serverParams);
    }

    /**
     * 移除某个服务器地址
     *
     * @param serverParam 要移除的服务器
     */
    static void deleteServer(ServerParam serverParam) {
        // Removes the server from memory and rewrites the saved list.
        serverParams.remove(serverParam);
        saveServerToLocal();
    }
}
