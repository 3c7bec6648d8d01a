/*
 * Shared keys and settings: the preference file name, entry keys for phone, token and member id,
 * list page size, and the app id.
 */
package com.raltaro.zhps.constants;

public class ConstantsField {

    public static final String PNONE_NO = "phone";
    public static final String TOKEN = "token";
    public static final String PREF_NAME = "jp.pref";
    public static final String MEMBER_ID = "memberId";
    public static final int PAGE_SIZE = 10;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信APPID


}
