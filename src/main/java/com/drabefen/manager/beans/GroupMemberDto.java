package com.drabefen.manager.beans;

import java.util.List;

/**
 * The members of a contact group.
 */
public class GroupMemberDto {
    private int code;
    private List<CompanyUserInfo> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CompanyUserInfo> getResult() {
        return result;
    }

    public void setResult(List<CompanyUserInfo> result) {
        this.result = result;
    }
}
