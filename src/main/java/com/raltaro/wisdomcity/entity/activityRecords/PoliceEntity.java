package com.raltaro.wisdomcity.entity.activityRecords;

/** A police station (sortCode policeData): its org, phone and the kind of filings it takes (type). */
public class PoliceEntity {
    private String orgId;
    private String orgName;
    private String phone;
    /**
     * A plain string, matched by equals against the kind of filing wanted.
     */
    private String type;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }
}
