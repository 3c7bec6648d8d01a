package com.garrenex.zhxl.common.entity;

import java.io.Serializable;

/**
 * One line of a line search: id, number and its two terminal stops. Serializable because the full
 * result list is handed to the "more" screen in a Bundle.
 */
public class LineList implements Serializable {
    private String lineId;
    private String lineNo;
    private String startSn;
    private String endSn;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getStartSn() {
        return startSn;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    public String getEndSn() {
        return endSn;
    }

    public void setEndSn(String endSn) {
        this.endSn = endSn;
    }
}
