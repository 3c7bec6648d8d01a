package com.raltaro.wisdomcity.java.socket;

/** Told when the presence socket signs in or out. */
public interface IUserState {
    /**
     * Called from OkHttp's socket thread or from unConnect's caller, not necessarily the main
     * thread.
     */
    void userLogin();

    void userLogout();
}
