/*
 * Receives the entrance configuration result and completes the waiting ProcessTask. On failure it
 * completes the task with false and the numeric result as text. On success it first registers the
 * cached last server address as a public cloud server when the platform type is "public" and the
 * current server is not an FM server. It then completes the task with the raw address string and
 * its semicolon-separated parts.
 */
package com.drabefen.manager.model.configCenter;

import com.drabefen.log.Logger;
import com.drabefen.manager.Process.ProcessTask;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.server.ServerManager;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.EntranceConfigNotify;

public class ConfigCenterCallBack implements EntranceConfigNotify {
    public static final String CONFIG_CENTER_ADDRESS = "address";
    ProcessTask processTask;

    public ConfigCenterCallBack(ProcessTask processTask) {
        this.processTask = processTask;
    }

    @Override
    public void onEntranceConfigFailed(int result) {
        Logger.info("ConfigCenter", "onEntranceConfigFailed result: " + result);
        // The result code is passed as text, for example "-5" for a result of -5.
        processTask.complete(false, result+"");
    }

    @Override
    public void onEntranceConfigRep(String entrancePlatformType, String entranceAddress) {
        Logger.info("ConfigCenter", "onEntranceConfigRep platformType: " + entrancePlatformType + ". address: " + entranceAddress);
        if ("public".equals(entrancePlatformType) && !ServerManager.getInstance().isCurFMServer()) {
            //云上
            LoginParam loginInfoFromCache = ConfDataContainer.getInstance().getLoginInfoFromCache();
            ServerConfig.addPublicCloudServer(BaseApplication.getContext(),loginInfoFromCache.lastServerAddr);
        }
        // 多个地址以分号分隔
        String[] addresses = entranceAddress.split(";");
        processTask.complete(true, entranceAddress, addresses);
    }
}
