package com.raltaro.wisdomcity.entity.activityRecords;

/** An item of a dictionary (sortCode dicData), e.g. the event types. */
public class PeopleNumberEntity {
    private String type;
    private String itemCode;
    private String itemName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
