package com.raltaro.wisdomcity.entity;

/** An app version entry: its name, download link and notes. */
public class AppBean {
    private String detailName;
    private String detailValue;
    private String remark;

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDetailValue() {
        return detailValue;
    }

    public void setDetailValue(String detailValue) {
        this.detailValue = detailValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
