/*
 * Gathers text values for a feedback report: the current time, OS and hardware details, memory,
 * the product id from the client config, the app version, the camera count and whether the local
 * user is in a meeting. Each getter builds its string on demand without caching. When /proc cannot
 * be read, the memory value falls back to the VM's heap limit.
 */
package com.drabefen.fastmeetingcloud.util;

import android.hardware.Camera;
import android.os.Build;

import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Device and client facts written to the feedback report (Report.xml). */
public class FeedbackParam {

    public String getCurrentTime() {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public String getOSVersion() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public String getCPUInfo() {
        // For example, hardware "qcom" with ABIs arm64-v8a and armeabi-v7a on 8 cores gives "qcom
        // arm64-v8a,armeabi-v7a x8".
        return Build.HARDWARE + " " + String.join(",", Build.SUPPORTED_ABIS) + " x"
                + Runtime.getRuntime().availableProcessors();
    }

    public String getMemoryInfo() {
        String line = readFirstLine("/proc/meminfo");
        // Runs of whitespace in the first /proc/meminfo line are collapsed to one space. On the
        // fallback path maxMemory is in bytes, so dividing by 1024 gives the kB figure.
        return line != null ? line.replaceAll("\\s+", " ") : Runtime.getRuntime().maxMemory() / 1024 + " kB";
    }

    public String getProductId() {
        ClientConfig config = ConfConfig.getInstance().readClientConfig();
        // An empty string stands for a missing client config.
        return config != null ? config.productID : "";
    }

    public String getProductName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getClientConfigAPPVersion() {
        return UmsUtils.getVersionName();
    }

    public String getCameraNumberToString() {
        return String.valueOf(Camera.getNumberOfCameras());
    }

    /** "in meeting" when the local user has room data, else "not in meeting". */
    public String getRunInfoByState(RoomUserInfo localUserInfo) {
        if (localUserInfo == null) {
            return "not in meeting";
        }
        return "in meeting, user " + localUserInfo.userID + ", data state " + localUserInfo.dataState;
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (Exception e) {
            // Any read error, including a missing file, becomes null so that the caller can fall
            // back.
            return null;
        }
    }
}
