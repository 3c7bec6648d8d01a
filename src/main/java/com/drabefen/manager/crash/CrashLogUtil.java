/*
 * Keeps the last crash time and the room user in the app's default SharedPreferences, and builds
 * names from a crash time. getCrashTime returns -1 when no time was stored. The file and folder
 * name builders share one timestamp pattern, so a crash's log file and folder carry the same
 * stamp.
 */
package com.drabefen.manager.crash;

import android.content.Context;
import android.preference.PreferenceManager;

import com.drabefen.manager.util.AppUtils;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bookkeeping of the last crash: its time (kept in the default preferences, -1 when none), the
 * names of its log file and folder, and the room user it happened to.
 */
public class CrashLogUtil {

    private static final String KEY_CRASH_TIME = "crash_time";
    private static final String KEY_CRASH_USER_ID = "crash_user_id";
    private static final String KEY_CRASH_USER_NAME = "crash_user_name";

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static long getCrashTime(Context context) {
        // -1 is the value when nothing was stored, so any negative result means no crash was
        // recorded.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_CRASH_TIME, -1);
    }

    public static void setCrashTime(Context context, long time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_CRASH_TIME, time).apply();
    }

    public static void saveUserInfo(Context context, RoomUserInfo userInfo) {
        // A null user writes nothing, so the id and name saved earlier stay in place.
        if (userInfo == null) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(KEY_CRASH_USER_ID, userInfo.userID)
                .putString(KEY_CRASH_USER_NAME, userInfo.strUserName)
                .apply();
    }

    public static String getCrashFileName(long time) {
        // Returns "crash_" plus the 14-digit yyyyMMddHHmmss stamp of getCrashDirName plus ".log".
        return "crash_" + getCrashDirName(time) + ".log";
    }

    public static String getCrashDate(long time) {
        // Locale.US keeps the digits ASCII on every device. The time zone is the device default,
        // so one instant can give different names in different zones.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    public static String getCrashDirName(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(time));
    }
}
