package com.drabefen.nativeapi.adaptor;

/**
 * Login parameters of the presence (PaaS online) service.
 */
public class PaasOnlineParam {
    private String appId;
    private String token;
    private String deviceId;
    private int userId;
    private int companyId;
    private int terminalType;
    private String mutexTerminal;
    private String serverAddrLink;
    private boolean registerUser;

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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String getMutexTerminal() {
        return mutexTerminal;
    }

    public void setMutexTerminal(String mutexTerminal) {
        this.mutexTerminal = mutexTerminal;
    }

    public String getServerAddrLink() {
        return serverAddrLink;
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
