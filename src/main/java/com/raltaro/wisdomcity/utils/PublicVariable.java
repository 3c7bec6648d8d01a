package com.raltaro.wisdomcity.utils;

import com.raltaro.wisdomcity.entity.AppBean;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;

import java.util.List;

/** Session state shared by the screens: the sign-in token, the signed-in user and the like. */
public class PublicVariable {
    /** "Bearer " + access token, sent as the Authorization header. */
    public static String TOKEN = "";
    /**
     * These are static fields: one value per process, shared by every screen and thread with no
     * synchronisation.
     */
    public static String REFRESH_TOKEN = "";
    /** Session cookie of the legacy (j_spring_security_check) sign-in. */
    public static String SESSION_ID = "";
    public static String JPUSH_REGISTRATION_ID = "";
    public static LoginUserBean USER_INFO;
    public static AppBean APP_BEAN;
    /**
     * Coordinates are kept as text.
     */
    public static String latitude = "";
    public static String longitude = "";
    public static List<MoreMenuBean.AddListBean> myMenuList;
}
