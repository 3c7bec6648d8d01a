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
    /**
     * Recursive: communities are StreetType too, one level down, and the data decides how deep it
     * goes.
     */
    private List<StreetType> addList;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public List<StreetType> getAddList() {
        return addList;
    }

    /** The text the street and community pickers show for this row. */
    @Override
    public String toString() {
        // Changing this changes every street and community picker label. When orgName is unset it
        // returns null.
        return orgName;
    }
}
