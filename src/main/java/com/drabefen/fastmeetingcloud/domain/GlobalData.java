/*
 * Process-wide static store for login, room, product and account state, read and written through
 * static getters and setters. setRoomInfo, setPreRoomInfo and setCurrentUserInfo do more than
 * assign: they copy room, company and user ids into UmsAgent's static fields and into ShareUtil
 * entries under crashRoomId, crashCompanyId and crashUserId. companyId has no setter of its own;
 * it follows whichever of setPreRoomInfo or setCurrentUserInfo last ran with a non-null argument.
 * releaseGlobalData clears only part of this state.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.PaasOnlineParam;
import com.wbtech.ums.UmsAgent;

// 全局共享的登录、会议数据
public class GlobalData {

    public static final String DEFAULT_TERMINAL_ANDROID = "2";

    private static boolean isOldPrivateServer;     //是否旧版本的私有部署

    private static String privateAddress;             //私有部署的地址

    private static boolean isAccountLogin;

    private static boolean isPrivateAccountLogin;

    private static boolean isMeetingEnter;

    private static CurrentUserInfo currentUserInfo;
    private static HttpLoginInfo httpLoginInfo;

    private static boolean isLoginPass;
    private static boolean normalStartEnd;
    private static MeetingRoomInfo roomInfo;
    private static PreRoomInfo preRoomInfo;
    private static PaasOnlineParam paasOnlineParam;
    private static int companyId;

    private static ProductInfo productInfo;

    private static LoginResponse loginResponse;

    public static boolean isOldPrivateServer() {
        return isOldPrivateServer;
    }

    public static void setIsOldPrivateServer(boolean isOldPrivateServer1) {
        isOldPrivateServer = isOldPrivateServer1;
    }

    public static String getPrivateAddress() {
        return privateAddress;
    }

    public static void setPrivateAddress(String prAddress) {
        privateAddress = prAddress;
    }

    public static boolean isAccountLogin() {
        return isAccountLogin;
    }

    public static boolean isMeetingEnter() {
        return isMeetingEnter;
    }

    public static void setIsAccountLogin(boolean isAccountLogin) {
        GlobalData.isAccountLogin = isAccountLogin;
    }

    public static void setIsMeetingEnter(boolean isMeetingEnter) {
        GlobalData.isMeetingEnter = isMeetingEnter;
    }

    public static void setPrivateAccountLogin(boolean isPrivateAccountLogin) {
        GlobalData.isPrivateAccountLogin = isPrivateAccountLogin;
    }

    public static boolean isPrivateAccountLogin() {
        return isPrivateAccountLogin;
    }

    public static MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public static void setRoomInfo(MeetingRoomInfo roomInfo) {
        GlobalData.roomInfo = roomInfo;
        // A null room resets the UmsAgent room id and the stored crashRoomId to empty strings.
        if (roomInfo != null) {
            UmsAgent.roomId = roomInfo.getRoomId() + "";
            ShareUtil.setShare(HstApplication.getContext(), "crashRoomId", roomInfo.getRoomId() + "");
        } else {
            UmsAgent.roomId = "";
            ShareUtil.setShare(HstApplication.getContext(), "crashRoomId", "");
        }
    }

    public static PreRoomInfo getPreRoomInfo() {
        return preRoomInfo;
    }

    public static void setPreRoomInfo(PreRoomInfo preRoomInfo) {
        GlobalData.preRoomInfo = preRoomInfo;

        // Unlike setRoomInfo, a null argument stores null but leaves companyId, UmsAgent and the
        // stored values unchanged.
        if (preRoomInfo != null) {
            // Overwrites any companyId set by setCurrentUserInfo; the later call wins.
            companyId = preRoomInfo.getCompanyId();
            UmsAgent.roomId = preRoomInfo.roomId + "";
            UmsAgent.companyId = preRoomInfo.getCompanyId() + "";
            ShareUtil.setShare(HstApplication.getContext(), "crashCompanyId", preRoomInfo.getCompanyId() + "");
            ShareUtil.setShare(HstApplication.getContext(), "crashRoomId", preRoomInfo.roomId + "");
        }
    }

    public static ProductInfo getProductInfo() {
        return productInfo;
    }

    public static void setProductInfo(ProductInfo productInfo) {
        GlobalData.productInfo = productInfo;
    }

    public static CurrentUserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public static void setLoginPass(boolean isLoginPass) {
        GlobalData.isLoginPass = isLoginPass;
    }

    public static boolean getLoginPass() {
        return isLoginPass;
    }

    public static void setNormalStartEnd(boolean normalStartEnd) {
        GlobalData.normalStartEnd = normalStartEnd;
    }

    public static boolean isNormalStartEnd() {
        return normalStartEnd;
    }

    public static void setCurrentUserInfo(CurrentUserInfo userInfo) {
        // A null user clears only currentUserInfo; companyId and the ids copied to UmsAgent and
        // ShareUtil from the previous user remain.
        if (userInfo != null) {
            currentUserInfo = userInfo;
            companyId = currentUserInfo.getCompanyId();
            UmsAgent.userId = currentUserInfo.getUserId();
            UmsAgent.companyId = userInfo.getCompanyId() + "";

            ShareUtil.setShare(HstApplication.getContext(), "crashUserId", userInfo.getUserId());
            ShareUtil.setShare(HstApplication.getContext(), "crashCompanyId", userInfo.getCompanyId() + "");
        } else {
            currentUserInfo = null;
        }

    }

    public static void setPaasInfo(PaasOnlineParam param) {
        paasOnlineParam = param;
    }

    public static PaasOnlineParam getPassInfo() {
        // Never returns null: with no parameters set, each call returns a new empty
        // PaasOnlineParam, so changes made to it are not kept.
        return paasOnlineParam == null ? new PaasOnlineParam() : paasOnlineParam;
    }

    public static HttpLoginInfo getHttpLoginInfo() {
        return httpLoginInfo;
    }

    public static String getAccessToken() {
        // Null when no HttpLoginInfo has been set.
        return httpLoginInfo != null ? httpLoginInfo.getAccessToken() : null;
    }

    public static void setHttpLoginInfo(HttpLoginInfo httpInfo) {
        httpLoginInfo = httpInfo;
    }

    /**
     * 0 until a non-null PreRoomInfo or CurrentUserInfo is set; releaseGlobalData does not reset
     * it.
     */
    public static int getCompanyId() {
        return companyId;
    }

    /**
     * 为获取绑定结果的信息
     */
    public static LoginResponse getBindingLoginResponse() {
        return loginResponse;
    }

    /**
     * 为保存绑定结果的信息
     */
    public static void setBindingLoginResponse(LoginResponse response) {
        loginResponse = response;
    }

    /**
     * 释放用户数据
     */
    public static void releaseGlobalData() {
        currentUserInfo = null;
        paasOnlineParam = null;
        isLoginPass = false;
        // Assigned directly rather than through setRoomInfo, so UmsAgent.roomId and the stored
        // crashRoomId keep the old room id; preRoomInfo, httpLoginInfo, productInfo and the login
        // and meeting flags other than isLoginPass are also left as they were.
        roomInfo = null;
    }


}
