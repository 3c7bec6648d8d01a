/*
 * Supplies the device id, formatted time, exception name, full log text and download path of a
 * crash report. getUniqueId tries the stored ids, then the IMEI, then ANDROID_ID, and finally a
 * generated value. The result is stored under device_id in the default SharedPreferences. The file
 * readers scan a crash log written by CrashHandler line by line and return a fallback instead of
 * throwing when reading fails.
 */
package com.drabefen.manager.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drabefen.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取设备标识信息
 */

public class CrashInfo {

    private static final String TAG = "CrashInfo";

    // xml配置文件device_id字段
    private static final String XML_DEVICE_ID = "device_id";

    /**
     * Key for an id set through setA2DeviceId; when present it takes priority over every other
     * source in getUniqueId.
     */
    private static final String XML_A2_DEVICE_ID = "A2_device_id";

    // 过滤异常
    private static final String EXCEPTION_FILTER = "Exception";

    /**
     * 获取设备唯一标识
     */
    public String getUniqueId(Context context) {
        // 获取本地保存的A2设备标识
        String localDeviceId = getA2DeviceId(context);
        // 为空时获取本地保存的设备标识
        String uniqueId = localDeviceId;
        // Each source is tried only while the id is still empty, in this order: A2 id, stored
        // device_id, IMEI, ANDROID_ID, generated.
        if(TextUtils.isEmpty(uniqueId)) {
            uniqueId = getDeviceId(context);
        }

        // 如果设备标识为空，则获取设备IMEI码
        if (TextUtils.isEmpty(uniqueId)) {
            try {
                // 获取设备IMEI码
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                uniqueId = telephonyManager.getDeviceId();
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
            }
        }
        // 如果IMEI码仍为空，则获取android ID
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = Settings.Secure
                    .getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
        }
        // 如果android ID仍为空，则系统提供的获取设备唯一标识方法均失效，只能通过其他方式生成Device_ID
        if (TextUtils.isEmpty(uniqueId)) {
            // Last resort: manufacturer, model, current millis and the default string form of a
            // Random object. The value differs on every call and stays stable only because it is
            // stored under device_id, which is read second on the next call.
            uniqueId = Build.MANUFACTURER + Build.MODEL + System.currentTimeMillis() + new Random(100000L).toString();
        }

        // 写入本地文件
        if (!TextUtils.isEmpty(uniqueId)) {
            // Skips the write only when the id is the A2 id itself. Any other result, including
            // one read from device_id, is written to device_id.
            if (!uniqueId.equals(localDeviceId)) {
                setDeviceId(context, uniqueId);
            }
        }

        return uniqueId;
    }

    private void setDeviceId(Context context, String value) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // commit writes synchronously, so the id is persisted before getUniqueId returns.
        editor.putString(XML_DEVICE_ID, value).commit();
    }

    private String getDeviceId(Context context) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        return pref.getString(XML_DEVICE_ID, "");
    }


    /**
     * Formats epoch millis in the default time zone and locale; 0 in a UTC zone gives 1970-01-01
     * 00:00:00.
     */
    public String getCrashTime(long crashTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(crashTime);
    }


    public static void setA2DeviceId(Context context, String value) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString(XML_A2_DEVICE_ID, value).commit();
    }

    public static String getA2DeviceId(Context context) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        return pref.getString(XML_A2_DEVICE_ID, "");
    }

    /**
     * 获取Crash异常地址
     *
     * @return 返回异常地址
     */
    public String getCrashAddress(File crashFile) {
        String crashAddress = null;
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(crashFile);
            bufferedReader = new BufferedReader(fileReader);
            String line = null;
            // 利用正则在Log中查找第一个异常类
            Pattern pattern = Pattern.compile(".*" + EXCEPTION_FILTER);
            // Only the first line containing Exception is examined. The greedy match ends at that
            // line's last Exception and is split on dots; the last piece containing Exception is
            // kept. So "a.b.FooException: x.BarException" yields BarException. Returns null if no
            // line matches or reading fails.
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains(EXCEPTION_FILTER)) {
                    Matcher matcher = pattern.matcher(line);
                    if (matcher.find()) {
                        String group = matcher.group();
                        String[] split = group.split("\\.");
                        for (String string : split) {
                            if (string.contains(EXCEPTION_FILTER)) {
                                crashAddress = string;
                            }
                        }
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                Logger.debug(TAG, e.toString());
            }
        }
        return crashAddress;
    }

    /**
     * 获取Crash异常描述
     *
     * @return 返回异常描述
     */
    public String getCrashDesc(File crashFile) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(crashFile);
            bufferedReader = new BufferedReader(fileReader);
            String line = null;
            // Lines are joined without separators, so line breaks are lost. A failed read returns
            // what was read so far, possibly an empty string.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取异常文件的下载地址
     *
     * @return 返回文件下载路径
     */
    public String getDownloadUrl(String ftpDir, long crashTime) {
        // Produces ftpDir/date/dirName.zip, where CrashLogUtil derives both the date and the
        // directory name from the crash time.
        return ftpDir + File.separator + CrashLogUtil.getCrashDate(crashTime) + File.separator + CrashLogUtil.getCrashDirName(crashTime) + ".zip";
    }
}
