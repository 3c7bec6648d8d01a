/*
 * Describes one station entry on a line as a bean whose attributes are all Strings, including the
 * distance and order values. Callers that need numbers must parse them and must handle null, since
 * no field is initialized.
 */
package com.garrenex.zhxl.common.entity;

import java.io.Serializable;

/**
 * Serializable allows instances to go through Java serialization, and every field here is a
 * String, which is itself serializable.
 */
public class StationList implements Serializable {
    private String lineId;
    private String distanceToSp;
    private String lineNum;
    private String orderData;
    private String sId;
    private String sn;
    private String nameenall;
    private String nameenhead;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getDistanceToSp() {
        return distanceToSp;
    }

    public void setDistanceToSp(String distanceToSp) {
        this.distanceToSp = distanceToSp;
    }

    public String getLineNum() {
        return lineNum;
    }

    public void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    /**
     * The accessor name keeps the field's lowercase s after get, so reflection-based mappers see
     * the name exactly as written.
     */
    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getNameenall() {
        return nameenall;
    }

    public void setNameenall(String nameenall) {
        this.nameenall = nameenall;
    }

    public String getNameenhead() {
        return nameenhead;
    }

    public void setNameenhead(String nameenhead) {
        this.nameenhead = nameenhead;
    }
}
