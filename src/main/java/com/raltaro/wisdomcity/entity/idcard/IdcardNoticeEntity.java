package com.raltaro.wisdomcity.entity.idcard;

/** A system parameter (sortCode sysParam), e.g. detailCode cardNotice: the notice shown before applying. */
public class IdcardNoticeEntity {
    /**
     * Only the value is kept. Which parameter it belongs to is fixed by the request that fetched
     * it.
     */
    private String detailValue;

    public String getDetailValue() {
        return detailValue;
    }
}
