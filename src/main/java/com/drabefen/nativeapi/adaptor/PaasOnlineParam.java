/*
 * Collects the presence login settings through setters and is handed whole to
 * OnlineManager.loginOnlinePaas. registerUser is the only value that can be read back from Java;
 * every other field is write-only from here.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * Login parameters of the presence (PaaS online) service.
 */
public class PaasOnlineParam {
    private String appId;
    private String token;
    private String deviceId;
    /**
     * userId and companyId are int, while OnlineManager takes user ids as long arrays. An id given
     * here must therefore fit in an int.
     */
    private int userId;
    private int companyId;
    private int terminalType;
    private String mutexTerminal;
    private String serverAddrLink;
    /**
     * Defaults to false until setRegisterUser is called.
     */
    private boolean registerUser;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public void setMutexTerminal(String mutexTerminal) {
        this.mutexTerminal = mutexTerminal;
    }

    public void setServerAddrLink(String serverAddrLink) {
        this.serverAddrLink = serverAddrLink;
    }

    public boolean isRegisterUser() {
        return registerUser;
    }

    public void setRegisterUser(boolean registerUser) {
        this.registerUser = registerUser;
    }
}
