/*
 * Applies the server the app logs in to by writing address and port into the cached login settings
 * in ConfDataContainer and then saving them. A custom server sets the address and port flags and
 * may also be stored in ServerHelper's recent list. The default server clears both flags. The
 * reset methods choose between the most recent stored server and the default, based on the
 * user-setting flag and the current login settings.
 */
package com.drabefen.manager.server;

import android.text.TextUtils;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.List;

public class ServerManager {

    /**
     * 全局 server bean
     */
    private static ServerManager instance = new ServerManager();
    /**
     * 是否私有化账号服务器
     */
    private boolean privateLinkAccountServer = false;

    /**
     * 系统默认端口
     */
    public static final String DEFAULT_PORT = "1089";

    private ServerManager() {
    }

    public static ServerManager getInstance() {
        return instance;
    }

    public void saveServerToGlobalAndLocal(String address, String port) {
        setServer(address, port, true);
    }

    public void setCurServer(String address, String port) {
        setServer(address, port, false);
    }

    /**
     * An empty address or port leaves everything unchanged. A port that is not a number falls back
     * to DEFAULT_PORT, and the parsed value is what gets stored, e.g. "08080" is saved as "8080"
     * and "abc" as "1089".
     */
    private void setServer(String address, String port, boolean isSaveToLocal) {
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(port)) {
            int serverPort;
            try {
                serverPort = Integer.parseInt(port);
            } catch (NumberFormatException e) {
                serverPort = Integer.parseInt(ServerManager.DEFAULT_PORT);
            }
            saveServerToGlobalLoginParam(address, serverPort);
            if (isSaveToLocal) {
                ServerHelper.saveAddressAndPortToLocal(address, String.valueOf(serverPort));
            }
        }
    }

    /**
     * 按上次配置重置服务器
     */
    public void resetServerByLastConfig() {
        // A stored server is used only when the user-set flag is on and the saved list is not
        // empty. The most recent one is applied without being saved again, so the list order stays
        // the same.
        if (ServerHelper.getUserServerSetting()
                && ServerHelper.getSavedServers().size() != 0) {
            //上次手动设置的地址记录存在
            ServerParam serverParam = ServerHelper.getSavedServers().get(0);
            setCurServer(serverParam.mServerAddress, serverParam.mServerPort);
        } else {
            setCurDefaultFmServer();
        }
    }

    void setPrivateLinkAccountServer(boolean privateServer) {
        privateLinkAccountServer = privateServer;
    }

    /**
     * 恢复到最后使用的服务器地址
     */
    void setServerToLatest() {
        // Uses the default when the current settings already point to the default or a public
        // cloud server, or when nothing is saved; otherwise it uses the most recent saved server.
        if (isCurFMServer() || ServerHelper.getSavedServers().isEmpty()) {
            //当前服务器为默认地址
            setCurDefaultFmServer();
        } else {
            //当前服务器为第一条保存地址
            ServerParam serverParam = ServerHelper.getSavedServers().get(0);
            setCurServer(serverParam.mServerAddress, serverParam.mServerPort);
        }
    }

    private void saveServerToGlobalLoginParam(String serverAddress, int port) {
        if (TextUtils.isEmpty(serverAddress) || port < 0 || port > 0xFFFF) {
            new Exception("参数不合法");
        }
        // 是否使用其它服务器
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Login and network settings are both written back to the cache before the one save at the
        // end, so address and port are stored together. setServerAddr and lastServerAddr are what
        // isCurFMServer reads.
        loginParam.setServerAddr = true;
        loginParam.loginAddrLink = "";
        loginParam.lastServerAddr = serverAddress;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        // 设置服务端口
        NetworkParam networkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        networkParam.setServerPort = true;
        networkParam.serverPort = port;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);
        //有改变之后，同时将其进行保存
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * 设置为默认服务器
     */
    public void setCurDefaultFmServer() {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.setServerAddr = false;
        loginParam.loginAddrLink = "";
        loginParam.lastServerAddr = "";
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        NetworkParam networkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        // The stored port number is left in place; only its flag is cleared, as with the address
        // flag above.
        networkParam.setServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);
        //有改变之后，同时将其进行保存
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * 判断当前是否为默认服务器或公有云服务器
     */
    public boolean isCurFMServer() {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        if (!loginParam.setServerAddr) {
            //未设置服务器地址，使用默认服务器
            return true;
        }

        // A custom address still counts as default when it is in the public cloud set, so
        // setServerToLatest then switches to the built-in default instead of a saved server.
        if (ServerConfig.getPublicCloudSet(BaseApplication.getContext()).contains(loginParam.lastServerAddr)) {
            //为公有云服务器
            return true;
        }
        return false;
    }

    /**
     * 是否为旧版私有化服务器设置，存储在server_private_setting
     */
    public boolean isOldPrivateServer() {
        return ServerHelper.getOldPrivateServer();
    }

    public boolean isUserServerSetting() {
        return ServerHelper.getUserServerSetting();
    }

    public void setIsUserSetServer(boolean setServer) {
        ServerHelper.setUserServerSetting(setServer);
    }

    public List<ServerParam> getSavedServers() {
        return ServerHelper.getSavedServers();
    }

    /**
     * Changes only the saved list, not the server currently applied.
     */
    public void deleteSavedServer(ServerParam serverParam) {
        ServerHelper.deleteServer(serverParam);
    }
}
