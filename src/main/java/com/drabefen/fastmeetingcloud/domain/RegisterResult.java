/*
 * A plain data holder for the result of a registration request. It carries a result code and
 * message, a product name, a room id, trial days and trial points, a validity message, and a
 * nested ErrorInfo with separate messages for the mobile number and the verification code. Every
 * value gets in through a setter, and nothing is checked or derived here, so a missing value stays
 * null or zero. ErrorInfo is a non-static inner class, so each of its instances belongs to an
 * enclosing RegisterResult and must be created through one, as outer.new ErrorInfo().
 */
package com.drabefen.fastmeetingcloud.domain;

public class RegisterResult {

    /**
     * Stays null unless setErrorInfo is called; callers reading getMobileMsg through it must check
     * for null first.
     */
    private ErrorInfo errorInfo;
    private String productName;
    private int resCode;
    private String resMessage;
    /**
     * Held as an int here, while MeetingRoomInfo keeps room ids as long; widening from int to long
     * is lossless.
     */
    private int roomId;
    private int tryDays;
    private int tryPoint;
    private String validityPeriodMsg;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getTryDays() {
        return tryDays;
    }

    public void setTryDays(int tryDays) {
        this.tryDays = tryDays;
    }

    public int getTryPoint() {
        return tryPoint;
    }

    public void setTryPoint(int tryPoint) {
        this.tryPoint = tryPoint;
    }

    public String getValidityPeriodMsg() {
        return validityPeriodMsg;
    }

    public void setValidityPeriodMsg(String validityPeriodMsg) {
        this.validityPeriodMsg = validityPeriodMsg;
    }

    /**
     * Two independent messages, one for the mobile field and one for the verification code field;
     * either one may be null when only the other has an error.
     */
    public class ErrorInfo {

        private String mobileMsg;
        private String verifyCodeMsg;

        public String getMobileMsg() {
            return mobileMsg;
        }

        public void setMobileMsg(String mobileMsg) {
            this.mobileMsg = mobileMsg;
        }

        public String getVerifyCodeMsg() {
            return verifyCodeMsg;
        }

        public void setVerifyCodeMsg(String verifyCodeMsg) {
            this.verifyCodeMsg = verifyCodeMsg;
        }

    }
}
