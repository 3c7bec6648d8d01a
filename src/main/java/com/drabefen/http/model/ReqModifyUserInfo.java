package com.drabefen.http.model;

/**
 * Changed user details (HttpRequest.modifyUserInfo); null values are left unchanged.
 */
public class ReqModifyUserInfo {
    private String userName;
    private String tel;
    private String sex;
    private String mobile;
    private String email;
    private String nickName;
    private String address;

    public String getUserName() {
        return userName;
    }

    public String getTel() {
        return tel;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAddress() {
        return address;
    }
}
