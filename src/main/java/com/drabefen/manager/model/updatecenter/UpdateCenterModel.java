/*
 * Builds the request body for an update check from the partner id, app key, current version,
 * language and product id read from app and client config. The shared singleton remembers the last
 * non-null partner id, so later calls passing null reuse it, and send 0 if none was ever given.
 */
package com.drabefen.manager.model.updatecenter;

import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.ManifestUtils;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public class UpdateCenterModel {

  private static UpdateCenterModel instance;

  Integer partnerId = null;

  public static UpdateCenterModel getInstance() {
    if (instance == null) {
      instance = new UpdateCenterModel();
    }
    return instance;
  }

  private UpdateCenterModel() {
  }

  /**
   * Example: calling with 5 sends 5 and stores it; a later call with null sends 5 again; with no
   * earlier non-null call, null sends 0.
   */
  public UpdateRequestDto getUpdateRequestDto(Integer partner) {
    UpdateRequestDto requestDto = new UpdateRequestDto();
    if (partner != null) {
      requestDto.setBpartnerId(partner);
      partnerId = partner;
    } else {
      if (partnerId != null) {
        requestDto.setBpartnerId(partnerId);
      } else {
        // 若未设置 partnerId, 则 partnerId 为 0
        requestDto.setBpartnerId(0);
      }
    }

    // The app key is read from the manifest only when isCurFMServer is true; otherwise a fixed
    // string is sent.
    if (ServerManager.getInstance().isCurFMServer()) {
      requestDto.setAppkey(ManifestUtils.getUmsAppKey());
    } else {
      requestDto.setAppkey("YOUR_UMS_APP_KEY");
    }
    requestDto.setCurversion(AppUtils.getAppVersionName());
    requestDto.setLang(AppUtils.getAcceptLanguageForUpdate());
    requestDto.setProductid(ConfConfig.getInstance().readClientConfig().productID);
    return requestDto;
  }

  public Integer getPartnerId() {
    return partnerId;
  }
}
