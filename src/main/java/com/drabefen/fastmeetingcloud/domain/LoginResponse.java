/*
 * Mutable holder for a third-party sign-in result: the provider's open id and token, plus which
 * LoginType produced them.
 */
package com.drabefen.fastmeetingcloud.domain;

/** Result of a third-party sign-in, kept for binding the account. */
public class LoginResponse {
    private String openId;
    private String token;
    private LoginType type;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LoginType getType() {
        return type;
    }

    public void setType(LoginType type) {
        this.type = type;
    }

    /**
     * Channels a sign-in can come from; each result carries one of them.
     */
    public enum LoginType {
        QQ, WeChat, EMail, Phone
    }
}
