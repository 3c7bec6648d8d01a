/*
 * Plain data holder whose fields are all strings, so ids and phone numbers arrive unparsed and any
 * absent value stays null; Lombok generates the no-argument constructor, accessors, equals,
 * hashCode and toString.
 */
package com.caldedex.android.daliandong.network.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取小场所责任单位信息和基本信息
 */
@NoArgsConstructor
@Data
public class SmallPlaceInfo {
    private String comId;
    private String comName;
    private String gridId;
    private String gridName;
    private String areaLoc;
    private String name;
    private String chargeman;

    private String type;
    private String wname;
    private String wphone;
    private String lxdh;
    private String gnxzdw;
    private String remark;
    private String address;
    private String jdCharge;
    private String jdChargePhone;

}
