/*
 * Holds one person record as flat text values, with accessors, equality and string form generated
 * by Lombok at compile time. Every field is a String, so dates, ages and flags pass through
 * unparsed and unchecked.
 */
package com.caldedex.android.daliandong.network.vo;

import lombok.Data;

/**
 * Data generates getters, setters, equals, hashCode and toString over all fields; the implicit
 * no-argument constructor leaves each field null until set.
 */
@Data
public class PersonList {

    private String address;
    private String name;
    private String id;
    private String sysCompanyCode;
    private String threeInsurance;
    private String isQc;
    private String isZx;
    /**
     * Dates stay strings, so comparing or sorting them depends on the text format supplied.
     */
    private String createDate;
    private String updateName;
    private String updateDate;
    private String createName;
    private String createBy;
    private String updateBy;
    private String sysOrgCode;
    private String bpmStatus;
    private String remark;
    private String sex;
    private String birthday;
    private String idNo;
    private String floorNo;
    private String neiId;
    private String mobileNo;
    private String houseNo;
    private String unitNo;
    private String roomNo;
    private String relType;
    private String usedName;
    private String eduBackground;
    private String nationality;
    private String polStatus;
    private String placeOrigin;
    private String regResidence;
    private String marStatus;
    private String marDate;
    private String workUnit;
    private String onlySon;
    private String isDisability;
    private String lowInsured;
    private String hangUp;
    private String whenCome;
    private String whenGo;
    private String whenCancel;
    private String fiveInsurance;
    private String empSituation;
    private String ecoSource;
    private String medSecurity;
    private String religion;
    private String resType;
    /**
     * Flag-like fields such as this one hold text, not booleans, so any test on them must compare
     * strings.
     */
    private String ifGz;
    private String ifSf;
    private String ifXd;
    private String ifJz;
    private String ifAz;
    private String ifZa;
    private String ifLd;
    private String ifCz;
    private String zhxm;
    private String zhsfzh;
    private String zhdh;
    private String roomNoName;
    private String jcTime;
    /**
     * Lombok capitalizes the first letter of the field name, giving accessors getPAge and setPAge.
     */
    private String pAge;
    private String unitName;
}
