/*
 * Holds shared constants: a set of four-letter prefix strings, two code strings, a regular
 * expression for whole-string number matching, and integer type codes 1 to 5.
 */
package com.garrenex.job.utils;

/**
 * 常量
 */
public class ConstantUtil {

    //前缀
    public static final String HKGJ = "HKGJ";
    public static final String GZDD = "GZDD";
    public static final String HYXZ = "HYXZ";
    public static final String GSXZ = "GSXZ";
    public static final String XLLB = "XLLB";
    public static final String HYZK = "HYZK";
    public static final String GSGM = "GSGM";
    public static final String GZXZ = "GZXZ";
    public static final String ZZMM = "ZZMM";
    public static final String GZJY = "GZJY";
    public static final String XZFW = "XZFW";
    public static final String ZCSX = "ZCSX";
    public static final String ZWLD = "ZWLD";
    public static final String CYYDT_CODE = "ZXLB_002";
    public static final String XWDT_CODE = "ZXLB_001";
    /**
     * Anchored at both ends, this matches only 11 digits: a three-digit lead from the listed
     * ranges, then exactly eight digits, so 13912345678 matches but a 10-digit string does not.
     */
    public static final String REGEX_MOBILE_EXACT = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(16[0-9])|(17[0-3,5-8])|(18[0-9])|(19[0-9])|(147))\\d{8}$";

    /**
     * The five type codes are distinct ints, so they can serve as switch cases.
     */
    public static final int TYPE_COLLECT = 1;

    public static final int TYPE_INVITE = 2;

    public static final int TYPE_FOLLOW = 3;

    public static final int TYPE_INVITED = 4;

    public static final int TYPE_DELIVERED = 5;
}
