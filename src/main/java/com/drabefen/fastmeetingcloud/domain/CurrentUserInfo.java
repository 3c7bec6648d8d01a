/*
 * Gson model of the current-user reply, where the same type is both the outer wrapper and the
 * account inside it.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * The signed-in account (INTERFACE_QUERY_USERINFO). The reply wraps it as {"userInfo": {...}}.
 */
public class CurrentUserInfo {
    /**
     * Set only on the outer object; callers read the account fields through getUserInfo(), not
     * from the wrapper.
     */
    private CurrentUserInfo userInfo;
    private String userId;
    private String userName;
    private String password;
    private String displayName;
    /**
     * Stays 0 when the reply omits it, since Gson leaves missing primitive fields at their
     * default.
     */
    private int companyId;
    private String userLevel;

    public CurrentUserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
