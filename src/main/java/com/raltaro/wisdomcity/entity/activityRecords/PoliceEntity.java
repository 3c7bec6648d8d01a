package com.raltaro.wisdomcity.entity.activityRecords;

/** A police station (sortCode policeData): its org, phone and the kind of filings it takes (type). */
public class PoliceEntity {
    private String orgId;
    private String orgName;
    private String phone;
    private String type;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
