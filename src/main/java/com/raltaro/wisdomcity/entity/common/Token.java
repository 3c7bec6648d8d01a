/*
 * Holds the access and refresh tokens of a sign-in; with no setters, both are set only by
 * reflection.
 */
package com.raltaro.wisdomcity.entity.common;

/** Tokens of a sign-in (API_LOGIN_TWO_TOKEN). */
public class Token {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
