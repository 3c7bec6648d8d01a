/*
 * Chooses the login server by writing its address and port into the shared LoginParam and
 * NetworkParam held by ConfDataContainer, and answers whether the current server counts as the FM
 * server. An explicit server can be set only for now with setCurServer, or also added to
 * ServerHelper's recent list with saveServerToGlobalAndLocal. setCurDefaultFmServer clears the
 * explicit-address flags instead. AccountLoginManager and PrivateLogin call isCurFMServer and
 * setCurServer to pick their login flow and to fail over between servers.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.log.Logger;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.List;

/**
 * 服务器管理类
 */
public class ServerManager {
    public static final String DEFAULT_PORT = "1089";
    /**
     * Created eagerly. The private constructor leaves getInstance as the only way to reach it.
     */
    private static ServerManager instance = new ServerManager();
    private boolean privateLinkAccountServer = false;

    private ServerManager() {

    }

    public static ServerManager getInstance() {
        return instance;
    }


    /**
     * 将服务器地址和端口存储到全局和本地
     *
     * @param serverAddress 服务器位置
     * @param serverPort    服务器端口
     */
    public void saveServerToGlobalAndLocal(String serverAddress, String serverPort) {
        setServer(serverAddress, serverPort, true);
    }

    /**
     * 将服务器地址和端口存入到全局但不存入到本地
     *
     * @param serverAddress 服务器地址
     * @param serverPort    服务器端口
     */
    public void setCurServer(String serverAddress, String serverPort) {
        setServer(serverAddress, serverPort, false);
    }

    private void setServer(String serverAddress, String serverPort, boolean isSave) {
        // An empty address or port is ignored and leaves the current server unchanged.
        if (TextUtils.isEmpty(serverAddress) || TextUtils.isEmpty(serverPort)) {
            return;
        }
        int port;
        try {
            port = Integer.parseInt(serverPort);
        } catch (NumberFormatException e) {
            // Example: the port "abc" falls back to 1089, the same value as DEFAULT_PORT.
            port = 1089;
        }

        saveServerToGlobalLoginParam(serverAddress, port);
        if (isSave) {
            // The parsed port is stored back as text, so "08080" is saved as "8080".
            ServerHelper.saveAddressAndPortToLocal(serverAddress, String.valueOf(port));
        }
    }


    /**
     * 重置服务器，按照本地保存的配置
     */
    public void resetServerByLastConfig() {
        // The newest saved server is used only when the user-set flag is on; a saved list alone is
        // not enough.
        if (ServerHelper.getUserServerSetting() && ServerHelper.getSavedServers().size() != 0) {
            ServerParam serverParam = ServerHelper.getSavedServers().get(0);
            setCurServer(serverParam.serverAddress, serverParam.serverPort);
        } else {
            setCurDefaultFmServer();
        }
    }

    /**
     * 设置private link是否为云平台
     * @param isPrivateLinkCloudAccount private link的账号是否为云平台账号
     */
    void setPrivateLinkAccountServer(boolean isPrivateLinkCloudAccount) {
        this.privateLinkAccountServer = isPrivateLinkCloudAccount;
    }

    /**
     * 设置服务器为最近的服务器
     */
    void setServerToLatest() {
        // While on the FM server this stays on the default; otherwise it moves to the newest saved
        // server.
        if (isCurFMServer() || ServerHelper.getSavedServers().isEmpty()) {
            setCurDefaultFmServer();
        } else {
            // An empty saved list falls back to the default FM server above, as in
            // resetServerByLastConfig.
            ServerParam serverParam = ServerHelper.getSavedServers().get(0);
            setCurServer(serverParam.serverAddress, serverParam.serverPort);
        }
    }

    private void saveServerToGlobalLoginParam(String lastServerAddr, int serverPort) {
        // The port must lie in 0..65535. Outside that range, or with an empty address, the cache
        // is left untouched.
        if (TextUtils.isEmpty(lastServerAddr) || serverPort < 0 || serverPort > 65535) {
            Logger.warn("ServerManager", "The parameter is invalid");
            return;
        }
        // 设置全局登录地址
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Setting this flag makes isCurFMServer check the address instead of returning true.
        loginParam.setServerAddr = true;
        loginParam.loginAddrLink = "";
        loginParam.lastServerAddr = lastServerAddr;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        // 设置全局登录端口
        NetworkParam networkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        networkParam.setServerPort = true;
        networkParam.serverPort = serverPort;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);

        // Both cached params are updated before this single save call.
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * 重置为fm默认服务器
     */
    public void setCurDefaultFmServer() {

        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // With the flag off, isCurFMServer returns true whatever address is cached. The cached
        // port value is left as it is; only its flag is cleared.
        loginParam.setServerAddr = false;
        loginParam.loginAddrLink = "";
        loginParam.lastServerAddr = "";
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        NetworkParam networkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        networkParam.setServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);

        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * 当前服务器是否是fmServer
     * @return 是否是九门会议默认服务器
     */
    public boolean isCurFMServer() {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();

        // No explicit address means the default server, which counts as FM.
        if (!loginParam.setServerAddr) {
            return true;
        }

        // An explicit address counts as FM only if it appears in the public cloud set; any other
        // address is treated as a private server.
        return ServerConfig.getPublicCloudSet(HstApplication.getContext()).contains(loginParam.lastServerAddr);
    }

    /**
     * 用户是否设置过服务器
     * @return 用户是否设置过服务器
     */
    public boolean isUserServerSetting() {
        return ServerHelper.getUserServerSetting();
    }

    /**
     * 设置用户是否自定义过服务器
     * @param isUserSetting 用户是否自定义过服务器
     */
    public void setIsUserSetServer(boolean isUserSetting) {
        ServerHelper.setUserServerSetting(isUserSetting);
    }

    /**
     * 获取保存的服务器列表
     *
     * @return 保存的服务器列表
     */
    public List<ServerParam> getSavedServers() {
        return ServerHelper.getSavedServers();
    }

    /**
     * 删除保存的服务器
     *
     * @param serverParam 要删除的服务器
     */
    public void deleteSavedServer(ServerParam serverParam) {
        ServerHelper.deleteServer(serverParam);
    }
}
