/*
 * Android-style logging front end that sends each message to MapCore.WriteLog at the level
 * matching the method name. The TAG argument is not passed on, and these methods do not check the
 * debug flag.
 */
package com.obnofen.internal.mapcore;

public class Lg {
	public static boolean debug = true;
	
	public static void i(String TAG, String msg){
		MapCore.WriteLog(MapCore.NE_LOG_TYPE.NE_LLL_INFO, msg);
	}
	
	public static void v(String TAG, String msg){
		MapCore.WriteLog(MapCore.NE_LOG_TYPE.NE_LLL_VERBOSE, msg);
	}
	
	public static void e(String TAG, String msg){
		MapCore.WriteLog(MapCore.NE_LOG_TYPE.NE_LLL_ERR, msg);
	}

	public static void w(String TAG, String msg){
		MapCore.WriteLog(MapCore.NE_LOG_TYPE.NE_LLL_WARN, msg);
	}

	public static void d(String TAG, String msg){
		MapCore.WriteLog(MapCore.NE_LOG_TYPE.NE_LLL_DEBUG, msg);
	}
}
