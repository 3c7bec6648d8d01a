package com.raltaro.wisdomcity.entity.idcard;

/** A system parameter (sortCode sysParam), e.g. detailCode cardNotice: the notice shown before applying. */
public class IdcardNoticeEntity {
    private String detailCode;
    private String detailName;
    private String detailValue;

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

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
}
