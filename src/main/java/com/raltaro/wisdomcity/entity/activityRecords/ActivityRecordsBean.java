package com.raltaro.wisdomcity.entity.activityRecords;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** An event filed with the police (sortCode applyEvent). */
public class ActivityRecordsBean implements MultiItemEntity {
    private String eventId;
    private String eventName;
    private String eventType;
    private String hostOrgName;
    private String hostUserName;
    private String phone;
    private String eventPersonNum;
    private String startDate;
    private String endDate;
    private String address;
    private String adminOrgId;
    private String adminOrgName;
    private String remark;
    private String applyUserId;
    private String applyUser;
    private String applyPhone;
    private String state;
    private String creDate;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getHostOrgName() {
        return hostOrgName;
    }

    public void setHostOrgName(String hostOrgName) {
        this.hostOrgName = hostOrgName;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEventPersonNum() {
        return eventPersonNum;
    }

    public void setEventPersonNum(String eventPersonNum) {
        this.eventPersonNum = eventPersonNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdminOrgId() {
        return adminOrgId;
    }

    public void setAdminOrgId(String adminOrgId) {
        this.adminOrgId = adminOrgId;
    }

    public String getAdminOrgName() {
        return adminOrgName;
    }

    public void setAdminOrgName(String adminOrgName) {
        this.adminOrgName = adminOrgName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreDate() {
        return creDate;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }
}
