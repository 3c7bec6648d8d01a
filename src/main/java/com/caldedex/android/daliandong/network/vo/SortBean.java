/*
 * Pairs a record ID with its SORT position, both plain strings set and read through accessors;
 * nothing checks that SORT holds a number.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * 上传排序
 */
public class SortBean {
    /**
     * ID : 112
     * SORT : 2
     */

    private String ID;
    private String SORT;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSORT() {
        return SORT;
    }

    public void setSORT(String SORT) {
        this.SORT = SORT;
    }
}
