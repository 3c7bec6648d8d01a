/*
 * Builds the request body for a check-update call by filling partner ID, app key, version name,
 * language, channel, app ID and product ID from app-wide helpers. One lazily created instance is
 * shared, and it remembers the last non-null partner ID, so later calls that pass null reuse that
 * ID and getPartnerId reports it.
 */
package com.drabefen.fastmeetingcloud.model.updatecenter;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public class UpdateCenterModel {
    private static UpdateCenterModel instance;

    /**
     * The last non-null partner ID passed to getUpdateRequestDto; it stays null until one is
     * passed.
     */
    Integer partnerId = null;

    private UpdateCenterModel() {

    }

    public static UpdateCenterModel getInstance() {
        if (instance == null) {
            instance = new UpdateCenterModel();
        }
        return instance;
    }

    /**
     * 初始化检查更新请求实体
     *
     * @param partnerId 合作伙伴ID
     * @return UpdateRequestDto 检查更新请求实体
     */
    public UpdateRequestDto getUpdateRequestDto(Integer partnerId) {
        UpdateRequestDto updateRequestDto = new UpdateRequestDto();

        // The partner ID falls back in order: the argument, then the remembered value, then 0. For
        // example, call(5) and then call(null) both send 5, while a first call(null) sends 0.
        if (partnerId != null) {
            updateRequestDto.setBpartnerId(partnerId);
            this.partnerId = partnerId;
        } else if (this.partnerId != null) {
            updateRequestDto.setBpartnerId(this.partnerId);
        } else {
            updateRequestDto.setBpartnerId(0);
        }

        // 私有化使用固定的 appkey
        if (ServerManager.getInstance().isCurFMServer()) {
            updateRequestDto.setAppkey(UmsUtils.getAppKey());
        } else {
            updateRequestDto.setAppkey("YOUR_PRIVATE_APP_KEY");
        }

        updateRequestDto.setCurversion(UmsUtils.getVersionName());
        updateRequestDto.setLang(AppUtils.getAcceptLanguageForUpdate());
        updateRequestDto.setChannel(UmsUtils.getChannel());
        updateRequestDto.setAppid(UmsUtils.getAppID());
        updateRequestDto.setProductid(ConfConfig.getInstance().readClientConfig().productID);
        return updateRequestDto;
    }

    public Integer getPartnerId() {
        return partnerId;
    }
}
