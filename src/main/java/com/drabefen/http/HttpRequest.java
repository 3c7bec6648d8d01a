/*
 * Builds the client's server requests: each public method turns its arguments into an OkHttp form
 * body or a URL path and hands it, with the caller's HttpResult, to the inherited httpPost,
 * httpPut, httpGet or httpDelete helper. Paths come either from the string constants declared here
 * or from ServerConfig.getAddress with a fixed key, and some methods append a room id, user name
 * or mobile to the path. Optional fields are left out of the form when they are null or, for
 * integer fields, when they equal NULL_INT. The class declares no fields besides constants, so its
 * methods share no state here.
 */
package com.drabefen.http;

import com.drabefen.http.base.BaseHttpRequest;
import com.drabefen.http.model.ReqModifyUserInfo;
import com.drabefen.http.model.ReqRegisterUser;
import com.drabefen.http.model.ReqRoomInfo;
import com.drabefen.manager.config.ServerConfig;

import okhttp3.FormBody;

/**
 * Every method returns void, so a caller gets the server's answer only through the HttpResult it
 * passes in; the methods never read that argument and just hand it on to the base-class helper.
 */
public class HttpRequest extends BaseHttpRequest {
    /************SaaS***************/
    // 注册接口
    public static final String METHOD_REGISTER_USER = "/open/userservice/register";
    // 获取验证码
    public static final String METHOD_GET_VERIFY_CODE = "/open/smsservice/getverifycode";
    // 合法性校验接口
    public static final String METHOD_VERIFY_USERNAME = "/open/verifyservice/username";
    /**
     * verifyEmail and verifyMobile post to these paths exactly as written, with no ServerConfig
     * lookup.
     */
    public static final String METHOD_VERIFY_EMAIL = "/open/verifyservice/email";
    public static final String METHOD_VERIFY_MOBILE = "/open/verifyservice/mobile";

    /*********用户属性接口**********/
    public static final String METHOD_GET_USER_RIGHT = "/security/userrightservice/getuserright";
    public static final String METHOD_GET_USERINFO = "/api/users/myself";
    public static final String METHOD_MODIFY_USERINFO = "/api/users/";

    /*********会议服务中心接口*********/
    // 会议管理接口
    public static final String METHOD_GET_MYCREATE_ROOMS = "/security/roomlookupservice/mycreate";
    public static final String METHOD_MODIFY_ROOM = "/security/roomservice/update";
    public static final String METHOD_DELETE_ROOM = "/security/roomservice/delete";
    public static final String METHOD_QUERY_ROOM_INFO = "/security/roomservice/getroominfo";

    public static final String METHOD_CREATE_ROOM = "/security/roomservice/create";
    // 获取会议Demo接口
    public static final String METHOD_GET_DEMO_INFO = "/open/rooms/demo";
    // 查询已有权限的会议
    public static final String METHOD_GET_ROOM_LIST = "/security/roomlookupservice/having";

    // 获取会议首页信息接口
    private static final String METHOD_REQUEST_GET_ROOM_INFO = "/open/rooms/getroominfo";
    // 更新邀请码
    public static final String METHOD_UPDATE_INVITE_CODE = "/security/room/invite/";

    // 手机注册接口
    public static final String METHOD_REGISTER_MOBILE = "/open/users/v2";
    // 绑定账号相关接口
    public static final String METHOD_BIND_USER = "/api/bind/";
    /**
     * Bind, unbind and bind-info share one prefix and are told apart by HTTP verb and suffix:
     * bindUser POSTs to prefix plus user name, unbindUser DELETEs prefix plus user name, "/" and
     * bind type, and getBindInfo GETs prefix plus mobile.
     */
    public static final String METHOD_UNBIND_USER = "/api/bind/";
    public static final String METHOD_GET_BIND_INFO = "/api/bind/";

    /*********A2会议*********/
    // 注册A2终端接口
    public static final String METHOD_REGISTER_DEVICE_A2 = "/open/terminals/A2";

    /**
     * Sentinel for "not set" in integer parameters and in ReqRoomInfo.getMaxUserCount; a field
     * equal to -1 is left out of the form, so -1 itself can never be sent as a real value.
     */
    public static final int NULL_INT = -1;

    /**
     * 登录接口
     * @param userName 用户名
     * @param pwd      密码
     */
    public void login(HttpResult result, String userName, String pwd) {
        // Sends the fields of an OAuth2 password grant (grant_type=password plus username and
        // password) as a form POST to a fixed token path that does not go through ServerConfig.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("grant_type", "password");
        builder.add("username", userName);
        builder.add("password", pwd);
        httpPost(result, "/oauth2/token", builder.build());
    }

    /**
     * 用户注册接口
     * @param userInfo request info
     */
    public void registerUser(HttpResult result, ReqRegisterUser userInfo) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userName", userInfo.getUserName());
        builder.add("password", userInfo.getPassword());
        // Only displayName and agentCode are optional here; every other field of ReqRegisterUser
        // is added whatever its value.
        if (userInfo.getDisplayName() != null) {
            builder.add("displayName", userInfo.getDisplayName());
        }
        builder.add("companyName", userInfo.getCompanyName());
        builder.add("email", userInfo.getEmail());
        builder.add("mobile", userInfo.getMobile());
        builder.add("verifyCode", userInfo.getVerifyCode());
        if (userInfo.getAgentCode() != null) {
            builder.add("agentCode", userInfo.getAgentCode());
        }
        httpPost(result, METHOD_REGISTER_USER, builder.build());
    }

    /**
     * 获取用户权限
     * @param result
     */
    public void getUserRight(HttpResult result) {
        // The form is built with no fields, so the POST carries an empty body.
        FormBody.Builder builder = new FormBody.Builder();
        httpPost(result, METHOD_GET_USER_RIGHT, builder.build());
    }

    /**
     * 获取会议列表(所有)
     */
    public void getRoomList(HttpResult result, String reqRoomName, int curPage, int pageSize) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null name means "no filter", and the field is left out of the form rather than sent
        // empty.
        if (reqRoomName != null) {
            builder.add("roomName", reqRoomName);
        }
        // Paging values of NULL_INT are dropped one by one, e.g. getRoomList(r, null, 1, -1) sends
        // only curPage=1 and pageSize is left to the server.
        if (curPage != NULL_INT) {
            builder.add("curPage", String.valueOf(curPage));
        }
        if (pageSize != NULL_INT) {
            builder.add("pageSize", String.valueOf(pageSize));
        }
        httpPost(result, ServerConfig.getAddress("INTERFACE_QUERY_ALLMEETINGROOM"), builder.build());
    }

    /**
     * Same optional-field rules as getRoomList; only the ServerConfig key differs, so both methods
     * must stay in step if a field is added.
     */
    public void getMyCreateRooms(HttpResult result, String roomName, int curPage, int pageSize) {
        FormBody.Builder builder = new FormBody.Builder();
        if (roomName != null) {
            builder.add("roomName", roomName);
        }
        if (curPage != NULL_INT) {
            builder.add("curPage", String.valueOf(curPage));
        }
        if (pageSize != NULL_INT) {
            builder.add("pageSize", String.valueOf(pageSize));
        }
        httpPost(result, ServerConfig.getAddress("INTERFACE_QUERY_ALLMANAGERMEEINGROOM"), builder.build());
    }

    /**
     * 创建会议
     * @param result
     * @param reqRoomInfo
     */
    public void createRoom(HttpResult result, ReqRoomInfo reqRoomInfo) {
        FormBody.Builder builder = new FormBody.Builder();
        // roomName is always added on create, while every other room field is optional.
        builder.add("roomName", reqRoomInfo.getRoomName());
        if (reqRoomInfo.getVerifyMode() != null) {
            builder.add("verifyMode", reqRoomInfo.getVerifyMode());
        }
        // maxUserCount is an int, so it is tested against NULL_INT rather than null before being
        // turned into a string.
        if (reqRoomInfo.getMaxUserCount() != NULL_INT) {
            builder.add("maxUserCount", String.valueOf(reqRoomInfo.getMaxUserCount()));
        }
        if (reqRoomInfo.getIfRoomPwd() != null) {
            builder.add("ifRoomPwd", reqRoomInfo.getIfRoomPwd());
        }
        if (reqRoomInfo.getPassword() != null) {
            builder.add("password", reqRoomInfo.getPassword());
        }
        if (reqRoomInfo.getIfChairPwd() != null) {
            builder.add("ifChairPwd", reqRoomInfo.getIfChairPwd());
        }
        if (reqRoomInfo.getChairPassword() != null) {
            builder.add("chairPassword", reqRoomInfo.getChairPassword());
        }
        httpPost(result, ServerConfig.getAddress("INTERFACE_CREATE_MEETINGROOM"), builder.build());
    }

    /**
     * 修改会议室
     * @param result
     * @param reqRoomInfo
     */
    public void modifyRoom(HttpResult result, ReqRoomInfo reqRoomInfo) {
        FormBody.Builder builder = new FormBody.Builder();
        // roomId is a plain int and is always sent with no sentinel check; this field is how the
        // edit call names the room, and every other field is added only when set.
        builder.add("roomId", String.valueOf(reqRoomInfo.getRoomId()));
        if (reqRoomInfo.getRoomName() != null) {
            builder.add("roomName", reqRoomInfo.getRoomName());
        }
        if (reqRoomInfo.getVerifyMode() != null) {
            builder.add("verifyMode", reqRoomInfo.getVerifyMode());
        }
        if (reqRoomInfo.getMaxUserCount() != NULL_INT) {
            builder.add("maxUserCount", String.valueOf(reqRoomInfo.getMaxUserCount()));
        }
        if (reqRoomInfo.getIfRoomPwd() != null) {
            builder.add("ifRoomPwd", reqRoomInfo.getIfRoomPwd());
        }
        if (reqRoomInfo.getPassword() != null) {
            builder.add("password", reqRoomInfo.getPassword());
        }
        if (reqRoomInfo.getIfChairPwd() != null) {
            builder.add("ifChairPwd", reqRoomInfo.getIfChairPwd());
        }
        if (reqRoomInfo.getChairPassword() != null) {
            builder.add("chairPassword", reqRoomInfo.getChairPassword());
        }
        httpPost(result, ServerConfig.getAddress("INTERFACE_EDIT_MEETINGROOM"), builder.build());
    }

    /**
     * 删除会议
     * @param result
     * @param roomId 会议id
     */
    public void deleteRoom(HttpResult result, int roomId) {
        FormBody.Builder builder = new FormBody.Builder();
        // The room id is sent as a form field, not as part of the path as updateInviteCode does.
        builder.add("roomId", String.valueOf(roomId));
        httpPost(result, ServerConfig.getAddress("INTERFACE_REMOVE_MEETINGROOM"), builder.build());
    }

    /**
     * query room by id
     * @param result
     * @param roomId
     */
    public void queryRoomInfo(HttpResult result, int roomId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("roomId", String.valueOf(roomId));
        httpPost(result, ServerConfig.getAddress("INTERFACE_QUERY_MEETINGROOMINFO"), builder.build());
    }

    /**
     * @param result
     * @param userRight 加入者权限
     * @param expireDay 过期时间
     */
    public void updateInviteCode(HttpResult result, int roomId, int userRight, int expireDay) {

        FormBody.Builder builder = new FormBody.Builder();
        // Both values are turned into strings by concatenation with an empty string and are always
        // sent, so there is no NULL_INT handling here.
        builder.add("userRight", ""+userRight);
        builder.add("expireDay", ""+expireDay);

        // Room id is appended to the path and sent with PUT, e.g. room 42 goes to
        // "/security/room/invite/42".
        httpPut(result, METHOD_UPDATE_INVITE_CODE + roomId, builder.build());
    }

    /**
     * 获取验证码
     * @param result
     * @param mobile
     * @param contentTemplate
     */
    public void getVerifyCode(HttpResult result, String mobile, String contentTemplate) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);
        // contentTemplate is optional; mobile is always added.
        if (null != contentTemplate) {
            builder.add("contentTemplate", contentTemplate);
        }
        httpPost(result, ServerConfig.getAddress("INTERFACE_QUERY_MOBILECODE"), builder.build());
    }

    /**
     * 校验用户名
     * @param result
     * @param userName
     */
    public void verifyUserName(HttpResult result, String userName) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userName", userName);
        httpPost(result, METHOD_VERIFY_USERNAME, builder.build());
    }

    /**
     * 校验邮箱地址
     * @param result
     * @param userEmail
     */
    public void verifyEmail(HttpResult result, String userEmail) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("email", userEmail);
        httpPost(result, METHOD_VERIFY_EMAIL, builder.build());
    }

    /**
     * 校验手机号
     * @param result
     * @param mobile
     */
    public void verifyMobile(HttpResult result, String mobile) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);
        httpPost(result, METHOD_VERIFY_MOBILE, builder.build());
    }

    /**
     * 获取用户信息
     * @param result
     */
    public void getUserInfo(HttpResult result) {
        // A GET to a ServerConfig path with no body or query parameters.
        httpGet(result, ServerConfig.getAddress("INTERFACE_QUERY_USERINFO"));
    }

    /**
     * 修改用户信息
     * @param result
     * @param reqModifyUserInfo
     */
    public void modifyUserInfo(HttpResult result, ReqModifyUserInfo reqModifyUserInfo) {
        FormBody.Builder builder = new FormBody.Builder();
        if (reqModifyUserInfo.getTel() != null) {
            builder.add("tel", reqModifyUserInfo.getTel());
        }
        if (reqModifyUserInfo.getSex() != null) {
            builder.add("sex", reqModifyUserInfo.getSex());
        }
        if (reqModifyUserInfo.getMobile() != null) {
            builder.add("mobile", reqModifyUserInfo.getMobile());
        }
        if (reqModifyUserInfo.getEmail() != null) {
            builder.add("email", reqModifyUserInfo.getEmail());
        }
        if (reqModifyUserInfo.getNickName() != null) {
            builder.add("nickName", reqModifyUserInfo.getNickName());
        }
        if (reqModifyUserInfo.getAddress() != null) {
            builder.add("address", reqModifyUserInfo.getAddress());
        }
        // The user name is appended to the configured path, and only the non-null profile fields
        // go in the PUT form, so fields left null are not sent.
        httpPut(result, ServerConfig.getAddress("INTERFACE_EDIT_USERINFO")
            + reqModifyUserInfo.getUserName(), builder.build());
    }

    /**
     * 获取demo会议的信息
     * @param result
     */
    public void getDemoInfo(HttpResult result) {
        // Fetched with GET from the fixed demo path, with no parameters.
        httpGet(result, METHOD_GET_DEMO_INFO);
    }

    /**
     * 手机号注册接口
     * @param result
     * @param mobile
     * @param verifyCode
     * @param agentCode
     */
    public void registerMobile(HttpResult result, String mobile, String verifyCode,
        String clientSource, String agentCode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);
        builder.add("verifyCode", verifyCode);
        // clientSource is always added alongside mobile and verifyCode; only agentCode is
        // optional.
        builder.add("clientSource", clientSource);
        if (agentCode != null) {
            builder.add("agentCode", agentCode);
        }
        httpPost(result, ServerConfig.getAddress("INTERFACE_CREATE_USER_V2"),
            builder.build());
    }

    /**
     * 绑定第三方
     * @param result
     * @param userName
     * @param bindAccount
     * @param bindType
     * @param token
     */
    public void bindUser(HttpResult result, String userName, String bindAccount,
        String bindType, String token) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("bindingValue", bindAccount);
        builder.add("bindingType", bindType);
        if (token != null) {
            builder.add("thirdPartyToken", token);
        }
        // The user name goes into the path while the account, type and optional token travel in
        // the form.
        httpPost(result, METHOD_BIND_USER+userName, builder.build());
    }
    /**
     * 解绑第三方
     * @param result
     * @param userName
     * @param bindType
     */
    public void unbindUser(HttpResult result, String userName, String bindType) {
        // No body: everything is in the path, e.g. user "u1" and type "wx" give "/api/bind/u1/wx".
        httpDelete(result, METHOD_UNBIND_USER+userName+"/"+bindType);
    }

    /**
     * 获取绑定信息
     * @param result
     * @param mobile
     */
    public void getBindInfo(HttpResult result, String mobile) {
        // The mobile is appended directly to the shared bind prefix and fetched with GET.
        httpGet(result, METHOD_GET_BIND_INFO+mobile);
    }

    /**
     * 注册A2
     * @param result
     * @param deviceCode
     * @param deviceName
     */
    public void registerA2Device(HttpResult result, String deviceCode, String deviceName) {
        FormBody.Builder builder = new FormBody.Builder();
        // The device code and name are sent under the server's terminalId and terminalName field
        // names.
        builder.add("terminalId", deviceCode);
        builder.add("terminalName", deviceName);
        httpPost(result, METHOD_REGISTER_DEVICE_A2, builder.build());
    }

    /**
     * 注册A2用户
     * @param result
     * @param deviceCode
     * @param deviceName
     * @param password
     */
    public void registerA2User(HttpResult result, String deviceCode, String deviceName, String password) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("terminalId", deviceCode);
        builder.add("terminalName", deviceName);
        builder.add("password", password);
        // Same terminal fields as registerA2Device plus a password, posted to a literal path
        // instead of a declared constant.
        httpPost(result, "/open/users/A2", builder.build());
    }
}
