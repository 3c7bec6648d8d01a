/*
 * Reads network type, IMEI and IMSI using the application context from GlobalSettings. The two ID
 * readers catch every exception, including a missing permission or a null context, and turn it and
 * a null result into "". Their callers therefore always get a string.
 */
package com.obnofen.internal.driver.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.obnofen.api.util.NetInfoUtil;

/**
 * 设备信息（请求头用）：网络类型、IMEI、IMSI。取不到时返回空串。
 */
public class DeviceTool {

	private static Context context() {
		return GlobalSettings.getInstance().getApplicationContext();
	}

	/**
	 * 网络类型："WIFI"、"2G"/"3G"/"4G"、"?" 或无连接时 "-"
	 */
	public static String GetNetworkType() {
		Context context = context();
		if (context == null)
			return "-";
		// The type string comes from NetInfoUtil.getNetworkMainType; "-" here covers only the case
		// where no context is set yet.
		return NetInfoUtil.getNetworkMainType(context);
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getIMEI() {
		try {
			TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs the phone-state permission and on newer Android versions throws a
			// SecurityException for ordinary apps; that exception ends in the catch below.
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getIMSI() {
		try {
			TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Exception e) {
			return "";
		}
	}
}
