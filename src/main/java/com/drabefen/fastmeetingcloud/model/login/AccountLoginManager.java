/*
 * Routes every account-login request to one BaseLogin instance, choosing FmLogin or PrivateLogin
 * by whether ServerManager reports the current server as the FM server. Before each request the
 * instance is checked and rebuilt if it is missing, finalized or was built for the other server
 * type. Any state held in the instance, such as the callback and the server list, therefore lasts
 * only while the server type stays the same. Cancelling drops the instance, so the next request
 * starts with a new one.
 */
package com.drabefen.fastmeetingcloud.model.login;

import java.util.List;

/**
 * 用户登录管理类
 */
public class AccountLoginManager {
    /**
     * Created eagerly and shared. The constructor is public, so other managers can still be made,
     * each with its own BaseLogin.
     */
    private static AccountLoginManager instance = new AccountLoginManager();
    /**
     * Server type the current baseLogin was built for. Its starting value of true only matters
     * once baseLogin exists, because a null baseLogin is rebuilt anyway.
     */
    private boolean fmServer = true;
    private BaseLogin baseLogin;
    private ServerManager serverManager;

    public static AccountLoginManager getInstance() {
        return instance;
    }

    public AccountLoginManager() {
        serverManager = ServerManager.getInstance();
    }

    /**
     * 账号登陆
     *
     * @param userName          用户名
     * @param password          密码
     * @param onLoginCallback   登录状态回调
     */
    public void login(String userName, String password, OnLoginCallback onLoginCallback) {
        checkLoginOrCreate();
        // The callback is set after checkLoginOrCreate so that it lands on the instance that will
        // actually run the login.
        setLoginCallback(onLoginCallback);
        baseLogin.login(userName, password);
    }

    /**
     * 通过上次的配置登录
     *
     * @param onLoginCallback 登录状态回调
     */
    public void loginByLastCache(OnLoginCallback onLoginCallback) {
        checkLoginOrCreate();
        setLoginCallback(onLoginCallback);
        baseLogin.loginByLastCache();
    }

    /**
     * 缓存用户名和密码
     *
     * @param userName 用户名
     * @param password 密码
     */
    public void saveUserNameAndPassword(String userName, String password) {
        checkLoginOrCreate();
        baseLogin.saveUserNameAndPassword(userName, password);
    }

    /**
     * 获取上次保存的用户名和密码
     *
     * @return 用户名和密码的String[]
     */
    public String[] getLastUserNameAndPassword() {
        checkLoginOrCreate();
        return baseLogin.getLastUserNameAndPassword();
    }

    /**
     * 设置服务器地址和端口
     *
     * @param serverParams 地址和端口列表
     */
    public void setServers(List<ServerParam> serverParams) {
        // The list is stored only in the current instance. If the server type changes before
        // login, checkLoginOrCreate builds a new instance and these servers are not carried over.
        checkLoginOrCreate();
        baseLogin.setServers(serverParams);
    }

    /**
     * 取消登录，并释放当前的登录实例
     *
     * @param loginCanceledCallback 登录取消回调
     */
    public void cancelLogin(OnLoginCanceledCallback loginCanceledCallback) {
        BaseLogin tempLogin = baseLogin;
        OnLoginCanceledCallback tempCallback = loginCanceledCallback;
        if (tempLogin != null) {
            tempLogin.cancelLogin(tempCallback);
            // Cleared after cancelling so that the next call creates a new instance instead of
            // reusing the cancelled one.
            baseLogin = null;
        } else if (tempCallback != null) {
            // With no instance there is nothing to stop, so the callback runs at once on the
            // caller's thread.
            tempCallback.onLoginCanceled();
        }
    }

    private void setLoginCallback(OnLoginCallback loginCallback) {
        baseLogin.setLoginCallback(loginCallback);
    }

    private BaseLogin createLoginByServerType(boolean isFmServer) {
        if (isFmServer) {
            return new FmLogin();
        }
        return new PrivateLogin();
    }

    private void checkLoginOrCreate() {
        boolean isCurFmServer = serverManager.isCurFMServer();
        // Example: a PrivateLogin was built earlier and the server was then switched to FM. That
        // gives fmServer false and isCurFmServer true, so an FmLogin replaces it.
        if (baseLogin == null || baseLogin.isFinalize() || fmServer != isCurFmServer) {
            fmServer = isCurFmServer;
            baseLogin = createLoginByServerType(fmServer);
        }
    }

    /**
     * 登陆状态变化回调
     */
    public interface OnLoginCallback {
        /**
         * 登陆成功回调
         */
        void onLoginSuccess();

        /**
         * 登陆失败回调
         *
         * @param error 错误码
         */
        void onLoginFailed(int error);
    }

    /**
     * 取消登录回调
     */
    public interface OnLoginCanceledCallback {
        /**
         * 取消登录成功返回
         */
        void onLoginCanceled();
    }

}
