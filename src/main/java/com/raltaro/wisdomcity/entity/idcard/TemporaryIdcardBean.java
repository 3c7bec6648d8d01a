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
    private String handOrgId;
    private String handOrgName;
    private String getWay;
    private String applyCause;
    private String applyDate;
    private String applyUser;
    private String applyPhone;
    private String applyUserId;
    private String state;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getHandOrgId() {
        return handOrgId;
    }

    public void setHandOrgId(String handOrgId) {
        this.handOrgId = handOrgId;
    }

    public String getHandOrgName() {
        return handOrgName;
    }

    public void setHandOrgName(String handOrgName) {
        this.handOrgName = handOrgName;
    }

    public String getGetWay() {
        return getWay;
    }

    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }

    public String getApplyCause() {
        return applyCause;
    }

    public void setApplyCause(String applyCause) {
        this.applyCause = applyCause;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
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

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
