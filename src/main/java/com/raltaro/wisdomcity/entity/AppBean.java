package com.raltaro.wisdomcity.entity;

/** An app version entry: its name, download link and notes. */
public class AppBean {
    /**
     * Only getters are offered, so these fields keep whatever the object was created with.
     */
    private String detailName;
    private String detailValue;
    private String remark;

    public String getDetailName() {
        return detailName;
    }

    public String getDetailValue() {
        return detailValue;
    }

    public String getRemark() {
        return remark;
    }
}
