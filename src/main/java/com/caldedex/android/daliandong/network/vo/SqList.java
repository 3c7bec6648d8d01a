/*
 * Holds eleven count fields as strings; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.caldedex.android.daliandong.network.vo;

import lombok.Data;

@Data
public class SqList {

    /**
     * totalAz : 0
     * totalLd : 1
     * total : 1
     * totalCj : 0
     * totalCz : 0
     * totalJz : 7
     * totalSf : 6
     * totalGz : 0
     * totalXd : 0
     * totalDb : 0
     * totalJsb : 0
     */

    private String totalAz;
    private String totalLd;
    /**
     * total is a field of its own, not computed from the others: in the sample it is 1 while the
     * ten category counts add up to 14.
     */
    private String total;
    private String totalCj;
    private String totalCz;
    private String totalJz;
    private String totalSf;
    private String totalGz;
    private String totalXd;
    private String totalDb;
    private String totalJsb;

}
