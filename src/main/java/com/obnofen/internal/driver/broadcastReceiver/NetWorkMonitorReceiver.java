/*
 * Tracks connectivity changes and reports them to the map core. Each broadcast first starts one
 * UpdateThread if KMapInitializer reports initialized and none is running. It then classifies the
 * network as none, Wi-Fi or mobile, stores the result in the static NetType, and sends MapCore
 * codes 0, 1 or 2 when initialized. Call setM_handler before the first broadcast after
 * initialization, because the handler is handed to the thread when it is created. Release stops
 * the thread so a later broadcast can start a new one.
 */
package com.obnofen.internal.driver.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.mapcore.offlinemap.UpdateThread;
import com.obnofen.internal.maps.KMapInitializer;

public class NetWorkMonitorReceiver extends BroadcastReceiver{
	public  enum NET_TYPE
	{
		no_net,
		wifi,
		mobile
	}
	public  static String TAG = "com.obnofen.internal.driver.broadcastReceiver.NetWorkMonitorReceiver";
	/**
	 * Static, so every receiver instance shares the latest classification; it reads no_net until
	 * the first broadcast.
	 */
	public static NET_TYPE NetType = NET_TYPE.no_net;
	/**
	 * Passed to UpdateThread at construction; setting it later does not change what an
	 * already-running thread received.
	 */
	private Handler m_handler;
	
	
	
	
	public Handler getM_handler() {
		return m_handler;
	}
	
	

	public void setM_handler(Handler m_handler) {
		this.m_handler = m_handler;
	}




	/**
	 * Null until the first broadcast after initialization and again after Release.
	 */
	UpdateThread mUpdateThread = null;

	public void Release()
	{
		if(mUpdateThread != null)
		{
			mUpdateThread.Release();
			mUpdateThread = null;
		}
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG,"KMapView registerReceiver onReceive " + intent.getAction());
		//判断网络线程及联网状态
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo can return null on devices without that network type, so each result is
		// checked for null before the isConnected calls below.
		NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		//更新线程
		if (KMapInitializer.isIntialized()&&mUpdateThread == null) {
			mUpdateThread = new UpdateThread(m_handler,null);

			mUpdateThread.start();
		}	
		// Neither network connected, including when both lookups returned null.
		if ((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifNetInfo == null || !wifNetInfo.isConnected())) {
			NetType = NET_TYPE.no_net;

			if (KMapInitializer.isIntialized())
				MapCore.setNetworkStatus(0);
		}
		else if (wifNetInfo != null && wifNetInfo.isConnected()) {
			NetType = NET_TYPE.wifi;
			Log.i(TAG, "wifNetInfo connection!");
			if (KMapInitializer.isIntialized())
				MapCore.setNetworkStatus(1);
		}
		else if(mobNetInfo != null && mobNetInfo.isConnected())
		{
			NetType = NET_TYPE.mobile;
			Log.i(TAG, "mobNetInfo connection!");
			if (KMapInitializer.isIntialized())
				MapCore.setNetworkStatus(2);
		}
	}

}
