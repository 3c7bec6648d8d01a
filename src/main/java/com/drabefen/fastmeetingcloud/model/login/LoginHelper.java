/*
 * Static helpers around the login flow. One maps a failure code to a user-facing string; the
 * others save and read the room number, nickname and password in shared preferences. Storage keeps
 * two separate key sets and picks one by ServerManager.isCurFMServer at each call. A value saved
 * while on the FM server is therefore read back only while the current server is still FM.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.content.Context;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.util.ShareUtil;

public final class LoginHelper {
    /**
     * Keys with the fm prefix are used when the current server is FM, and the private ones
     * otherwise.
     */
    private static final String XML_FM_ROOM_NUM = "fmRoomNum";
    private static final String XML_FM_NICKNAME = "fmNickName";
    private static final String XML_FM_PASSWORD = "fmPassword";
    private static final String XML_PRIVATE_ROOM_NUM = "privateRoomNum";
    private static final String XML_PRIVATE_NICKNAME = "privateNickName";
    private static final String XML_PRIVATE_PASSWORD = "privatePassword";

    /**
     * 账号登陆的错误提示语
     *
     * @param context 上下文环境
     * @param error 错误码
     * @return 错误提示语
     */
    public static String getAccountLoginErrorString(Context context, int error) {
        String errorString;
        // Only two codes have messages. Every other code, USER_PASSWORD_ERROR included, returns an
        // empty string, which callers must handle.
        switch (error) {
            case LoginConstant.MUST_UPDATE_FAIL:
                errorString = context.getString(R.string.hst_login_utils_must_update);
                break;
            case LoginConstant.CONNECT_SERVER_FAIL:
                errorString = context.getString(R.string.hst_login_utils_connect_fail);
                break;
            default:
                errorString = "";
                break;
        }
        return errorString;
    }

    /**
     * 通过三方链接登陆或者二维码登陆，保存房间号，昵称，密码等登陆必须的信息，此信息是为了解决异常退出后，重新进入的时候能自己登陆
     *
     * @param roomNum 房间号
     * @param nickname 昵称
     * @param password 密码
     */
    public static void saveRoomNumAndNickname(String roomNum, String nickname, String password) {
        ServerManager serverManager = ServerManager.getInstance();
        // The branch is chosen at save time, so switching server type afterwards hides these
        // values from getRoomNumAndNickname.
        if (serverManager.isCurFMServer()) {
            ShareUtil.setShare(HstApplication.getContext(), XML_FM_ROOM_NUM, roomNum);
            ShareUtil.setShare(HstApplication.getContext(), XML_FM_NICKNAME, nickname);
            ShareUtil.setShare(HstApplication.getContext(), XML_FM_PASSWORD, password);
        } else {
            ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_ROOM_NUM, roomNum);
            ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_NICKNAME, nickname);
            ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_PASSWORD, password);
        }
    }

    /**
     * 重新输入密码后保存上次的房间号，昵称，密码等登陆必须的信息
     *
     * @param password 密码
     */
    public static void saveRoomPasswordByInputPasswordDialog(String password) {
        ServerManager serverManager = ServerManager.getInstance();
        if (serverManager.isCurFMServer()) {
            // Only the password slot is overwritten; the room number and nickname stay as saved
            // before.
            ShareUtil.setShare(HstApplication.getContext(), XML_FM_PASSWORD, password);
        } else {
            ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_PASSWORD, password);
        }
    }

    /**
     * 获取第三方登陆时保存的房间号，昵称和密码
     *
     * @return 房间号，昵称和密码的string数组
     */
    public static String[] getRoomNumAndNickname() {
        // Always three slots: index 0 holds the room number, 1 the nickname and 2 the password.
        // Each read passes an empty string as the default.
        String[] roomNumAndNickname = new String[3];
        ServerManager serverManager = ServerManager.getInstance();
        if (serverManager.isCurFMServer()) {
            roomNumAndNickname[0] = ShareUtil.getString(HstApplication.getContext(),
                    XML_FM_ROOM_NUM, "");
            roomNumAndNickname[1] = ShareUtil.getString(HstApplication.getContext(),
                    XML_FM_NICKNAME, "");
            roomNumAndNickname[2] = ShareUtil.getString(HstApplication.getContext(),
                    XML_FM_PASSWORD, "");
        } else {
            roomNumAndNickname[0] = ShareUtil.getString(HstApplication.getContext(),
                    XML_PRIVATE_ROOM_NUM, "");
            roomNumAndNickname[1] = ShareUtil.getString(HstApplication.getContext(),
                    XML_PRIVATE_NICKNAME, "");
            roomNumAndNickname[2] = ShareUtil.getString(HstApplication.getContext(),
                    XML_PRIVATE_PASSWORD, "");
        }
        return roomNumAndNickname;
    }
}
