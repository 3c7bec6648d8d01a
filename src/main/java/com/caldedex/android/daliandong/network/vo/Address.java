package com.caldedex.android.daliandong.network.vo;

import lombok.Data;

@Data
public class Address {

    /**
     * id : 地址ID keyid
     * neiName : 小区名称
     * unitName : 单元名称
     * buildingName : 楼号
     * householdNo : 户号
     */

    private String id;
    private String neiName;
    private String unitName;
    private String buildingName;
    private String householdNo;
}
