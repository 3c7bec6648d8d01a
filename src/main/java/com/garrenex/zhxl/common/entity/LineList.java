package com.garrenex.zhxl.common.entity;

import java.io.Serializable;

/**
 * One line of a line search: id, number and its two terminal stops. Serializable because the full
 * result list is handed to the "more" screen in a Bundle.
 */
public class LineList implements Serializable {
    /**
     * Every field is a String, so serializing needs no further Serializable classes.
     */
    private String lineId;
    private String lineNo;
    private String startSn;
    private String endSn;

    public String getLineId() {
        return lineId;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getStartSn() {
        return startSn;
    }

    public String getEndSn() {
        return endSn;
    }

}
