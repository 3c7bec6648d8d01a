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

    public List<CompanyUserInfo> getResult() {
        return result;
    }
}
