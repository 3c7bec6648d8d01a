/*
 * Plain request bean with one getter and one setter per user field. Fields start null, and per the
 * class note only the ones set carry a change. It holds no logic, so adding a field means
 * declaring it with its getter and setter.
 */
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
