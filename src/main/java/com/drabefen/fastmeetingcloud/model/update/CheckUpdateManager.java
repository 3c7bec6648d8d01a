/*
 * Singleton entry point for version checks: each checkUpdate builds a new CloudCheckUpdate or
 * PrivateCheckUpdate, chosen by ServerManager.isCurFMServer, and hands it the caller's callback,
 * which then receives checkSuccess, checkFail or checkCanceled. The last checker is kept so
 * cancelCheckUpdate can reach it, and isUpdatable reads the persisted flag through
 * CheckUpdateHelper.
 */
package com.drabefen.fastmeetingcloud.model.update;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;

/**
 * 检测版本升级
 */
public class CheckUpdateManager {

    /**
     * Static and shared by all callers; each checkUpdate replaces the reference, so
     * cancelCheckUpdate reaches only the newest checker.
     */
    private static BaseCheckUpdate checkUpdate;

    static {
        // 重置是否有升级的标记
        CheckUpdateHelper.setUpdatable(false);
    }

    private static class InstanceHolder {
        private static final CheckUpdateManager checkUpdateManager = new CheckUpdateManager();
    }

    public static CheckUpdateManager getInstance() {
        return InstanceHolder.checkUpdateManager;
    }

    /**
     * 导出检测更新的状态的类
     */
    public enum CheckUpdateState {
        /**
         * 本地版本已是最新版本
         */
        LOCAL_VERSION_LATEST,
        /**
         * 未获取到新版本号
         */
        VERSION_NO_EXIST,
        /**
         * 检测更新失败
         */
        CHECK_UPDATE_FAIL
    }

    /**
     * 导出检测更新的回调类
     * 其中包含了升级的内容信息
     */
    public interface CheckUpdateCallBack {
        /**
         * 检测有新的版本
         *
         * @param updateResponse 升级的内容类
         */
        void checkSuccess(UpdateResponse updateResponse);

        /**
         * 检测升级失败
         *
         * @param errorCode 检测状态
         */
        void checkFail(CheckUpdateState errorCode);

        /**
         * 检测升级被取消
         */
        void checkCanceled();
    }

    private CheckUpdateManager() {

    }

    /**
     * 检测升级
     *
     * @param checkUpdateCallBack 检测升级的回调对象
     */
    public void checkUpdate(CheckUpdateCallBack checkUpdateCallBack) {
        getCheckUpdate().checkUpdate(checkUpdateCallBack);
    }

    /**
     * 是否有可升级的版本
     *
     * @return true : 有升级
     * false : 无升级
     */
    public boolean isUpdatable() {
        return CheckUpdateHelper.isUpdatable();
    }

    /**
     * 取消更新
     */
    public void cancelCheckUpdate() {
        if (checkUpdate != null) {
            checkUpdate.cancelCheckUpdate();
        }
        checkUpdate = null;
    }

    /**
     * 获取检测更新的对象
     *
     * @return 检测更新的对象
     */
    private BaseCheckUpdate getCheckUpdate() {
        // A new checker is built on every call, so the server kind is decided at call time rather
        // than when the manager was created.
        if (ServerManager.getInstance().isCurFMServer()) {
            checkUpdate =  new CloudCheckUpdate();
        } else {
            checkUpdate = new PrivateCheckUpdate();
        }
        return checkUpdate;
    }
}
