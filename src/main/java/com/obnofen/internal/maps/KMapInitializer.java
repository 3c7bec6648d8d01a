/*
 * Starts the map engine once per process and routes its HTTP requests. initialize forwards to a
 * singleton whose init reads screen density and builds the authentication JSON from the API key
 * meta-data and the signing certificate. It then starts and binds HttpService, initializes MapCore
 * and MapJni, pushes the current network state and starts the RTIC thread. post and stop send
 * requests to the bound remote service, and use the in-process DownloadInvoke when there is no
 * binding or the remote call fails. The static STR_* fields, strSDKVersion, strURL and m_dpi hold
 * values captured during init for other classes to read.
 */
package com.obnofen.internal.maps;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;

import com.obnofen.api.maps.MapException;
import com.obnofen.internal.driver.base.DataOperator;
import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.driver.base.HttpTool;
import com.obnofen.internal.driver.base.Tools;
import com.obnofen.internal.driver.broadcastReceiver.NetWorkMonitorReceiver;
import com.obnofen.internal.driver.service.DownloadInvoke;
import com.obnofen.internal.driver.service.HttpService;
import com.obnofen.internal.driver.service.IHttpService;
import com.obnofen.internal.mapcore.KHttpData;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.mapcore.MapJni;
import com.obnofen.internal.services.rtic.RTICThread;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class KMapInitializer {
	private final String Tag = "MapInitializer";
	public static final int CITYLISTDAT = 100;
	public final static String CONFIG_FLODER = "/tminavi/config";

	private static final String TAG = "KMapInitalizer";

	private static final KMapInitializer INSTANCE = new KMapInitializer();

	/**
	 * Holds requests that wait for the service binding. onServiceConnected drains this queue
	 * before close, so pending posts go out ahead of pending stops.
	 */
	private static final BlockingQueue<KHttpData> post = new LinkedBlockingQueue<KHttpData>();;

	private static final BlockingQueue<KHttpData> close = new LinkedBlockingQueue<KHttpData>();;

	private DownloadInvoke downloadInvoke;

	/**
	 * Remote HTTP service proxy. It is null until onServiceConnected runs and again after a
	 * disconnect; while it is null, post and stop use downloadInvoke.
	 */
	private IHttpService i_service;

	// 连接http服务后，处理连接前排队的请求
	private ServiceConnection con = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			i_service = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			i_service = IHttpService.Stub.asInterface(service);
			// Each drained item goes back through post or stop, which now see a non-null i_service
			// and call the remote side.
			while (!post.isEmpty()) {
				KHttpData k_data = post.poll();
				post(k_data);
			}
			while (!close.isEmpty()) {
				KHttpData k_data = close.poll();
				stop(k_data);
			}

		}
	};

	/**
	 * Screen density in dots per inch recorded by init; it stays 0 until init reaches that step.
	 */
	public static float m_dpi;

	public float getDPI() {
		return m_dpi;
	};

	private long endTime;

	/**
	 * Set only after every init step succeeds, so a failed init leaves it false and the next
	 * initialize call runs init again.
	 */
	private boolean isInitialized = false;

	/**
	 * 初始化地图
	 * 
	 * @throws MapException
	 */
	static void initialize(Context context, int timeout) throws MapException {
		INSTANCE.init(context, timeout);
	}

	/**
	 * 认证
	 */
	void initAuth(Activity activity) {
		String auth = null;
		try {
			ApplicationInfo appInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			if (bundle != null) {
				STR_KEY = bundle.getString("com.obnofen.api.apikey");
			} else {
				STR_KEY = "com.obnofen.api.apikey not found";
			}

			PackageInfo packageInfo = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(),
							PackageManager.GET_SIGNATURES);
			Signature[] signs = packageInfo.signatures;
			// Needs at least one signature; an empty array throws, and the catch below then leaves
			// auth unset.
			Signature sign = signs[0];

			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(sign.toByteArray());
			StringBuffer hexString = new StringBuffer();
			// Formats each digest byte as two upper-case hex digits joined by colons, so bytes
			// 0x0A, 0xFF become "0A:FF". The 0xFF mask keeps negative bytes from sign-extending to
			// eight digits.
			for (int i = 0; i < publicKey.length; i++) {
				String appendString = Integer.toHexString(0xFF & publicKey[i])
						.toUpperCase(Locale.US);
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString);
				if (i < publicKey.length - 1)
					hexString.append(":");
			}
			STR_SHA1 = hexString.toString();
			STR_PACKAGE_NAME = packageInfo.packageName;

			auth = String
					.format("{\"key\":\"%s\",\"service\":\"1\",\"user\":{\"type\":\"android\",\"android\":{\"package_name\":\"%s\",\"signature_sha1\":\"%s\"}},\"flow\":0}",
							STR_KEY, STR_PACKAGE_NAME, STR_SHA1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (auth != null)
			MapCore.setAuthInfo(auth);
	}

	/**
	 * Maps connection state onto MapCore.setNetworkStatus codes 0 (none), 1 (wifi) and 2 (mobile),
	 * and mirrors it in NetWorkMonitorReceiver.NetType. Indices 0 and 1 are ConnectivityManager's
	 * mobile and wifi types. When both are connected, both branches run and mobile, applied last,
	 * is the value left in place.
	 */
	private void setNetworkStatus(Context context) {
		ConnectivityManager cwjManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 判断网络情况
		NetworkInfo info_mobile = cwjManager.getNetworkInfo(0);
		NetworkInfo info_wifi = cwjManager.getNetworkInfo(1);
		boolean mobileConnected = info_mobile != null && info_mobile.isConnected();
		if (!mobileConnected && !info_wifi.isConnected()) {
			NetWorkMonitorReceiver.NetType = NetWorkMonitorReceiver.NET_TYPE.no_net;
			MapCore.setNetworkStatus(0);// 初始化网络情况
		} else {
			if (info_wifi.isConnected()) {
				NetWorkMonitorReceiver.NetType = NetWorkMonitorReceiver.NET_TYPE.wifi;
				Log.i("NetWorkMonitorService", "yes net is wifi ");
				MapCore.setNetworkStatus(1);
			}
			if (mobileConnected) {
				NetWorkMonitorReceiver.NetType = NetWorkMonitorReceiver.NET_TYPE.mobile;
				Log.i("NetWorkMonitorService", "yes net is mobile ");
				MapCore.setNetworkStatus(2);
			}
		}
	}

	public static final int DOWNLOAD_BUFFER = 1024 * 1024;// 下载文件缓存
	public static RTICThread rticThread = null;

	/**
	 * Runs the startup sequence once; a repeat call or a null context returns without doing
	 * anything. The context must be an Activity because it is cast to one for display metrics and
	 * initAuth. A missing data path, or a non-zero result from MapCore.initialize, throws
	 * MapException. Network status, MapJni config, version, offline URL and the RTIC thread are
	 * set up only after MapCore.initialize returns 0.
	 */
	private void init(final Context context, int timeout)
			throws MapException {
		if (isInitialized) {
			return;
		}
		if (context == null) {
			return;
		}
		DisplayMetrics dm = new DisplayMetrics();
		Activity activity = (Activity) context;
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		initAuth(activity);
		m_dpi = dm.densityDpi;
		MapCore.SetDPI(dm.densityDpi);
		GlobalSettings.getInstance().init(context);
		// timeout is in seconds, so timeout 10 puts the deadline 10000 ms after now.
		endTime = System.currentTimeMillis() + timeout * 1000;

		String path = new Tools(context).getAppDataPath();
		if (path == null) {
			Log.e(TAG, "Data path unavailable");
			throw new MapException("不可写入异常");
		} else {
			Log.i(this.Tag, "MapInitializer() path = " + path);
		}
		Log.i(this.Tag, "MapInitializer() MapCore.initialize before");

		// 绑定http服务
		Intent service = new Intent(context, HttpService.class);
		// Starting the service as well as binding it keeps it running after an unbind; both calls
		// go through the application context.
		context.getApplicationContext().startService(service);
		Intent intent = new Intent(context, HttpService.class);
		context.getApplicationContext().bindService(intent, con,
				Context.BIND_AUTO_CREATE);
		// Fallback for post and stop; until this line runs, a request made without a binding is
		// dropped.
		downloadInvoke = new DownloadInvoke();
		DataOperator.initialize(context);
		// 初始化
		int error = MapCore.initialize(DataOperator.getFileDir(),
				path + "map", path);
		if (error != 0) {
			Log.e(TAG, "MapEngine initialize failure!");
			throw new MapException("未知的错误");
		} else {
			this.setNetworkStatus(context);

			String absolutePath = context.getFilesDir().getAbsolutePath();
			// Engine config is read from the app's files directory plus /tminavi/config.
			MapJni.init(absolutePath + CONFIG_FLODER);
			strSDKVersion = MapCore.getSDKVersion();

			byte[] bytes = new byte[10];
			strURL = MapJni.getOfflineURL(bytes);

			StartRTIC(true);

			HttpTool.isHttpsInitialized();

			this.isInitialized = true;
			Log.i(TAG, "MapEngine initialize success!");
		}
	}

	/**
	 * Reuses the RTICThread singleton, updates its use flag and calls start only while the thread
	 * is not alive, so a repeat call on a running thread only changes the flag.
	 */
	private void StartRTIC(boolean start) {
		rticThread = RTICThread.GetInstance();
		rticThread.SetRTICUse(start);
		if (!rticThread.isAlive()) {
			rticThread.start();
		}
	}

	public static KMapInitializer getInstance() {
		return INSTANCE;
	}

	public static boolean isIntialized() {
		return INSTANCE.isInitialized;
	}

	// 签名验证
	public static String strSDKVersion;
	public static String strURL;
	public static String STR_KEY;
	public static String STR_SHA1;
	public static String STR_PACKAGE_NAME;

	/**
	 * Sends a request through the remote service when bound. On RemoteException, or with no
	 * binding, it runs the request locally via downloadInvoke, and drops it if init has not yet
	 * created downloadInvoke.
	 */
	public void post(KHttpData k_data) {
		if (null != i_service) {
			try {
				i_service.post(k_data);
			} catch (RemoteException e) {
				Log.e("download", "i_service.post error");
				if (null != this.downloadInvoke) {
					this.downloadInvoke.invoke(k_data);
				}
				e.printStackTrace();
			}
		} else {
			if (null != this.downloadInvoke) {
				this.downloadInvoke.invoke(k_data);
			}
		}
	}

	/**
	 * Cancelling counterpart of post. It calls remote close when bound, and otherwise, or on
	 * RemoteException, calls colseTask on downloadInvoke; the request is dropped in the same way
	 * when downloadInvoke is null.
	 */
	public void stop(KHttpData k_data) {
		if (null != i_service) {
			try {
				i_service.close(k_data);
			} catch (RemoteException e) {
				Log.e("download", "i_service.close error");
				if (null != this.downloadInvoke) {
					this.downloadInvoke.colseTask(k_data);
				}
				e.printStackTrace();
			}
		} else {
			if (null != this.downloadInvoke) {
				downloadInvoke.colseTask(k_data);
			}
		}
	}
}
