/*
 * Holds one record as a flat set of string fields; Lombok generates its accessors, equality and
 * text form, and Serializable lets instances pass through Java serialization.
 */
package com.caldedex.android.daliandong.network.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommunityForm implements Serializable {

    private String id;
    private String xm;
    private String lxdh;
    private String lxfs;
    /**
     * Lombok builds accessor names from the raw field name, so underscored fields get methods such
     * as getXcks_time and setXcks_time.
     */
    private String xcks_time;
    private String xcjs_time;
    private String create_time;
    private String jtdz;
    private String jtzz;
    private String sq;
    private String sqmc;
    private String wgy;
    private String wgyName;
    private String name;
    private String idNo;
    private String neiName;
    private String houseNo;
    private String mobileNo;
    private String workUnit;
    private String relType;
    private String address;
    private String floorNo;
    private String sysCompanyCode;
    private String updateBy;
    private String updateName;
    private String updateDate;
    private String createDate;
    private String createBy;
    private String createName;
    private String sysOrgCode;
    private String bpmStatus;
    private String remark;
    private String sex;
    private String birthday;
    private String unitNo;
    private String roomNo;
    private String usedName;
    private String polStatus;
    private String marStatus;
    private String marDate;
    private String onlySon;
    private String lowInsured;
    private String hangUp;
    private String whenCome;
    private String whenGo;
    private String whenCancel;
    private String ecoSource;
    private String religion;
    private String resType;
    private String neiId;
    private String eduBackground;
    private String nationality;
    private String placeOrigin;
    private String regResidence;
    private String isDisability;
    private String fiveInsurance;
    private String threeInsurance;
    private String empSituation;
    private String medSecurity;
    private String isQc;
    private String isZx;
    private String sjhm;
    /**
     * The if-prefixed fields are Strings, not booleans, so Lombok gives them get-style accessors
     * such as getIfGz, not is-style ones.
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
    private String swsj;
    private String scrz;
}
