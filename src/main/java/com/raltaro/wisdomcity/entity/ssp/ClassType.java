/*
 * Holds one type entry: an int sequence number plus a value and a code held as Strings. Getters
 * and setters store and return fields unchanged, so the strings stay null and the number stays 0
 * until set.
 */
package com.raltaro.wisdomcity.entity.ssp;

public class ClassType {

    /** 主键id **/
    private int     SEQ_NUMBER;

    /** 值 **/
    private String  tdClass;

    /** 代码 **/
    private String  tdClassCode;

    public int getSEQ_NUMBER() {
        return SEQ_NUMBER;
    }

    public void setSEQ_NUMBER(int SEQ_NUMBER) {
        this.SEQ_NUMBER = SEQ_NUMBER;
    }

    public String getTdClass() {
        return tdClass;
    }

    public void setTdClass(String tdClass) {
        this.tdClass = tdClass;
    }

    public String getTdClassCode() {
        return tdClassCode;
    }

    public void setTdClassCode(String tdClassCode) {
        this.tdClassCode = tdClassCode;
    }
}
