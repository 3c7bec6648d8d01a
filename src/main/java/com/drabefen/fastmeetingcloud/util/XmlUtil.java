/*
 * Persists small user settings and flags of the meeting app in one private SharedPreferences file,
 * through static getter and setter pairs that each read or write a single key. Every method takes
 * a Context and opens the file named by XML_TABLE. When the context is null, a getter returns a
 * fixed default and a setter writes nothing, rather than throwing. Setters differ in how they
 * store: some use commit, which writes to disk before returning, and others use apply, which
 * updates memory at once and writes in the background. showGider combines the stored version, the
 * installed package version and the introduce flag to decide whether a guide page is due.
 * setVersion records the installed version that showGider compares against.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.drabefen.log.Logger;

/**
 * All methods are static and the class has no fields beyond its key constants, so callers need no
 * instance; all state lives in the preferences file, which any method reaches through the Context
 * it is given.
 */
public class XmlUtil {
    /**
     * Renaming the file, or any key string below, makes values written earlier unreachable.
     */
    private static String XML_TABLE = "HstXml";

    private static final String TAG = "XmlUtil";

    /**
     * Each constant is the key of one entry, and a getter and its setter must use the same
     * constant and the same value type, because reading a key with a getter of a different type
     * than it was written with makes the framework throw ClassCastException.
     */
    private static String XML_ITEM_ACCOUNT_SAVE = "accountSave";
    private static String XML_ITEM_USERNAME = "username";
    private static String XML_ITEM_USER_ID = "userId";
    private static String XML_ITEM_ROOM_ID = "room_id";
    private static String XML_ITEM_ROOM_NAME = "room_name";
    private static String XML_ITEM_NICK_NAME = "nick_name";
    private static String XML_ITEM_APK_TYPE = "apk_type";
    private static String XML_ITEM_CAHT_MSG = "chatMsg";
    private static String XML_ITEM_SPEECH = "speech";
    private static String XML_ITEM_SOUND = "soundSwitch";
    private static String XML_ITEM_RECEIVE_VIDEO = "receiveVideo";
    private static String XML_ITEM_USER_LEVEL = "userLevel";
    private static String XML_ITEM_VERSION = "version";
    private static String XML_ITEM_INTRODUCE_NEED = "introduceNeed";
    private static String XML_ITEM_MAIN_GUIDE = "mainGuide";
    private static String XML_ITEM_MARK_GUIDE = "mardGiude";
    private static String XML_ITEM_DATANET_REMIND = "dataNetRemind";
    private static String XML_ITEM_FIRST_TRYOUT_DIALOG = "firstTryoutDialog";
    private static String XML_ITEM_NEED_UPDATE = "needUpdate";
    private static String XML_ITEM_FIRST_SHOW_POPUP = "firstShowPopup";

    // Crash 信息
    private static String XML_ITEM_NATIVE_CRASH = "nativeCrash";
    /**
     * Together with the native crash flag above, these keys hold the crash bookkeeping: a device
     * id, the time of the last saved crash, and the name of the last posted crash file.
     */
    private static String XML_ITEM_DEVICE_ID = "deviceId";
    private static String XML_ITEM_CRASH_TIME = "crash_time";
    private static String XML_ITEM_POST_FILE_NAME = "postCrashFile";


    /**
     * Returns false both when the context is null and when the key was never written, so callers
     * cannot tell an unset speech mode from one turned off.
     */
    public static boolean getSpeechMode(Context context) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(XML_ITEM_SPEECH, false);
        }
        return false;
    }

    /**
     * Writes with commit, which blocks the calling thread until the write finishes; the boolean
     * that commit returns is not passed back to the caller.
     */
    public static void setSpeechMode(Context context, boolean isSpeechMode) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(XML_ITEM_SPEECH,isSpeechMode);
            editor.commit();
        }
    }

    /**
     * Same defaults as getSpeechMode: sound is reported off when the context is null or when
     * nothing was stored.
     */
    public static boolean getSoundSwitch(Context context) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(XML_ITEM_SOUND, false);
        }
        return false;
    }

    /**
     * Synchronous commit like setSpeechMode, so a later getSoundSwitch sees the new value at once.
     */
    public static void setSoundSwitch(Context context,boolean isOn){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(XML_ITEM_SOUND,isOn);
            editor.commit();
        }
    }

    /**
     * Returns null only when the context is null; with a context and no saved account it returns
     * the empty string, so callers should test with TextUtils.isEmpty to cover both cases.
     */
    public static String getAccount(Context context) {
        String show = null;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            show = sharedPreferences.getString(XML_ITEM_ACCOUNT_SAVE, "");
        }
        return show;
    }

    /**
     * Stores the account as given, with no empty check as in saveUserName, so an empty string here
     * overwrites a saved account.
     */
    public static void setAccount(Context context,String account){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(XML_ITEM_ACCOUNT_SAVE, account);
            editor.commit();
        }
    }

    /**
     * Clearing this flag alone does not stop the guide, because showGider also returns true while
     * the stored version is empty or differs from the installed one; setVersion must be called as
     * well.
     */
    public static void setIntoduceNeed(Context context,boolean show){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(XML_ITEM_INTRODUCE_NEED,show);
            editor.commit();
        }
    }

    /**
     * Worked cases: a stored version "1.2" with "1.3" installed gives true whatever the flag is;
     * "1.3" stored and installed with introduceNeed false gives false; a version that was never
     * stored always gives true. If the installed version cannot be read but a version is stored,
     * the version test gives false and only the flag decides.
     */
    public static boolean showGider(Context context){
        boolean showPage = false;

        boolean needIntroduce = getIntoduceNeed(context);
        String apkVersion = getApkVersion(context);
        String oldVersion = getVersion(context);

        boolean needIntroduced = false;
        // When either string is empty the comparison is skipped, and only an empty stored version
        // counts as a change, so a failed package lookup alone never triggers the guide.
        if (TextUtils.isEmpty(oldVersion) || TextUtils.isEmpty(apkVersion)) {
            needIntroduced = TextUtils.isEmpty(oldVersion);
        } else {
            needIntroduced = !apkVersion.equals(oldVersion);
        }

        // Either reason is enough; on a fresh install introduceNeed defaults to true and no
        // version is stored, so both sides are true.
        showPage = needIntroduce || needIntroduced;

        return showPage;
    }

    /**
     * Reads versionName of the app's own package. Any exception, such as NameNotFoundException, is
     * logged and yields the empty string, which showGider treats as unknown rather than as a
     * version change.
     */
    private static String getApkVersion(Context context){
        String version = "";
        if (null == context) return version;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            Logger.error(TAG, "catch exception");
        }
        return version;

    }

    /**
     * Returns the empty string both for a null context and for a version that was never saved;
     * showGider treats either as a first run.
     */
    public static String getVersion(Context context){
        String showVersion = "";
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            showVersion = sharedPreferences.getString(XML_ITEM_VERSION, "");
        }
        return showVersion;
    }

    /**
     * Defaults to true in both the null-context and the unset cases, so the guide is wanted until
     * setIntoduceNeed(false) has been written.
     */
    public static boolean getIntoduceNeed(Context context){
        boolean show = true;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            show = sharedPreferences.getBoolean(XML_ITEM_INTRODUCE_NEED, true);
        }
        return show;
    }

    /**
     * Records the installed version name, so later showGider calls see matching versions until the
     * app is updated. If the lookup fails, getApkVersion gives the empty string and that is what
     * is stored, which keeps the version test true.
     */
    public static void setVersion(Context context){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(XML_ITEM_VERSION, getApkVersion(context));
            editor.commit();
        }
    }

    /**
     * Uses apply, so the new state is in memory immediately but reaches disk later. An
     * out-of-range value such as 3 or -1 returns early and leaves the previously stored state in
     * place.
     */
    public static void setReceiveVideo(Context context,int state){
        if (null == context) return;
        // only states 0, 1 and 2 are stored
        if ((0 != state) && (1 != state) && (2 != state)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(XML_ITEM_RECEIVE_VIDEO, state).apply();
    }

    /**
     * Yields 2 both when the context is null and when no state was ever stored.
     */
    public static int getReceiveVideo(Context context){
        if (null == context) return 2;
        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(XML_ITEM_RECEIVE_VIDEO, 2);
    }

    /**
     * With a null context this returns true, but with a context and no stored value it returns
     * false; the local default of true is only used on the null path.
     */
    public static boolean getMainGuide(Context context){
        boolean done = true;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            done = sharedPreferences.getBoolean(XML_ITEM_MAIN_GUIDE, false);
        }
        return done;
    }

    public static void setMainGuide(Context context,boolean done){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(XML_ITEM_MAIN_GUIDE, done);
            editor.commit();
        }
    }

    /**
     * Mirrors getMainGuide: it returns true for a null context and false when the key is unset.
     */
    public static boolean getMarkGuide(Context context){
        boolean done = true;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            done = sharedPreferences.getBoolean(XML_ITEM_MARK_GUIDE, false);
        }
        return done;
    }

    /**
     * Committed synchronously, like setMainGuide.
     */
    public static void setMarkGuide(Context context,boolean done){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(XML_ITEM_MARK_GUIDE,done);
            editor.commit();
        }
    }

    /**
     * Like getAccount, this returns null for a null context and the empty string when nothing is
     * saved.
     */
    public static String getChatMsg(Context context){
        String chatMsg = null;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            chatMsg = sharedPreferences.getString(XML_ITEM_CAHT_MSG, "");
        }
        return chatMsg;
    }

    /**
     * Has no empty check, so an empty chatMsg replaces a saved one.
     */
    public static void setChatMsg(Context context, String chatMsg){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(XML_ITEM_CAHT_MSG, chatMsg);
            editor.commit();
        }
    }

    /**
     * Defaults to true, so the reminder stays on until setDataRemind(false) is stored.
     */
    public static boolean getDataRemind(Context context){
        boolean getDataRemind = true;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            getDataRemind = sharedPreferences.getBoolean(XML_ITEM_DATANET_REMIND, true);
        }
        return getDataRemind;
    }

    public static void setDataRemind(Context context, boolean remind){
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(XML_ITEM_DATANET_REMIND, remind);
            editor.commit();
        }
    }

    /**
     * 是否第一次显示试用期的弹窗
     *
     * @param context
     * @return
     */
    public static boolean isFirstShowTryoutDialog(Context context) {
        // Both a null context and an unset key give true, so the dialog counts as first-time until
        // setFirstShowTryoutDialog(context, false) has been stored.
        if (null == context) return true;

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(XML_ITEM_FIRST_TRYOUT_DIALOG, true);
    }

    /**
     * 标记是否需要试用期的弹窗
     *
     * @param context
     * @param isFirst true - 标记为第一次弹窗
     */
    public static void setFirstShowTryoutDialog(Context context, boolean isFirst) {
        // apply returns before the disk write, but a read of the same file right afterwards still
        // sees the new value, because the in-memory map is updated first.
        if (null == context) return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(XML_ITEM_FIRST_TRYOUT_DIALOG, isFirst);
        editor.apply();
    }

    /**
     * 保存是否需要更新
     *
     * @param context
     * @param needUpdate
     */
    public static void setNeedUpdateFlag(Context context, boolean needUpdate) {
        // Stored with the asynchronous apply, like the tryout flag setter.
        if (null == context) return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(XML_ITEM_NEED_UPDATE, needUpdate);
        editor.apply();
    }

    /**
     * 判断是否需要更新
     *
     * @param context
     * @return
     */
    public static boolean getNeedUpdateFlag(Context context) {
        // Returns false for a null context or an unset key, so no update is reported until
        // setNeedUpdateFlag(true) has been stored.
        if (null == context) return false;

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(XML_ITEM_NEED_UPDATE, false);
    }

    /**
     * 是否第一次显示加入会议的弹窗引导
     *
     * @param context
     * @return
     */
    public static boolean isFirstShowJoinPopup(Context context) {
        // Uses the same true-by-default rule as the tryout dialog check, on its own key.
        if (null == context) return true;

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(XML_ITEM_FIRST_SHOW_POPUP, true);
    }

    /**
     * 标记是否第一次显示加入会议的弹窗引导
     *
     * @param context
     * @param isFirst
     */
    public static void setFirstShowJoinPopup(Context context, boolean isFirst) {
        // Stores with apply; passing false after the popup has been shown makes
        // isFirstShowJoinPopup return false from then on.
        if (null == context) return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(XML_ITEM_FIRST_SHOW_POPUP, isFirst);
        editor.apply();
    }

    /**
     * Logs the flag before writing and commits synchronously, so the value is on disk before the
     * method returns.
     */
    public static void setNativeCrashFlag(Context context, boolean flag) {
        if (null == context) {
            return;
        }

        Logger.info(TAG, "setNativeCrashFlag() flag=" + flag);

        SharedPreferences sp = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(XML_ITEM_NATIVE_CRASH, flag);
        editor.commit();
    }

    /**
     * A null context returns true, the opposite of the unset default of false; the value read is
     * logged on each call.
     */
    public static boolean getNativeCrashFlag(Context context) {
        if (null == context) {
            return true;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        boolean flag = sharedPreferences.getBoolean(XML_ITEM_NATIVE_CRASH, false);

        Logger.info(TAG, "getNativeCrashFlag() flag=" + flag);

        return flag;
    }

    /**
     * 保存登录的用户名
     *
     * @param context
     * @param username
     */
    public static void saveUserName(Context context, String username) {
        // Empty or null names are ignored, so this method cannot clear a saved username and the
        // previous one stays.
        if (null == context || TextUtils.isEmpty(username)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_USERNAME, username);
        editor.apply();
    }

    /**
     * Returns the empty string when the context is null or no name was saved.
     */
    public static String getUsername(Context context) {
        if (null == context) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_USERNAME, "");
    }

    /**
     * 保存用户ID
     *
     * @param context
     * @param userId
     */
    public static void saveUserId(Context context, String userId) {
        // Unlike most other savers, this has no empty check, so an empty id is stored as given and
        // committed synchronously.
        if (null == context) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_USER_ID, userId);
        editor.commit();
    }

    /**
     * Uses "-1" rather than the empty string as the not-found value, both for a null context and
     * for an unset key.
     */
    public static String getUserId(Context context) {
        if (null == context) {
            return "-1";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_USER_ID, "-1");
    }

    /**
     * 保存等级
     *
     * @param context
     * @param level
     */
    public static void saveUserLevel(Context context, String level) {
        // Empty levels are skipped, so the last non-empty level persists.
        if (null == context || TextUtils.isEmpty(level)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_USER_LEVEL, level);
        editor.apply();
    }

    /**
     * Returns the level string unchanged, with no parsing, or the empty string when it is unset or
     * the context is null.
     */
    public static String getUserLevel(Context context) {
        if (null == context) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_USER_LEVEL, "");
    }

    /**
     * 保存房间 ID
     *
     * @param context
     * @param roomId
     */
    public static void saveRoomId(Context context, String roomId) {
        // Empty room ids are ignored, and the write uses apply.
        if (null == context || TextUtils.isEmpty(roomId)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_ROOM_ID, roomId);
        editor.apply();
    }

    public static String getRoomId(Context context) {
        if (null == context) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_ROOM_ID, "");
    }

    /**
     * 保存房间的名称
     *
     * @param context
     * @param roomName
     */
    public static void saveRoomName(Context context, String roomName) {
        // Has the same empty check as saveRoomId but commits synchronously instead of using apply.
        if (null == context || TextUtils.isEmpty(roomName)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_ROOM_NAME, roomName);
        editor.commit();
    }

    public static String getRoomName(Context context) {
        if (null == context) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_ROOM_NAME, "");
    }

    /**
     * 保存昵称
     *
     * @param context
     * @param nickName
     */
    public static void saveNickName(Context context, String nickName) {
        // An empty nickname leaves the stored one in place.
        if (null == context || TextUtils.isEmpty(nickName)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_NICK_NAME, nickName);
        editor.apply();
    }

    public static String getNickName(Context context) {
        if (null == context) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_NICK_NAME, "");
    }

    /**
     * 保存应用类型
     *
     * @param context
     * @param isEducationVer
     */
    public static void saveApkType(Context context, boolean isEducationVer) {
        // false is also what getApkType returns when nothing was saved, so an unset type reads the
        // same as a saved false.
        if (null == context) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(XML_ITEM_APK_TYPE, isEducationVer);
        editor.apply();
    }

    public static boolean getApkType(Context context) {
        if (null == context) {
            return false;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(XML_ITEM_APK_TYPE, false);
    }

    /**
     * 设备 ID
     * @param context
     * @param deviceId
     */
    public static void setDeviceId(Context context, String deviceId) {
        // Ignores empty ids and commits synchronously; a later non-empty id overwrites the
        // previous one.
        if (null == context || TextUtils.isEmpty(deviceId)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_DEVICE_ID, deviceId);
        editor.commit();
    }

    /**
     * 获取设备 ID
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        if (null == context) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_DEVICE_ID, "");
    }

    /**
     * 保存崩溃时的当前时间
     * @param context
     */
    public static void saveCrashTime(Context context) {
        // Stores System.currentTimeMillis, milliseconds since the Unix epoch; each call replaces
        // the previous time, so only the latest crash is kept.
        if (null == context) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(XML_ITEM_CRASH_TIME, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * -1 marks both a null context and no recorded crash, so callers should compare against it
     * before using the value as a time.
     */
    public static long getCrashTime(Context context) {
        if (null == context) {
            return -1;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getLong(XML_ITEM_CRASH_TIME, -1);
    }

    /**
     * 缓存已上传的崩溃文件名
     * @param context
     * @param filename
     */
    public static void setPostCrashFileName(Context context, String filename) {
        // Holds a single name: each non-empty call overwrites the last one, and empty names are
        // ignored.
        if (null == context || TextUtils.isEmpty(filename)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XML_ITEM_POST_FILE_NAME, filename);
        editor.commit();
    }

    /**
     * Returns the empty string when no file name was cached or the context is null.
     */
    public static String getPostCrashFileName(Context context) {
        if (null == context) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(XML_TABLE, Context.MODE_PRIVATE);

        return sharedPreferences.getString(XML_ITEM_POST_FILE_NAME, "");
    }

}
