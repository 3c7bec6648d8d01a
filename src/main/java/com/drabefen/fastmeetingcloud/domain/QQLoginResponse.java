package com.drabefen.fastmeetingcloud.domain;

/** JSON the QQ sign-in hands back. */
public class QQLoginResponse {
    /**
     * The field names match the JSON keys as they stand, which is why they are not camelCase.
     */
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
