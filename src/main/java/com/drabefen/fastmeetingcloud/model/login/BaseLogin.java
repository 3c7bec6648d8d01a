/*
 * Base for the two login flows. It holds the success/failure callback, the cancel callback and a
 * server list that subclasses try in order, and it gives default no-op storage for the user name
 * and password. AccountLoginManager calls these methods and uses isFinalize to decide when to
 * replace the instance.
 */
package com.drabefen.fastmeetingcloud.model.login;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseLogin {
    protected volatile AccountLoginManager.OnLoginCallback loginCallback;
    protected volatile AccountLoginManager.OnLoginCanceledCallback loginCanceledCallback;
    /**
     * Copy-on-write list, so it can be read while setServers replaces its contents from another
     * thread.
     */
    protected List<ServerParam> serverParams;

    public BaseLogin() {
        serverParams = new CopyOnWriteArrayList<>();
    }

    /**
     * 登陆
     *
     * @param userName 用户名
     * @param password 密码
     */
    protected abstract void login(String userName, String password);

    /**
     * 通过上次的配置登陆
     */
    protected abstract void loginByLastCache();

    /**
     * 缓存用户名与密码
     *
     * @param userName 用户名
     * @param password 密码
     */
    protected void saveUserNameAndPassword(String userName, String password) {
    }

    /**
     * 获取上次输入的用户名和密码
     *
     * @return 用户名和密码的String[]
     */
    protected String[] getLastUserNameAndPassword() {
        // The default returns an empty array, not a two-element one, so callers must check the
        // length before indexing.
        return new String[]{};
    }

    /**
     * 设置服务器地址和端口
     *
     * @param serverParams 服务器地址和端口的列表
     */
    protected void setServers(List<ServerParam> serverParams) {
        // A null list leaves the current servers unchanged, while an empty list clears them.
        if (serverParams != null) {
            this.serverParams.clear();
            this.serverParams.addAll(serverParams);
        }
    }

    /**
     * 取消登陆
     *
     * @param loginCanceledCallback 取消登陆回调
     */
    protected abstract void cancelLogin(AccountLoginManager.OnLoginCanceledCallback loginCanceledCallback);

    /**
     * 是否已经登陆了
     *
     * @return true 表示登陆了
     */
    public abstract boolean isLogin();

    /**
     * 内部调用，是否已经取消登陆，或者已经登陆完成
     *
     * @return true表示取消登录或者登陆完成
     */
    abstract boolean isFinalize();

    protected void setLoginCallback(AccountLoginManager.OnLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }
}
