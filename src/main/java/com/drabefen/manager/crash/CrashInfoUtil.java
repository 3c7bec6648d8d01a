/*
 * Derives the individual fields of a crash report: a device identifier kept in default shared
 * preferences, a formatted crash time, the exception name from a log file, the full log text and
 * an archive download path. The identifier methods share the device_id and A2_device_id preference
 * keys, while each file method opens, reads and closes the log on its own.
 */
package com.drabefen.manager.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CrashInfoUtil {

    private static final String TAG = "CrashInfoUtil";
    
    private static final String EXCEPTION_FILTER = "Exception";
    
    private static final String XML_DEVICE_ID = "device_id";

    private static final String XML_A2_DEVICE_ID = "A2_device_id";

    public String getVersion(){
        return CrashLogUtil.getAppVersionName();
    }

    /**
     * Tries sources in order and keeps the first non-empty one: the A2 preference, the device_id
     * preference, the telephony device id, ANDROID_ID, and finally manufacturer, model, current
     * time and a Random object's text joined together.
     */
    public String getUniqueId(Context context) {
        String uniqueId = "";
        String a2DeviceId = CrashInfoUtil.getA2DeviceId(context);
        uniqueId = a2DeviceId;
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = getDeviceId(context);
        }


        TelephonyManager tm = null;
        // Any exception from the telephony lookup, such as a denied permission or a null service,
        // is logged and the next source is tried.
        if (TextUtils.isEmpty(uniqueId)) {
            try {
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                uniqueId = tm.getDeviceId();
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = Build.MANUFACTURER + Build.MODEL + System.currentTimeMillis()
                    + (new Random(100000L)).toString();
        }
        // The chosen value is written to device_id unless it came from the A2 key, so later calls
        // find it at the second step.
        if (!TextUtils.isEmpty(uniqueId) && !uniqueId.equals(a2DeviceId)) {
            setDeviceId(context, uniqueId);
        }

        return uniqueId;
    }

    private void setDeviceId(Context context, String deviceId) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(XML_DEVICE_ID, deviceId).commit();
    }

    private String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPreferences.getString(XML_DEVICE_ID, "");
    }

    public static void setA2DeviceId(Context context, String deviceId) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(XML_A2_DEVICE_ID, deviceId).commit();
    }

    public static String getA2DeviceId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPreferences.getString(XML_A2_DEVICE_ID, "");
    }

    /**
     * Formats epoch milliseconds in the device's default locale and time zone, e.g. 0 prints as
     * 1970-01-01 00:00:00 only when the zone is UTC.
     */
    public String getCrashTime(long crashTime)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        return sdf.format(crashTime);
    }
    
    public String getCrashAddress(File logFile) {
        String crashLine = null;
        // The greedy pattern matches from the line start to the last "Exception" in the line; the
        // match is then split on dots and the last piece containing the word is kept. For
        // "java.lang.IllegalStateException: bad" the match is "java.lang.IllegalStateException"
        // and the result is "IllegalStateException".
        Pattern pattern = Pattern.compile(".*" + EXCEPTION_FILTER);
        boolean isSearched = false;
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try
        {
            fileReader = new FileReader(logFile);
            bufferedReader = new BufferedReader(fileReader);

            String tempLine = null;
            // Only the first line holding an exception name is used
            while ((tempLine = bufferedReader.readLine()) != null)
            {
                isSearched = tempLine.contains(EXCEPTION_FILTER);
                Matcher matcher = pattern.matcher(tempLine);
                if (isSearched && matcher.find())
                {
                    String group = matcher.group();
                    String[] logLines = group.split("\\.");
                    for (String line : logLines)
                    {
                        if (line.contains(EXCEPTION_FILTER))
                        {
                            crashLine = line; 
                        }
                    }
                    break;
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fileReader != null)
                {
                    fileReader.close();
                    fileReader = null;
                }
                if (bufferedReader != null)
                {
                    bufferedReader.close();
                    bufferedReader = null;
                }
            }
            catch (Exception e)
            {
                Log.d(TAG, e.toString());
            }
        }
        
        // Null when no line contains "Exception" or the file cannot be read.
        return crashLine;
    }

    public String getCrashDesc(File logFile) {
        FileReader fileReader = null;
        BufferedReader bufferReader = null;
        StringBuilder sb = new StringBuilder();
        try
        {
            fileReader = new FileReader(logFile);
            bufferReader = new BufferedReader(fileReader);
            
            String tempLine = null;
            while ((tempLine = bufferReader.readLine()) != null)
            {
                // Lines are joined without separators, so the returned text has no line breaks; on
                // a read error the text read so far is returned.
                sb.append(tempLine);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fileReader != null)
                {
                    fileReader.close();
                    fileReader = null;
                }
                if (bufferReader != null)
                {
                    bufferReader.close();
                    bufferReader = null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Joins the FTP address, the date folder and the crash directory name with the platform
     * separator and appends .zip; both names come from CrashLogUtil for the same time value.
     */
    public String getDownloadUrl(String ftpAddress, long time) {
        return ftpAddress + File.separator + CrashLogUtil.getCrashDate(time) + File.separator + CrashLogUtil.getCrashDirName(time) + ".zip";
    }
}
