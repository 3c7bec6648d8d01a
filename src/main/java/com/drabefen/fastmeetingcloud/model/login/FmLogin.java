/*
 * Login used when the current server counts as the FM server. Its void methods return at once, and
 * isLogin and isFinalize both return false, so AccountLoginManager keeps reusing this instance
 * while the server type stays FM.
 */
package com.drabefen.fastmeetingcloud.model.login;

public class FmLogin extends BaseLogin {
    @Override
    protected void login(String userName, String password) {

    }

    @Override
    protected void loginByLastCache() {

    }

    @Override
    protected void cancelLogin(AccountLoginManager.OnLoginCanceledCallback loginCanceledCallback) {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    boolean isFinalize() {
        return false;
    }
}
