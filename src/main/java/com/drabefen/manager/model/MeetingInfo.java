/*
 * Holds a meeting's settings as public fields. Clone gives a shallow copy, so the copy shares the
 * same enum constants and strings, which cannot change.
 */
package com.drabefen.manager.model;

public class MeetingInfo implements Cloneable {
    public MeetingModel.ProductType productType;
    public long roomID;
    public String roomName;
    public String inviteCode;
    public MeetingModel.LayoutType layoutType;
    public int videoNumber;
    public MeetingModel.FullType fullType;
    public MeetingModel.DataActive dataActive;

    @Override
    public Object clone() {
        MeetingInfo meetingInfo = null;
        try {
            // The catch cannot fire because the class implements Cloneable, so null is never
            // returned here.
            meetingInfo = (MeetingInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return meetingInfo;
    }

    @Override
    public String toString() {
        // roomID, roomName and inviteCode are left out of the text.
        return "{ [ProductType:" + productType + "]" +
                ", layoutType:" + layoutType +
                ", videoNumber:" + videoNumber +
                ", fullType:" + fullType +
                ", dataActive:" + dataActive +
                "}";
    }
}
