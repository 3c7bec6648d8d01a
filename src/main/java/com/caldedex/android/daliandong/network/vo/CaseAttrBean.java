/*
 * Read-only code and display name of one case property; the class has no setters.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A case property (nmp/client/case/queryCode.do?type=casenature).
 */
public class CaseAttrBean {
    private String code;
    private String codeName;

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }
}
