package com.drabefen.fastmeetingcloud.domain;

/** Reply of INTERFACE_QUERY_MEETINGROOMINFO_NEW: resCode 20401 means no such room. */
public class PreRoomInfoResultDto {
    private int resCode;
    /**
     * Read roomInfo only after checking resCode.
     */
    private PreRoomInfo roomInfo;

    public int getResCode() {
        return resCode;
    }

    public PreRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
