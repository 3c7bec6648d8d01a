package com.drabefen.fastmeetingcloud.model.updatecenter;

/**
 * Body of the update check (ANALYSIS_CHECK_UPDATE / PRIVATE_CONFIG_CHECKUPDATE): the SDK's body
 * with the app id and the channel.
 */
public class UpdateRequestDto extends com.drabefen.manager.model.updatecenter.UpdateRequestDto {
    /**
     * Both fields stay null in the body unless their setters are called before sending.
     */
    private String appid;
    private String channel;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
