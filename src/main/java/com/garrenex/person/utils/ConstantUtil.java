/*
 * Holds shared compile-time constants: five integer type codes, one phone-number pattern and a set
 * of string codes. Nothing here has state or behaviour, so callers compare or pass these values
 * directly.
 */
package com.garrenex.person.utils;

/**
 * @describe 常量工具
 */
public class ConstantUtil {

    /**
     * The five type codes are distinct values 1 to 5, so any one of them can serve as a switch
     * label or a stored flag.
     */
    public final static int TYPE_COLLECT = 1;//1 收藏
    public final static int TYPE_INVITE = 2;//2 邀约
    public final static int TYPE_FOLLOW = 3;//3 关注
    public final static int TYPE_INVITED = 4;//4 被邀约
    public final static int TYPE_DELIVERED = 5;//5 投递


    /**
     * Anchored at both ends, so the whole input must be a three-digit prefix from the listed
     * groups followed by exactly eight digits: 13912345678 matches, while 1391234567 (ten digits)
     * and 12012345678 (prefix 120) do not.
     */
    public static final String REGEX_MOBILE_EXACT = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(16[0-9])|(17[0-3,5-8])"
            + "|(18[0-9])|(19[0-9])|(147))\\d{8}$";


    public static final String XWDT_CODE = "ZXLB_001";                                  //新闻动态类型
    public static final String CYYDT_CODE = "ZXLB_002";                                 //从业资格考试信息分类

    public static final String XZFW = "XZFW";                                       //薪资范围枚举代码
    public static final String GSGM = "GSGM";                                       //公司规模枚举代码
    public static final String ZWLD = "ZWLD";                                       //职务类别枚举代码
    public static final String HKGJ = "HKGJ";                                       //户口国家(地区)枚举代码
    public static final String ZZMM = "ZZMM";                                       //政治面貌枚举代码
    public static final String GZDD = "GZDD";                                       //工作地点枚举代码
    public static final String HYZK = "HYZK";                                       //婚姻状况枚举代码
    public static final String GZJY = "GZJY";                                       //工作经验枚举代码
    public static final String ZCSX = "ZCSX";                                       //职称晋升枚举代码
    public static final String XLLB = "XLLB";                                       //学历类别枚举代码
    public static final String HYXZ = "HYXZ";                                       //从业年限枚举代码
    public static final String GSXZ = "GSXZ";                                       //公司性质枚举代码
    public static final String GZXZ = "GZXZ";                                       //工资性质枚举代码



}
