/*
 * Error codes passed to OnLoginCallback.onLoginFailed, plus a key and values telling how a room
 * was entered.
 */
package com.drabefen.fastmeetingcloud.model.login;

public class LoginConstant {

     public static final int CONNECT_SERVER_FAIL = 2001;
     public static final int USER_PASSWORD_ERROR = 0x2101;

     public static final int MUST_UPDATE_FAIL = -10003;
     /**
      * Package-private. PrivateLogin uses it internally to route a release to the cancel callback
      * instead of to onLoginFailed.
      */
     static final int CANCEL_LOGIN = -10004;

    public interface RoomLoginType {
        String ROOM_LOGIN_TYPE = "roomLoginType";
        /**
         * 正常通过九门会议进入获取参数进入
         */
        int LOGIN_ROOM_DEFAULT = 0;
        /**
         * 第三方接口进入
         */
        int LOGIN_ROOM_THIRD_APP = 2;

    }
}
