/*
 * Read-only code and display text of one street; the class has no setters.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A street (nmp/work/case/collection/queryStreet.do).
 */
public class CaseStreetBean {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
