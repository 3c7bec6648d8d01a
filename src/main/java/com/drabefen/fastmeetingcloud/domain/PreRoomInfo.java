package com.drabefen.fastmeetingcloud.domain;

/** Room facts fetched before an anonymous join (INTERFACE_QUERY_MEETINGROOMINFO_NEW). */
public class PreRoomInfo {
    /**
     * Public and read directly, unlike the other fields, which have only getters.
     */
    public long roomId;
    private int companyId;
    private String roomName;

    public int getCompanyId() {
        return companyId;
    }

    public String getRoomName() {
        return roomName;
    }
}
