/*
 * Runs an account login against a private server through LoginConfState, which reports back
 * through the LoginConfStateNotify methods. login and loginByLastCache store the credentials in
 * the shared LoginParam cache, arm a 30-second timeout on the main looper and ask for an update
 * check. Either update answer starts loginServer, and onActionResult ends the attempt. A closed
 * session, a failed session or a timeout moves to the next entry of serverParams; once all have
 * been tried, the login fails with CONNECT_SERVER_FAIL. Success and failure both mark the instance
 * finalized, and callbacks are posted to the main thread.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ThreadPoolManager;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.LoginConfState;
import com.drabefen.nativeapi.interfaces.LoginConfStateNotify;

import java.util.concurrent.atomic.AtomicInteger;

public class PrivateLogin extends BaseLogin implements LoginConfStateNotify {
    private static final String TAG = "PrivateLogin";
    private static final String XML_PRIVATE_USER_NAME = "private_user_name";
    private static final String XML_PRIVATE_PASSWORD = "private_password";

    private static final int TIMEOUT = 1000 * 30;
    /**
     * Static, so the logged-in state is shared by every PrivateLogin instance and outlives the
     * instance that set it. resetParams clears it.
     */
    private static volatile boolean isLogined;
    /**
     * True only while a timeout is armed. loginTimeout checks it so that a run after
     * resetTimeoutAndHandle does nothing.
     */
    private volatile boolean isTimeout = false;
    /**
     * Once true, releaseAndInvokeCallBack returns at once, and AccountLoginManager builds a new
     * instance on the next request.
     */
    private volatile boolean isFinalize = false;
    private volatile Handler timeoutHandler;
    private volatile Handler uiHandler;
    private volatile LoginParam loginParam;
    private volatile LoginConfState loginConfState;
    /**
     * Index into serverParams of the next server to try after a failure.
     */
    private volatile AtomicInteger failIndex = new AtomicInteger(0);

    private Runnable loginTimeout = () -> {
        // Example: the timeout fires while still armed. If another server remains, it is tried and
        // a new 30-second timeout starts; otherwise the login fails.
        if (isTimeout && checkNewServerWhenFailed()) {
            onLoginFailAndRelease(LoginConstant.CONNECT_SERVER_FAIL);
        }
    };

    PrivateLogin() {
        loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        timeoutHandler = new Handler(Looper.getMainLooper());
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void login(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            // Rejected before any server, timeout or LoginConfState is set up.
            throw new NullPointerException("用户名/密码不能传空!");
        }
        // Points the current server at the first configured entry and resets failIndex to 0, so
        // failover starts again from the top of the list.
        initServerFromServersIfNotEmpty();
        initParamsAndSaveLoginInfo(userName, password);
        if (loginConfState != null) {
            // The update check is the first LoginConfState step. Its answer, onNotNeedUpdate or
            // onNeedUpdate, triggers the actual loginServer call.
            loginConfState.cheakUpdate();
        }
    }

    @Override
    protected void loginByLastCache() {
        // Missing cached credentials fail at once with USER_PASSWORD_ERROR, delivered on the UI
        // thread, and no timeout is armed.
        if (TextUtils.isEmpty(loginParam.lastUserName)
                || TextUtils.isEmpty(loginParam.userPassword)) {
            if (UiHelper.isUiThread()) {
                onLoginFailed(LoginConstant.USER_PASSWORD_ERROR);
            } else {
                uiHandler.post(() -> onLoginFailed(LoginConstant.USER_PASSWORD_ERROR));
            }
            return;
        }
        Logger.info(TAG, "NAEM = " + loginParam.lastUserName
                + "\naddress = " + loginParam.lastServerAddr
                + "\nbsetAddress = " + loginParam.setServerAddr);
        // Unlike login, this does not apply the configured server list, so the server already in
        // the global cache is used.
        initParamsAndSaveLoginInfo(loginParam.lastUserName, loginParam.userPassword);

        if (loginConfState != null) {
            loginConfState.cheakUpdate();
        }
    }

    @Override
    protected void saveUserNameAndPassword(String userName, String password) {
        ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_USER_NAME, userName);
        ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_PASSWORD, password);
    }

    @Override
    protected String[] getLastUserNameAndPassword() {
        String userName = ShareUtil.getString(HstApplication.getContext(),
                XML_PRIVATE_USER_NAME, "");
        String password = ShareUtil.getString(HstApplication.getContext(),
                XML_PRIVATE_PASSWORD, "");
        return new String[]{userName, password};
    }

    @Override
    protected void cancelLogin(AccountLoginManager.OnLoginCanceledCallback loginCanceledCallback) {
        Logger.info(TAG, "cancelLogin is called!!");
        this.loginCanceledCallback = loginCanceledCallback;
        // If the login has already finished, only the cancel callback runs. Otherwise
        // LoginConfState is cancelled and released first, and the callback arrives through
        // releaseAndInvokeCallBack.
        if (isFinalize && this.loginCanceledCallback != null) {
            if (UiHelper.isUiThread()) {
                onCanceledLogin();
            } else {
                uiHandler.post(this::onCanceledLogin);
            }
        } else {
            releaseAndInvokeCallBack(LoginConstant.CANCEL_LOGIN);
        }
    }

    @Override
    public boolean isLogin() {
        return isLogined;
    }

    @Override
    boolean isFinalize() {
        return isFinalize;
    }

    @Override
    public void onSessionClosed() {
        Logger.info(TAG, "pte OnSessionClosed");
        /*
         * 如果当前服务器不可用，则尝试自动链接下一个服务器
         */
        if (checkNewServerWhenFailed()) {
            onLoginFailAndRelease(LoginConstant.CONNECT_SERVER_FAIL);
        }
    }

    @Override
    public void onSessionCreateFailed() {
        Logger.info(TAG, "OnSessionCreateFailed");
        /*
         * 如果当前服务器不可用，则尝试自动链接下一个服务器
         */
        if (checkNewServerWhenFailed()) {
            onLoginFailAndRelease(LoginConstant.CONNECT_SERVER_FAIL);
        }
    }

    @Override
    public void onNotNeedUpdate() {
        Logger.info(TAG, "OnNotNeedUpdate");
        resetTimeOutAndStartLogin();
    }

    @Override
    public void onNeedUpdate(boolean bMustUpdate, String strUpgradeVersion, String[] lsDownloadUrl) {
        Logger.info(TAG, "OnNeedUpdate" + " bMustUpdate:" + bMustUpdate
                + " strUpgradeVersion:" + strUpgradeVersion
                + " lsDownloadUrl:" + lsDownloadUrl[0]);
        // 不处理版本检测，直接登录
        resetTimeOutAndStartLogin();
    }

    @Override
    public void onActionResult(int result) {
        Logger.info(TAG, "OnActionResult, result = " + result);

        // A result of 0 is success. Any other value ends the attempt as a failure without trying
        // another server.
        if (result == 0) {
            onLoginSuccessAndRelease();
        } else {
            // 4101 转换为用户名或密码错误
            onLoginFailAndRelease(result == 4101 ?
                    LoginConstant.USER_PASSWORD_ERROR : result);
        }
    }

    private void initServerFromServersIfNotEmpty() {
        if (serverParams.size() != 0) {
            ServerParam serverParam = serverParams.get(0);
            ServerManager.getInstance().setCurServer(serverParam.serverAddress, serverParam.serverPort);
            failIndex.set(0);
        }
    }

    private void initParamsAndSaveLoginInfo(String userName, String password) {
        initLoginConfState();
        cacheLoginParam(userName, password);
        saveLoginInfoToGlobal(loginParam);
        setLoginTimeoutAndHandle();
    }

    private void setLoginTimeoutAndHandle() {
        isTimeout = true;
        timeoutHandler.postDelayed(loginTimeout, TIMEOUT);
    }

    private void releaseAndInvokeCallBack(int type) {
        if (isFinalize) {
            Logger.info(TAG, "login is finalized, so return");
            return;
        }
        isFinalize = true;
        resetTimeoutAndHandle();

        // Cancel and release run on a pool thread. The callback and resetParams then run together
        // on the main thread, so the callback still sees loginCallback before it is cleared.
        ThreadPoolManager.getInstance().execute(() -> {
            cancelAndReleaseLogin();
            Logger.info(TAG, "cancel login finished");
            uiHandler.post(()-> {
                invokeCallbackByResultType(type);
                resetParams();
            });
        });
    }

    private void invokeCallbackByResultType(int type) {
        if (type == LoginConstant.CANCEL_LOGIN) {
            onCanceledLogin();
        } else {
            onLoginFailed(type);
        }
    }

    private void onLoginFailed(int error) {
        if (loginCallback != null) {
            loginCallback.onLoginFailed(error);
        }
    }

    private void onCanceledLogin() {
        if (loginCanceledCallback != null) {
            loginCanceledCallback.onLoginCanceled();
        }
    }

    private void cancelAndReleaseLogin() {
        if (loginConfState != null) {
            loginConfState.cancelLogin();
            loginConfState.release();
            loginConfState = null;
        }
    }

    /**
     * Clears the callbacks and the handler once the result has been delivered. The instance is not
     * reused afterwards because isFinalize is already true.
     */
    private void resetParams() {
        timeoutHandler = null;
        isLogined = false;
        loginParam = null;
        loginCallback = null;
        loginCanceledCallback = null;
    }

    /**
     * Returns true when no server is left to try. Example with two servers: the first failure
     * retries index 0, the same server login started with; the second tries index 1; the third
     * finds failIndex at 2 and returns true. With an empty list the first failure returns true.
     */
    private boolean checkNewServerWhenFailed() {
        int size = serverParams.size();
        int index = failIndex.get();
        if (size != 0 && index < size) {
            ServerParam serverParam = serverParams.get(index);

            Logger.info(TAG, "reset ip and port, ip = " + serverParam.serverAddress + ", port = " + serverParam.serverPort);
            ServerManager.getInstance().setCurServer(serverParam.serverAddress, serverParam.serverPort);

            // 改变登录参数缓存, 切换到下一个服务器
            loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();

            // 服务器失败的index累加
            failIndex.set(index + 1);
            // The old timeout is cleared and a fresh 30-second one is armed for the new server.
            resetTimeoutAndHandle();
            setLoginTimeoutAndHandle();

            if (loginConfState != null) {
                loginConfState.cheakUpdate();
            }
        } else {
            // 全部尝试完毕
            return true;
        }
        return false;
    }

    private void saveLoginInfoToGlobal(LoginParam loginParam) {
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    private void onLoginSuccessAndRelease() {
        isLogined = true;
        resetTimeoutAndHandle();

        if (loginConfState != null) {
            loginConfState.release();
        }

        // Set before posting, so a cancel that arrives after this point only runs the cancel
        // callback.
        isFinalize = true;
        uiHandler.post(() -> {
            if (loginCallback != null) {
                loginCallback.onLoginSuccess();
            }
        });
    }

    private void onLoginFailAndRelease(int serverConnectFail) {
        releaseAndInvokeCallBack(serverConnectFail);
    }

    private void resetTimeoutAndHandle() {
        isTimeout = false;
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    private void resetTimeOutAndStartLogin() {
        resetTimeoutAndHandle();
        setLoginTimeoutAndHandle();
        if (loginConfState != null) {
            // Restarting the timeout here gives the login call its own full 30 seconds after the
            // update check.
            loginConfState.loginServer();
        }
    }

    private void cacheLoginParam(String userName, String password) {
        // Takes the shared cached LoginParam and overwrites its credential fields;
        // saveLoginInfoToGlobal then writes it back.
        loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();

        loginParam.lastUserName = userName;
        loginParam.userPassword = password;
        loginParam.loginWithUnRegister = false;
        loginParam.saveUserPassword = true;
        loginParam.userLoginType = 1;
    }

    private void initLoginConfState() {
        if (loginConfState == null) {
            // Created once per instance and reused across retries. initAction registers this
            // object for the notify callbacks on each call.
            loginConfState = new LoginConfState();
        }
        loginConfState.initAction(this);
    }
}
