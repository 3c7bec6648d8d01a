/*
 * Turns a launch URI into login and room parameters plus a server list, then checks that they are
 * enough to start a session. parserUri stores the URI scheme, takes the text after the first "//",
 * and splits it on "/" into key=value segments. Values are URL-decoded and stored in dataHashMap,
 * except "link", which parseHostAndPort turns into ServerParam entries. verifyParams then checks
 * the stored values. The getters all read that shared map, so they mean something only after
 * parserUri has run; the map is never cleared, so keys from an earlier parse remain unless a later
 * one overwrites them.
 */
package com.drabefen.fastmeetingcloud.model;

import android.net.Uri;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HstLinkParser {

    private static final String TAG = "HstLinkParser";
    private static final String KEY_SCHEME = "scheme";

    private static final String KEY_UNAME = "uname";
    private static final String KEY_UPWD = "upwd";
    private static final String KEY_UTYPE = "utype";

    private static final String KEY_UMD5_PWD = "umd5pwd";

    private static final String KEY_RID = "rid";
    private static final String KEY_RPWD = "rpwd";

    private static final String LINK = "link";

    private static final String PRIVATE_SCHEME = "launcher.fment";

    private static final String FM_SCHEME = "launcher.fsm";

    private static final int REGISTER_USER = 1;

    private static final int GUEST_USER = 0;

    private HashMap<String, String> dataHashMap = new HashMap<>();


    private List<ServerParam> servers = new ArrayList<>();


    /**
     * True only when the stored scheme matches "launcher.fment", ignoring case; verifyParams then
     * also requires at least one server.
     */
    public boolean isPrivateServer() {

        return PRIVATE_SCHEME.equalsIgnoreCase(dataHashMap.get(KEY_SCHEME));
    }

    public List<ServerParam> getServers() {

        return servers;
    }

    /**
     * 登录用户名
     *
     * @return
     */
    public String getUserName() {
        return dataHashMap.get(KEY_UNAME);
    }

    /**
     * 用户密码
     *
     * @return
     */
    public String getUserPassword() {
        return dataHashMap.get(KEY_UPWD);
    }

    /**
     * 登录类型
     *
     * @return
     */
    public int getUserType() {

        try {
            String userType = dataHashMap.get(KEY_UTYPE);
            return userType == null ? -1 : StringUtils.toInt(userType);
        } catch (Exception ignored) {

        }

        return -1;
    }

    /**
     * 房间id
     *
     * @return
     */
    public long getRoomId() {

        try {
            String roomId = dataHashMap.get(KEY_RID);
            return roomId == null ? -1 : StringUtils.toLong(roomId);
        } catch (Exception ignored) {

        }

        return -1;
    }

    /**
     * 房间密码
     *
     * @return
     */
    public String getRoomPassword() {
        return dataHashMap.get(KEY_RPWD);
    }

    /**
     * umd5pwd
     *
     * @return
     */
    public int getKeyUmd5Pwd() {
        try {
            String umd5Pwd = dataHashMap.get(KEY_UMD5_PWD);
            return umd5Pwd == null ? 0 : StringUtils.toInt(umd5Pwd);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Counts as an account login when utype is 1, or when both name and password are non-empty
     * whatever the type.
     */
    public boolean isAccountLogin() {

        return getUserType() == REGISTER_USER ||
                (!TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(getUserPassword()));
    }


    /**
     * Counts as a guest login when utype is 0, or when it is not an account login but has a name
     * and a room id.
     */
    public boolean isGuestLogin() {

        return getUserType() == GUEST_USER ||
                (!isAccountLogin() && !TextUtils.isEmpty(getUserName()) && getRoomId() != -1L);
    }

    public boolean parserUri(Uri uri) {

        if (uri == null) {
            return false;
        }

        try {

            // The scheme is stored before parsing, so isPrivateServer works even if the later
            // parse fails.
            dataHashMap.put(KEY_SCHEME, uri.getScheme());

            String uriString = uri.toString();

            if (TextUtils.isEmpty(uriString) || !parser(uriString)) {
                return false;
            }

            return verifyParams();

        } catch (Exception ex) {

            Logger.error(TAG, ex);
        }

        return false;
    }

    private boolean parser(String uriString) {

        String realValue = getRealValue(uriString);

        if (TextUtils.isEmpty(realValue)) {
            return false;
        }

        if (realValue == null || !realValue.contains("/")) {
            return false;
        }
        Logger.info(TAG, "the uri received");
        String[] arrayStrings = realValue.split("/");
        for (String childString : arrayStrings) {

            if (TextUtils.isEmpty(childString) || !childString.contains("=")) {
                continue;
            }

            // A value containing "=" splits into more than two parts, and "key=" splits into one
            // part, so both segments are skipped; a "%3D" inside a value survives because decoding
            // happens after the split.
            String[] valueStrings = childString.split("=");

            if (valueStrings.length == 2) {

                String item = getURLDecoder(valueStrings[1]);


                if (valueStrings[0].equalsIgnoreCase(LINK)) {

                    parseHostAndPort(item);
                } else {
                    dataHashMap.put(valueStrings[0], item);
                }
            }
        }

        display();

        return true;
    }


    /**
     * Example: uname=a with utype=0 and no rid fails the guest check, while uname=a with rid=5 and
     * no utype still needs upwd to pass.
     */
    private boolean verifyParams() {


        if (TextUtils.isEmpty(getUserName())) {
            return false;
        }

        if (getUserType() == REGISTER_USER && getUserPassword() == null) {
            return false;
        }

        if (getUserType() == GUEST_USER && getRoomId() == -1L) {
            return false;
        }

        // When either the room id or the type is unknown, a password must be present for the link
        // to count as usable.
        if ((getRoomId() == -1L || getUserType() == -1) && getUserPassword() == null) {
            return false;
        }


        return !isPrivateServer() || servers.size() != 0;
    }

    private String getRealValue(String value) {

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        if (!value.contains("//")) {
            return null;
        }

        String[] array = value.split("//");

        if (array.length < 2) {
            return null;
        }

        return array[1];
    }

    /**
     * On a decoding error the error is logged and an empty string is returned instead of null.
     */
    private String getURLDecoder(String value) {

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        String str = "";
        try {
            str = URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        return str;
    }

    /**
     * Each ";"-separated entry needs at least three ":" fields; the second and third become the
     * ServerParam and the first is ignored, so "x:h:p" yields ServerParam("h", "p").
     */
    private void parseHostAndPort(String link) {

        if (link == null) {
            return;
        }

        Logger.info(TAG, "link = " + link);
        String[] HostAndPort;
        if (link.contains(";")) {
            HostAndPort = link.split(";");
        } else {
            HostAndPort = new String[]{link};
        }

        // The list is replaced only when a link key is present, so links parsed later overwrite
        // earlier servers.
        servers.clear();
        for (String serverInfo : HostAndPort) {

            if (!serverInfo.contains(":")) {
                continue;
            }

            String[] strArray = serverInfo.split(":");
            if (strArray.length < 3) {
                continue;
            }

            ServerParam serverParam = new ServerParam(strArray[1], strArray[2]);
            servers.add(serverParam);
        }

    }

    private void display() {

        for (String strKey : dataHashMap.keySet()) {
            // The values of upwd and rpwd are masked in the log; every other key is printed as
            // stored.
            String value = KEY_UPWD.equals(strKey) || KEY_RPWD.equals(strKey) ? "***" : dataHashMap.get(strKey);
            Logger.info(TAG, strKey + " : " + value);
        }

        for (ServerParam serverParam : servers) {

            Logger.info(TAG, serverParam.toString());
        }
    }

    // 解析以 / 分隔的 key=value 片段（不做URL解码）
    private void parserLocal(String uriString) {

        if (TextUtils.isEmpty(uriString)) {
            return;
        }

        if (!uriString.contains("/")) {
            return;
        }

        String[] arrayStrings = uriString.split("/");
        for (String childString : arrayStrings) {

            if (!childString.contains("=")) {
                continue;
            }

            String[] valueStrings = childString.split("=");

            // Unlike parser, this keeps values undecoded and treats "link" as an ordinary key.
            if (valueStrings.length == 2) {

                dataHashMap.put(valueStrings[0], valueStrings[1]);
            }
        }
    }
}
