/*
 * Hosts the map as a FrameLayout stacking a MapGLSurfaceView, a KInfoOverlayView and a
 * KMapWidgetView, all built around one KMap and a ViewContext created in init. init also records
 * display size and dpi into statics and starts KMapInitializer with a 10 second timeout. It
 * registers a connectivity receiver whose messages reach m_handler and then map.onMapPropUpdate.
 * The host must forward onCreate, onResume, onPause and onDestroy, and most other methods pass
 * straight through to the surface view or the overlay.
 */
package com.obnofen.internal.maps;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obnofen.api.maps.MapException;
import com.obnofen.internal.driver.broadcastReceiver.NetWorkMonitorReceiver;
import com.obnofen.internal.driver.view.MapGLSurfaceView;
import com.obnofen.internal.driver.view.ViewContext;
import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KShapeOverlay;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class KMapView extends FrameLayout {

	private static final String TAG = "MapView";

	public Context context;

	private KMap map;

	private MapGLSurfaceView glSurfaceView;

	private KInfoOverlayView infoOverlayView;

	// 网络
	NetWorkMonitorReceiver netReceiver = null;
	/**
	 * 服务请求消息编码
	 */
	public final static int WHAT_SERVICE_NUMBER = 1001;
	/**
	 * 服务请求Handler
	 */
	public Handler m_handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// 处理服务请求回调消息
			if (msg.what == WHAT_SERVICE_NUMBER) {
				String request = (String) msg.obj;
				map.onMapPropUpdate(request);
			}
			return false;
		}
	});

	public KMapView(Context context) {
		super(context);
		init(context);
	}

	public KMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public KMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Returns null until KMapInitializer has finished successfully, including after init swallowed
	 * a MapException.
	 */
	public KMap getMap() {
		if (KMapInitializer.isIntialized())
			return map;
		else
			return null;
	}

	public void setMapRotateCenter(PointF screenpt) {
		glSurfaceView.setMapRotateCenter(screenpt);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// On reattach the children already belong to this layout and adding them again would
		// throw, so they are all removed first. The add order sets the z-order: GL surface at the
		// bottom, info overlay above it, widgets on top.
		if (null != glSurfaceView.getParent()) {
			this.removeAllViews();
		}
		this.addView(this.glSurfaceView);
		this.addView(this.infoOverlayView);
		this.addView(this.widgetView);
	}

	/**
	 * Defaults used until the first KMapView init overwrites them with the real display. They are
	 * shared by every instance, so the last one constructed wins.
	 */
	private static int m_device_w = 800;
	private static int m_device_h = 480;

	public static int getDeviceWidth() {
		return m_device_w;
	};

	private static float m_dpi_x = 320;
	private static float m_dpi_y = 320;

	public static int getDeviceHeight() {
		return m_device_h;
	};

	public static float getDPIx() {
		return m_dpi_x;
	};

	public static float getDPIy() {
		return m_dpi_y;
	};

	/**
	 * Parses the second line of /proc/meminfo from the MemFree: label and keeps only its digits,
	 * so "MemFree:  123456 kB" gives 123456. A missing label, a line with no digits or a value too
	 * large for int throws, and the method returns 0.
	 */
	public long getFreeMemorySize() {
		try {
			FileReader fr = new FileReader("/proc/meminfo");
			BufferedReader br = new BufferedReader(fr, 2048);
			br.readLine();
			String str = br.readLine();
			str = str.substring(str.indexOf("MemFree:"));
			br.close();
			br = null;
			return Integer.parseInt(str.replaceAll("\\D+", ""));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	private ViewContext viewContext;
	
	/**
	 * Order matters: the map needs the ViewContext, both views need the map, and widgetView and
	 * the options' UI settings come after engine initialization. A failed KMapInitializer only
	 * prints its stack trace, so construction still completes.
	 */
	private void init(Context context) {
		Log.i(TAG, "isInit");
		
        this.context =context;
		KMapOptions mapOptions = new KMapOptions();
		// 视图上下文
		this.viewContext = new ViewContext(mapOptions);
		// 新建地图对象
		this.map = new KMap(this.viewContext, this);

		glSurfaceView = new MapGLSurfaceView(context, this.viewContext, map);
		infoOverlayView = new KInfoOverlayView(context, map, this.viewContext);
		// The opaque background hides the GL surface beneath it until onMapRefreshFirstTime makes
		// it transparent.
		infoOverlayView.setBackgroundColor(Color.argb(255, 246, 246, 246));

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// ==========初始化地图参数=============
		int dw = dm.widthPixels;
		int dh = dm.heightPixels;

		m_device_w = dw;
		m_device_h = dh;

		m_dpi_x = dm.xdpi;
		m_dpi_y = dm.ydpi;

		try {
			if (!KMapInitializer.isIntialized()) {
				KMapInitializer.initialize(context, 10);
			}
		} catch (MapException e1) {
			e1.printStackTrace();
		}

		this.widgetView = new KMapWidgetView(context, map);
		mapOptions.setUiSettings(this.map.getUiSettings());
		this.map.setMapOperatorView(this.glSurfaceView);

		//注册网络变化监听
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		this.netReceiver = new NetWorkMonitorReceiver();

		this.netReceiver.setM_handler(m_handler);

		// Registered on the application context; onDestroy unregisters it from that same context.
		context.getApplicationContext().registerReceiver(this.netReceiver,
				mFilter);

	}

	void addShapeOverlay(KShapeOverlay overlay) {
		this.glSurfaceView.addShapOverlay(overlay);
	}

	void removeShapeOverlay(KShapeOverlay overlay) {
		this.glSurfaceView.removeShapeOverlay(overlay);
	}

	void updateShapeOverlay(KShapeOverlay overlay, int overlayID) {
		this.glSurfaceView.updateShapeOverlay(overlay, overlayID);
	}

	void updateShapeOverlayBitmap(KShapeOverlay overlay) {
		this.glSurfaceView.updateShapeOverlayBitmap(overlay);
	}

	void removeShapeOverlayBitmap(KShapeOverlay overlay) {
		this.glSurfaceView.removeShapeOverlayBitmap(overlay);
	}

	/**
	 * Re-adds the overlay if it was detached, then refreshes it; the refresh methods below do
	 * nothing while it is detached.
	 */
	void addInfoOverlay() {
		if (null != this.infoOverlayView
				&& null == infoOverlayView.getParent()) {
			addView(infoOverlayView);
		}

		infoOverlayView.onRefresh();
	}

	public void reFreshInfoOverlay() {
		if (null != this.infoOverlayView
				&& null != infoOverlayView.getParent()) {
			infoOverlayView.onRefresh();
		}
	}
	public void postRefreshInfoOverlay() {
		if (null != this.infoOverlayView
				&& null != infoOverlayView.getParent()) {
			infoOverlayView.onPostRefresh();
		}
	}
	public void refreshInfowindow(KMap.InfoView infowindow) {
		if (null != this.infoOverlayView
				&& null != infoOverlayView.getParent()) {
			infoOverlayView.onInfowindowRefresh(infowindow);
		}
	}

	PointF getSize() {
		return this.glSurfaceView.getSize();
	}

	int getViewWidth() {
		return this.glSurfaceView.getViewWidth();
	}

	int getViewHeight() {
		return this.glSurfaceView.getViewHeight();
	}

	public KMapWidgetView widgetView;

	void updateWidget() {
		this.widgetView.updateWidget();
	}

	void reSortInfoView() {

		this.infoOverlayView.reSort();
	}

	public final void onCreate(Bundle savedInstanceState) {
		map.onCreate();
	}

	/**
	 * Overlays added here are removed again in onPause, so the two calls must stay paired.
	 */
	public final void onResume() {
		map.onResume();
		map.AddOverlayInMap();
	}

	public final void onSaveInstanceState(Bundle outState) {
	}

	public final void onPause() {
		map.onPause();
		map.DelOverlayInMap();
		glSurfaceView.clearOverlayReq();
	}

	/**
	 * Releases and unregisters the connectivity receiver first, then destroys the map, widgets and
	 * surface view. Call it once, since unregistering the same receiver a second time throws
	 * IllegalArgumentException.
	 */
	public final void onDestroy() {

		if (this.context != null) {
			if (netReceiver != null) {
				netReceiver.Release();
				context.getApplicationContext().unregisterReceiver(netReceiver);
			}
		}
		map.onDestroy();
		this.widgetView.onDestroy();
		glSurfaceView.clearOverlayReq();
		glSurfaceView.onDestroy();
	}

	public void updateCompass() {
		this.widgetView.updateCompass();
	}

	public void showBuildings(boolean ifVisibale) {
		glSurfaceView.showBuildings(ifVisibale);
	}

	public void showMapText(boolean ifVisibale) {
		glSurfaceView.showMapText(ifVisibale);
	}

	public void clearTileCache(int theme) {

		glSurfaceView.clearTileCache(theme);
	}

	public void setMapTextZIndex(float fZIndex) {

		glSurfaceView.setMapTextZIndex(fZIndex);
	}

	public void showSkyBackground(boolean ifVisibale) {

		glSurfaceView.showSkyBackground(ifVisibale);
	}

	/**
	 * Always hands the info window to the surface view, but updates the overlay only while it is
	 * attached.
	 */
	public void refreshInfowindowSubtitude(KMap.InfoView objectToInfoView,
			KMarker maker) {
		glSurfaceView.setInfowindow(objectToInfoView, maker);
		if (null != this.infoOverlayView
				&& null != infoOverlayView.getParent()) {
			infoOverlayView.setInfowindowSubtitude(maker);
		}
	}

	/**
	 * Alpha 0 makes the overlay see-through, which shows the map rendered beneath it.
	 */
	public void onMapRefreshFirstTime() {
		infoOverlayView.setBackgroundColor(Color.argb(0, 255, 255, 255));
	}
}
