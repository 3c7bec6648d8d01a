package com.drabefen.manager.beans;

/**
 * Credentials of the presence (PaaS) service.
 */
public class PaasAuthInfoDto {
    private int code;
    private Result result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String appId;
        private String token;
        private ExclusionGroup exclusionGroup;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public ExclusionGroup getExclusionGroup() {
            return exclusionGroup;
        }

        public void setExclusionGroup(ExclusionGroup exclusionGroup) {
            this.exclusionGroup = exclusionGroup;
        }

        public static class ExclusionGroup {
            private String terminalAndroid;

            public String getTerminalAndroid() {
                return terminalAndroid;
            }

            public void setTerminalAndroid(String terminalAndroid) {
                this.terminalAndroid = terminalAndroid;
            }
        }
    }
}
