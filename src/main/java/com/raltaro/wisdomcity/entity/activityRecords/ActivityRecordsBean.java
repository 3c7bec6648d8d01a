/*
 * Read-only record of one filed event: its host, contact, head count, dates, place, remark and
 * state. There are no setters, so fields get values only by reflection, and each one stays null
 * when absent.
 */
package com.raltaro.wisdomcity.entity.activityRecords;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** An event filed with the police (sortCode applyEvent). */
public class ActivityRecordsBean implements MultiItemEntity {
    private String eventId;
    private String eventName;
    private String hostOrgName;
    private String hostUserName;
    private String phone;
    private String eventPersonNum;
    /**
     * Dates and the head count are kept as strings; nothing here parses or checks them.
     */
    private String startDate;
    private String endDate;
    private String address;
    private String remark;
    private String state;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getHostOrgName() {
        return hostOrgName;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEventPersonNum() {
        return eventPersonNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }
}
