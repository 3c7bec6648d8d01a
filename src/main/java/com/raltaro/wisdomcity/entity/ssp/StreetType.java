package com.raltaro.wisdomcity.entity.ssp;

import java.util.List;

/**
 * A street (sortCodes streetList, sspStreetList) with its contact person, and in addList its
 * communities (the same shape, one level down).
 */
public class StreetType {
    private String orgId;
    private String orgName;
    private String contactId;
    private String contactName;
    private List<StreetType> addList;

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

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public List<StreetType> getAddList() {
        return addList;
    }

    public void setAddList(List<StreetType> addList) {
        this.addList = addList;
    }

    /** The text the street and community pickers show for this row. */
    public String getPickerViewText() {
        return orgName;
    }
}
