/*
 * Holds the token fields of a login response. Only the access and refresh tokens can be read back;
 * scope, token type and expiry have setters only, so code reading this bean sees just the two
 * tokens.
 */
package com.drabefen.http.model;

/**
 * OAuth2 token of the login (/oauth2/token).
 */
public class ResLoginInfo {
    private String scope;
    private String accessToken;
    private String tokenType;
    private int expiresIn;
    private String refreshToken;

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
