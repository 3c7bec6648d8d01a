// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): the fields read from an ID card. The
// licensed service refuses here, so no result is ever made.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word idNumber;
    private Word name;
    private Word gender;
    private Word address;
    private Word birthday;
    private Word ethnic;

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getAddress() {
        return address;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getEthnic() {
        return ethnic;
    }
}
