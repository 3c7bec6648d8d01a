package com.drabefen.nativeapi.adaptor;

/**
 * A telephone (SIP) call participant; callStatus holds the call state codes of PhoneModel.
 */
public class CallUserInfo {
    public long id;
    public long userId;
    public String userNickname;
    public String userPhoneNumber;
    /**
     * Compared against PhoneModel's call state codes, so values must stay within that set.
     */
    public int callStatus;
    public String company;
    public String email;
    public String address;
    public String rank;
}
