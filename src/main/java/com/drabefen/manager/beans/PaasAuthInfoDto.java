/*
 * Holds the presence service credentials: an app id, a token and an exclusion group whose only
 * value is the Android terminal entry. Each level is read-only and is null when that part was
 * never filled.
 */
package com.drabefen.manager.beans;

/**
 * Credentials of the presence (PaaS) service.
 */
public class PaasAuthInfoDto {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String appId;
        private String token;
        private ExclusionGroup exclusionGroup;

        public String getAppId() {
            return appId;
        }

        public String getToken() {
            return token;
        }

        public ExclusionGroup getExclusionGroup() {
            return exclusionGroup;
        }

        public static class ExclusionGroup {
            private String terminalAndroid;

            public String getTerminalAndroid() {
                return terminalAndroid;
            }
        }
    }
}
