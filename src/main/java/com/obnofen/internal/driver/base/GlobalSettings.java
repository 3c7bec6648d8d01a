/*
 * Process-wide singleton that holds the contexts, display metrics, a message Handler and a
 * 20-thread pool, all set up by init. Until init runs with a non-null context, the getters return
 * null or zero and getScreenOrientation throws. The Handler routes three message codes: refresh is
 * forwarded to MapGestureManager's handler, and the network and network-close messages pass a
 * KHttpData to KMapInitializer's post and stop.
 */
package com.obnofen.internal.driver.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import com.obnofen.internal.driver.gesture.MapGestureManager;
import com.obnofen.internal.mapcore.KHttpData;
import com.obnofen.internal.maps.KMapInitializer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlobalSettings {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final GlobalSettings INSTANCE = new GlobalSettings();

	public static final int MESSAGE_REFRESH = 30001;
	public static final int MESSAGE_NETWORK = 30002;
	public static final int MESSAGE_NETWORK_CLOSE = 30003;
	
	private static final String TAG = "GlobalSettings";
	
	public static GlobalSettings getInstance() {
		return INSTANCE;
	}

	/**
	 * Built by init; messages are handled on the Looper of the thread that called init.
	 */
	private Handler mainThreadHandler;
	private ExecutorService threadPool;

	private Context context, applicationContext;

	/**
	 * densityDpi is the mean of xdpi and ydpi, so 400 and 410 give 405.
	 */
	private float density, densityDpi;

	private int screenWidth;
	private int screenHeight;

	/**
	 * Each call replaces the context, handler, pool and screen size with new values.
	 */
	public void init(Context context) {
		if (context == null) {
			return;
		}
		this.context = context;
		applicationContext = context.getApplicationContext();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		density = metrics.density;
		densityDpi = (metrics.xdpi + metrics.ydpi) / 2;
		// The no-argument Handler constructor takes the calling thread's Looper and throws if that
		// thread has none, so init needs a Looper thread.
		mainThreadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MESSAGE_REFRESH:
					// Forwards a refresh as GL_REFRESH_MAP to the gesture handler, if one exists.
					if (MapGestureManager.s_handler != null) {
						MapGestureManager.s_handler.sendEmptyMessage(MapGestureManager.GL_REFRESH_MAP);
					}
					break;
				case MESSAGE_NETWORK:
					// Messages whose obj is not a KHttpData are dropped, and null fails the
					// instanceof check.
					if (msg.obj != null && msg.obj instanceof KHttpData) {
						KHttpData httpData = (KHttpData) msg.obj;
						Log.i("download", "type=" + httpData.m_data_type +
								"GlobalSettings" +
								" .MESSAGE_NETWORK=" +httpData.m_str_url);
						KMapInitializer.getInstance().post(
								(KHttpData) msg.obj);
					}
					break;
					
				case MESSAGE_NETWORK_CLOSE:
					if (msg.obj != null && msg.obj instanceof KHttpData) {
						Log.e("download", "GlobalSettings mainThreadHandler.MESSAGE_NETWORK_CLOSE=" + ((KHttpData) msg.obj).m_str_url);
						KMapInitializer.getInstance().stop(
								(KHttpData) msg.obj);
					}
					break;
					
				}
			}
		};
		// The pool size is fixed at 20 threads.
		threadPool = Executors.newFixedThreadPool(20);
		// Width and height are taken once at init and are not refreshed when the screen rotates.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Any orientation other than landscape, including undefined, is reported as portrait.
	 */
	public int getScreenOrientation() {
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return Configuration.ORIENTATION_LANDSCAPE;
		} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			return Configuration.ORIENTATION_PORTRAIT;
		} else {
			return Configuration.ORIENTATION_PORTRAIT;
		}
	}

	public Handler getMainThreadHandler() {
		return mainThreadHandler;
	}

	public ExecutorService getWorkThreadPool() {
		return threadPool;
	}

	/**
	 * Returns the context exactly as passed to init, which may be an Activity and not the
	 * application context.
	 */
	public Context getContext() {
		if (context == null) {
			return null;
		}
		return context;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public float getDensity() {
		return density;
	}

	public float getDensityDpi() {
		return densityDpi;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

}
