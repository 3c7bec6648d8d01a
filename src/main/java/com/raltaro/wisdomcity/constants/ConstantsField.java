/*
 * Final keys and settings for the member, phone, token, app ID, ten-row pages and the preferences
 * file, inlined into callers when compiled.
 */
package com.raltaro.wisdomcity.constants;

public class ConstantsField {
    public static final String MEMBER_ID = "memberId";
    public static final String PNONE_NO = "phone";
    public static final String TOKEN = "token";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final int PAGE_SIZE = 10;
    public static final String PREF_NAME = "jp.pref"; // sharedPre名称

}
