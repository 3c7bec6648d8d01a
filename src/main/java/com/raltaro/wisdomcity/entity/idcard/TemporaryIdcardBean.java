/*
 * Read-only record of one temporary ID-card application. It holds the holder's identity and
 * contact data, the street and village, how the card is collected, the cause, the date and the
 * state. There are no setters, so values arrive only by reflection, and absent ones stay null.
 */
package com.raltaro.wisdomcity.entity.idcard;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A temporary ID-card application (sortCode applyCard): the applicant, the card holder's data, where and why, and its state. */
public class TemporaryIdcardBean implements MultiItemEntity {
    private String cardId;
    private String userName;
    private String sex;
    private String nation;
    private String cardNum;
    private String phone;
    private String address;
    private String street;
    private String village;
    private String getWay;
    private String applyCause;
    /**
     * applyDate and state are plain strings; any parsing or mapping to labels happens outside this
     * class.
     */
    private String applyDate;
    private String state;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getCardId() {
        return cardId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getVillage() {
        return village;
    }

    public String getGetWay() {
        return getWay;
    }

    public String getApplyCause() {
        return applyCause;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getState() {
        return state;
    }
}
