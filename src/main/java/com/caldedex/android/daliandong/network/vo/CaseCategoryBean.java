package com.caldedex.android.daliandong.network.vo;

/**
 * A case category below a parent code (nmp/client/case/queryCaseCategory.do).
 */
public class CaseCategoryBean {
    /**
     * Names must stay equal to the JSON keys for Gson to fill them.
     */
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
