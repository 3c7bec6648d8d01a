package com.drabefen.fastmeetingcloud.domain;

/** Reply of the analysis server: code 0 is success. */
public class BaseResponse {
    /**
     * A code that is never set stays 0, which already reads as success.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
