/*
 * Overlays map controls on a map view: a logo, a scale bar with a text label, a compass button and
 * zoom-in and zoom-out buttons, plus a marker and a circle for the device's own location. Icons
 * are loaded from assets at construction and resized by the screen density ratio, and the child
 * views are positioned with RelativeLayout rules tied to fixed view ids. updateWidget refreshes
 * the scale, compass and zoom buttons from the map's current camera. Location events arrive as
 * messages on mHandler, which shows or hides the location layer, rebuilds its style, changes the
 * follow mode, or moves the marker and camera to the newest fix. onDestroy recycles every loaded
 * bitmap and descriptor.
 */
package com.obnofen.internal.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnofen.api.maps.MapOptions;
import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.BitmapDescriptorFactory;
import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.driver.base.WindowsTool;
import com.obnofen.internal.mapcore.KFloat;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.mapcore.NE_ScaleProp;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KCircle;
import com.obnofen.internal.maps.model.KCircleOptions;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KMarkerOptions;
import com.obnofen.internal.maps.model.MyLocationStyle;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

@SuppressWarnings("unused")
public class KMapWidgetView extends RelativeLayout {

	/**
	 * These constants double as Android view ids given to the child views and as the keys accepted
	 * by getViewByType; the ABOVE and ALIGN_LEFT rules in initdefView refer to views by these ids.
	 */
	public final static int MAP_WIDGET_LOGO_TEXT = 0x01;
	public final static int MAP_WIDGET_LOGO_ICON = 0x02;
	public final static int MAP_WIDGET_ZOOM_IN = 0x04;
	public final static int MAP_WIDGET_ZOOM_OUT = 0x05;
	public final static int MAP_WIDGET_COMPRESS = 0x06;
	public final static int MAP_WIDGET_SCALE_TEXT = 0x08;
	public final static int MAP_WIDGET_SCALE_ICON = 0x09;

	public final static int MAP_WIDGET_VERSION_TEXT=0x0a;
	public final static int MAP_WIDGET_DRAWMAP_DEBUG=0x0b;
	public final static int MAP_WIDGET_CONVERT_PARCEL_SHOW=0x0c;
	public final static int MAP_WIDGET_DRAW_ROADS=0x0d;
	public final static int MAP_WIDGET_DRAW_BACKAREA=0x0e;
	public final static int MAP_WIDGET_DRAW_FLOOR=0x0f;
	public final static int MAP_WIDGET_DRAW_RTIC=0x10;
	public final static int MAP_WIDGET_DRAW_BKGLINE=0x11;
	
	private static final int MAP_ZOOM_DEFA = 0x10;
	/**
	 * Tilt values the compass button switches between: 0 when leaving 3D mode, 90 when leaving 2D
	 * mode.
	 */
	public static final int MAP_2D_TITL_DEFA = 0x0;
	public static final int MAP_3D_TITL_DEFA = 90;

	private RelativeLayout.LayoutParams logoImageLayoutParams;
	private RelativeLayout.LayoutParams logoTextLayoutParams;
	private RelativeLayout.LayoutParams locationLayoutParams;
	private RelativeLayout.LayoutParams upTypeLayoutParams;
	private RelativeLayout.LayoutParams zoomInLayoutParams;
	private RelativeLayout.LayoutParams zoomOutLayoutParams;
	private RelativeLayout.LayoutParams compressLayoutParams;
	private RelativeLayout.LayoutParams scaleLayoutParams;

	/**
	 * Cache of the scale-level-to-name table from MapCore, filled on the first updateScaleText
	 * call that finds it empty and reused afterwards.
	 */
	private Vector<NE_ScaleProp> sceleProp;

	private ImageView logoImageView;
	private ImageView zoomInButton;
	private ImageView zoomOutButton;
	private ImageView compressButton;
	private TextView m_scaleText;
	private ImageView m_scaleIcon;

	/**
	 * Current zoom-control placement; setzoomPos returns at once when asked for this same value.
	 */
	private int zoomPos;
	/**
	 * Current logo placement; setLogoPos returns at once when asked for this same value.
	 */
	private int logoPos; 

	/**
	 * Static, so every construction overwrites the margin shared by all instances.
	 */
	private static int DEFAULT_MARGIN_X;
	/**
	 * Screen DPI divided by 320, shared by all instances and used to scale every icon; for example
	 * 480 DPI gives 1.5.
	 */
	private static float DPIRATIO;

	private KMap map;

	private KUiSettings settings;

	private Context context;
	private KCircle m_location_circle;
	private KMarker m_location_marker;
	/**
	 * Source of the location circle's colours and stroke and of the marker's icon; while it is
	 * null setMyLocationStyle does nothing, so no marker or circle gets created.
	 */
	public MyLocationStyle m_location_style = null;
	/**
	 * Whether the location layer should be shown; SET_LOCATION_STYLE_MSG rebuilds the marker only
	 * while this is true.
	 */
	private boolean m_my_location_is_displayed = false;
	/**
	 * Follow mode: 1 recentres the map once on a good fix, 3 also turns the camera to the fix's
	 * bearing and keeps the marker upright, and any other value recentres on every fix with a
	 * flat, rotated marker.
	 */
	int m_location_type;
	/**
	 * In mode 1, true until a fix with accuracy below 500 has recentred the camera; nothing in
	 * this class sets it back to true after construction.
	 */
	boolean m_bNeedLocaleOnce = true;

	/**
	 * Static reference to the most recent instance built with a map; the other constructors leave
	 * it unchanged.
	 */
	public static KMapWidgetView mapWidgetView;

	/**
	 * Dispatches location messages by their what code. Because the Handler is built without an
	 * explicit Looper, it is bound to the thread that constructs the view, and the location calls
	 * run there. Returning false lets Handler's own handleMessage run after the callback.
	 */
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == KMapWidgetView.SET_LOCATION_ENABLE_MSG) {
				if (msg.arg1 == 1) {
					KMapWidgetView.this.setMyLocationEnabled(true);
				} else {
					KMapWidgetView.this.setMyLocationEnabled(false);
				}
			}
			else if (msg.what == KMapWidgetView.USER_MOVE_MAP_MSG) {
				// A user drag drops back to mode 1 without resetting m_bNeedLocaleOnce, so after
				// the first recentre the camera stops following new fixes.
				KMapWidgetView.this.setMyLocationType(1);
			} else if (msg.what == KMapWidgetView.SET_LOCATION_TYPE_MSG) {
				KMapWidgetView.this.setMyLocationType(msg.arg1);
			} else if (msg.what == KMapWidgetView.SET_LOCATION_STYLE_MSG) {
				// A style change is applied only while the location layer is shown. If it arrives
				// while the layer is hidden and no marker exists yet, it is applied on enabling.
				if (KMapWidgetView.this.m_my_location_is_displayed == true) {
					KMapWidgetView.this.setMyLocationStyle();
				}
			} else if (msg.what == KMapWidgetView.SET_LOCATION_CHANGED_MSG) {
				// The marker is moved first; the camera move that follows reads the same latest
				// location from the map.
				KMapWidgetView.this.updateLocationMakerPosition();
				KMapWidgetView.this.moveMapCenterToLocation();
			}
			return false;
		}

	});
	/**
	 * Message codes handled by mHandler; arg1 carries the flag (1 means enable) for
	 * SET_LOCATION_ENABLE_MSG and the mode for SET_LOCATION_TYPE_MSG.
	 */
	public final static int SET_LOCATION_ENABLE_MSG = 2004;
	public final static int SET_LOCATION_TYPE_MSG = 2002;
	public final static int USER_MOVE_MAP_MSG = 2000;
	public final static int SET_LOCATION_STYLE_MSG = 2003;
	public final static int SET_LOCATION_CHANGED_MSG = 2005;

	/**
	 * Each asset icon is kept twice: the descriptor as loaded, and a Bitmap scaled by DPIRATIO in
	 * initView; the scale bar is the exception and uses its descriptor's bitmap unscaled.
	 */
	BitmapDescriptor logoDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/logo.png");
	Bitmap logoBitmap = null;
	BitmapDescriptor scaleDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/scale.png");
	BitmapDescriptor zoomoutDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/zoom_out_icon.png");
	Bitmap zoomoutBitmap = null;
	BitmapDescriptor zoominDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/zoom_in_icon.png");
	Bitmap zoominBitmap = null;

	BitmapDescriptor comDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/map_compass.png");
	Bitmap comBitmap = null;

	BitmapDescriptor zoominPressedDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/zoom_in_pressed_icon.png");
	Bitmap zoominPressedbitmap = null;
	
	BitmapDescriptor zoomoutPressedDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/zoom_out_pressed_icon.png");
	Bitmap zoomoutPressedBitmap = null;
	
	BitmapDescriptor zoominDisabledDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/zoom_in_disabled_icon.png");
	Bitmap zoominDisabledBitmap = null;
	
	
	BitmapDescriptor zoomoutDisabledDescriptor = BitmapDescriptorFactory.fromAsset("obnofen/mapres/zoom_out_disabled_icon.png");
	Bitmap zoomoutDisabledBitmap = null;
	
	public KMapWidgetView(Context context) {
		super(context);
		initView(context);
	}

	public KMapWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	private KMapWidgetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The map is stored before initView runs, because initView ends with updateWidget and
	 * setMyLocationType, both of which read the map's camera.
	 */
	public KMapWidgetView(Context context, KMap map) {
		super(context);
		this.map = map;
		KMapWidgetView.mapWidgetView = this;
		initView(context);
	}

	private void updateLocation(){
		
	}
	/**
	 * Copies the map's current location into the marker and circle. In mode 3 the camera itself is
	 * turned to the bearing, so the marker stands upright with no rotation; in other modes it lies
	 * flat and is rotated by the fix's bearing. Either overlay may be null and is then skipped.
	 */
	private void updateLocationMakerPosition() {
		Location l = map.getMyLocation();
		KLatLng ll = new KLatLng(l.getLatitude(), l.getLongitude());
		if (m_location_marker != null) {
			m_location_marker.setPosition(ll);
			if (this.m_location_type == 3) {
				m_location_marker.setFlat(false);
				m_location_marker.setRotateAngle(0);

			} else {
				m_location_marker.setFlat(true);
				m_location_marker.setRotateAngle(l.getBearing());
			}
		}
		if (m_location_circle != null) {
			m_location_circle.setCenter(ll);
		}
	}

	/**
	 * Replaces the location overlays: the previous marker and circle are removed, then a new
	 * circle of radius 200 and a new marker are added at (0, 0). They stay there until
	 * updateLocationMakerPosition moves them to a real fix.
	 */
	private void setMyLocationStyle() {
		if (m_location_style == null) {
			return;
		}
		if(m_location_marker != null) {
			m_location_marker.remove();
			m_location_marker = null;
		}
		if(m_location_circle != null) {
			m_location_circle.remove();
			m_location_circle = null;
		}
		m_location_circle = map
				.addCircle(new KCircleOptions()
						.fillColor(m_location_style.getRadiusFillColor())
						.strokeColor(m_location_style.getStrokeColor())
						.strokeWidth(m_location_style.getStrokeWidth())
						.center(new KLatLng(0, 0)).zIndex(0).visible(true)
						.zIndex(0).radius(200));

		KMarkerOptions mop = new KMarkerOptions();
		mop.anchor(m_location_style.getAnchorU(), m_location_style.getAnchorV());
		mop.draggable(false);
		ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
		icons.add(m_location_style.getMyLocationIcon());
		mop.icons(icons);
		mop.period(0);
		mop.perspective(true);
		// setGps(true) and the flat, perspective settings mark this as the location marker;
		// updateLocationMakerPosition later switches flat on or off by mode.
		mop.setFlat(true);
		mop.setGps(true);
		mop.visible(true);
		// This final anchor call replaces the style's anchor set above, so the marker is anchored
		// at its centre (0.5, 0.5).
		mop.zIndex(0).position(new KLatLng(0, 0)).anchor(0.5f, 0.5f);
		m_location_marker = map.addMarker(mop);
	};

	/**
	 * The overlays are built lazily on the first enable. They are hidden rather than removed on
	 * disable, so enabling again reuses them. If no style has been set, the marker stays null and
	 * only the flag changes.
	 */
	private void setMyLocationEnabled(boolean enabled) {
		this.m_my_location_is_displayed = enabled;
		if (m_my_location_is_displayed == true) {
			if (m_location_marker == null) {
				setMyLocationStyle();
			}
			if (m_location_marker != null) {
				m_location_marker.setVisible(true);
			}
			if (m_location_circle != null) {
				m_location_circle.setVisible(true);
			}
		} else {
			if (m_location_marker != null) {
				m_location_marker.setVisible(false);
			}
			if (m_location_circle != null) {
				m_location_circle.setVisible(false);
			}
		}
		updateWidget();
	}

	public boolean isMyLocationEnabled() {
		return m_my_location_is_displayed;
	}

	private void setMyLocationType(int type) {
		m_location_type = type;
		updateWidget();
	}

	/**
	 * Opens an asset through the global settings' context and decodes it; returns null when the
	 * asset cannot be opened.
	 */
	Bitmap LoadBitmapFromAsset(String fileName) {
		InputStream istr=null;
		Bitmap mBitmap = null;
		try {
			istr = GlobalSettings.getInstance().getContext()
					.getAssets().open(fileName);
			if (istr != null) {
				mBitmap = BitmapFactory.decodeStream(istr);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return mBitmap;
	}
	/**
	 * Scales a bitmap to exact pixel dimensions with filtering. For example, a 40x20 bitmap
	 * resized to 60x30 gets scale factors 1.5 and 1.5.
	 */
	Bitmap ResizeBitmap(Bitmap bm, int newWidth, int newHeight)   
    {     
		int width = bm.getWidth();     
	     int height = bm.getHeight();     
	     float scaleWidth= ((float) newWidth / width);     
	     float scaleHeight= ((float) newHeight / height);     
	     Matrix matrix=new Matrix();     
	     matrix.postScale(scaleWidth,scaleHeight);  
	     return Bitmap.createBitmap(bm, 0,0, width, height, matrix,true);  
    }
	/**
	 * A null context returns before anything is built, so the child views, listeners and settings
	 * stay null. The order matters: the bitmaps must exist before initdefView assigns them to
	 * views, and the views must exist before initListener attaches listeners to them.
	 */
	private void initView(Context context) {
		this.context = context;
		if (this.context == null) {
			return;
		}

		DEFAULT_MARGIN_X = WindowsTool.dip2px(context, 2.0f);
		// The divisor 320 makes icons keep their asset size at 320 DPI. For example, at 240 DPI
		// the ratio is 0.75, and a 48-pixel-wide icon becomes (int)(0.75*48) = 36 pixels.
		DPIRATIO=KMapInitializer.getInstance().getDPI()/320.0f;
		
		float f=LoadBitmapFromAsset("obnofen/mapres/1.png").getWidth();
		float k= KMapInitializer.getInstance().getDPI();
		
		// The (int) casts truncate, so a product such as 36.9 gives 36 pixels.
		logoBitmap = ResizeBitmap(logoDescriptor.getBitmap(),  (int)(DPIRATIO*logoDescriptor.getWidth()), (int)(DPIRATIO*logoDescriptor.getHeight()));
		zoomoutBitmap= ResizeBitmap(zoomoutDescriptor.getBitmap(),  (int)(DPIRATIO*zoomoutDescriptor.getWidth()), (int)(DPIRATIO*zoomoutDescriptor.getHeight()));
		zoominBitmap= ResizeBitmap(zoominDescriptor.getBitmap(),  (int)(DPIRATIO*zoominDescriptor.getWidth()), (int)(DPIRATIO*zoominDescriptor.getHeight()));
		comBitmap= ResizeBitmap(comDescriptor.getBitmap(),  (int)(DPIRATIO*comDescriptor.getWidth()), (int)(DPIRATIO*comDescriptor.getHeight()));
		zoominPressedbitmap=ResizeBitmap(zoominPressedDescriptor.getBitmap(),(int)(DPIRATIO*zoominPressedDescriptor.getWidth()), (int)(DPIRATIO*zoominPressedDescriptor.getHeight()));
		zoomoutPressedBitmap=ResizeBitmap(zoomoutPressedDescriptor.getBitmap(), (int)(DPIRATIO*zoomoutPressedDescriptor.getWidth()), (int)(DPIRATIO*zoomoutPressedDescriptor.getHeight()));
		zoominDisabledBitmap=ResizeBitmap(zoominDisabledDescriptor.getBitmap(),(int)(DPIRATIO*zoominDisabledDescriptor.getWidth()), (int)(DPIRATIO*zoominDisabledDescriptor.getHeight()));
		zoomoutDisabledBitmap=ResizeBitmap(zoomoutDisabledDescriptor.getBitmap(), (int)(DPIRATIO*zoomoutDisabledDescriptor.getWidth()), (int)(DPIRATIO*zoomoutDisabledDescriptor.getHeight()));
		settings = new KUiSettings();
		// Hands this view to the settings object so that it can drive the set...Enabled and
		// position methods below.
		settings.setOperationView(this);
		logoPos = KMapWidgetView.MAP_WIDGET_LOGO_TEXT;
		zoomPos = KMapWidgetView.MAP_WIDGET_ZOOM_IN;
		m_location_type = 1;
		m_bNeedLocaleOnce = true;

		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		initdefView();
		initListener();
		if (map != null) {
			setMyLocationType(1);
		}
	}

	/**
	 * Builds the child views. The logo sits at the bottom left and gets id MAP_WIDGET_LOGO_ICON.
	 * The scale icon, scale text and zoom-out button are placed above it, and zoom-in is placed
	 * above and left-aligned with zoom-out, so moving zoom-out moves both. The compass goes in the
	 * top-left corner. Any exception is printed and swallowed, leaving later views unbuilt.
	 */
	@SuppressLint("ResourceAsColor")
	private void initdefView() {
		try {
			// logo
			logoImageView = new ImageView(context);
			logoImageLayoutParams = new LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			logoImageLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
			logoImageLayoutParams.setMargins(DEFAULT_MARGIN_X, 0, 0,
					DEFAULT_MARGIN_X);
			logoImageView.setLayoutParams(logoImageLayoutParams);
			logoImageView.setImageBitmap(logoBitmap);
			logoImageView.setId(MAP_WIDGET_LOGO_ICON);
			addView(logoImageView);

			m_scaleIcon = new ImageView(context);
			LayoutParams scaleIconLayoutParams = new LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			scaleIconLayoutParams.setMargins(DEFAULT_MARGIN_X, 0, 0,
					DEFAULT_MARGIN_X);
			scaleIconLayoutParams.addRule(ABOVE, MAP_WIDGET_LOGO_ICON);
			m_scaleIcon.setLayoutParams(scaleIconLayoutParams);
			// MATRIX scale type lets updateScaleIcon stretch the bar horizontally through
			// setImageMatrix.
			m_scaleIcon.setScaleType(ImageView.ScaleType.MATRIX);
			m_scaleIcon.setImageBitmap(scaleDescriptor.getBitmap());
			m_scaleIcon.setId(MAP_WIDGET_SCALE_ICON);
			addView(m_scaleIcon);

			// scale text
			m_scaleText = new TextView(context);
			scaleLayoutParams = new LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			scaleLayoutParams.setMargins(DEFAULT_MARGIN_X, 0, 0,
					DEFAULT_MARGIN_X);
			scaleLayoutParams.addRule(ABOVE, MAP_WIDGET_LOGO_ICON);
			m_scaleText.setLayoutParams(scaleLayoutParams);
			m_scaleText.setText("50m");
			m_scaleText.setGravity(Gravity.CENTER);
			m_scaleText.setTextColor(Color.BLACK);
			// Text is 12sp at 320 DPI or below and 14sp above it.
			if(KMapInitializer.getInstance().getDPI()  <= 320.0f) {
				m_scaleText.setTextSize(12.0f);
			} else { 
				m_scaleText.setTextSize(14.0f);
			}
			m_scaleText.setId(KMapWidgetView.MAP_WIDGET_SCALE_TEXT);
			addView(m_scaleText);

			// zoom out
			zoomOutButton = new ImageView(context);
			zoomOutLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			zoomOutLayoutParams.addRule(ALIGN_PARENT_RIGHT);
			zoomOutLayoutParams.addRule(ABOVE, MAP_WIDGET_LOGO_ICON);
			zoomOutLayoutParams.setMargins(0, 0, DEFAULT_MARGIN_X, 0);
			zoomOutButton.setLayoutParams(zoomOutLayoutParams);
			zoomOutButton.setImageBitmap(zoomoutBitmap);
			zoomOutButton.setId(MAP_WIDGET_ZOOM_OUT);
			zoomOutButton.setClickable(true);
			addView(zoomOutButton);

			// zoom in
			zoomInButton = new ImageView(context);
			zoomInLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			zoomInLayoutParams.addRule(ALIGN_LEFT, MAP_WIDGET_ZOOM_OUT);
			zoomInLayoutParams.addRule(ABOVE, MAP_WIDGET_ZOOM_OUT);
			zoomInLayoutParams.bottomMargin = 0;
			zoomInButton.setLayoutParams(zoomInLayoutParams);

			zoomInButton.setImageBitmap(zoominBitmap);
			zoomInButton.setId(MAP_WIDGET_ZOOM_IN);
			zoomInButton.setClickable(true);
			addView(zoomInButton);

			// compass button
			compressButton = new ImageView(context);
			compressLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			compressLayoutParams.addRule(ALIGN_PARENT_TOP);
			compressLayoutParams.addRule(ALIGN_PARENT_LEFT);
			compressLayoutParams.setMargins(DEFAULT_MARGIN_X, DEFAULT_MARGIN_X, 0,  0);
			compressButton.setLayoutParams(compressLayoutParams);

			compressButton.setImageBitmap(comBitmap);
			// MATRIX scale type lets updateCompass rotate the image in place.
			compressButton.setScaleType(ImageView.ScaleType.MATRIX);

			addView(compressButton);
			updateWidget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the camera to the map's current location. Mode 3 also sets the camera bearing to the
	 * fix's bearing, while keeping the current zoom and tilt. Other modes change only the target.
	 */
	private void moveMapCenterToLocation() {
		// In type 1, the map is recentred only for the first fix finer than 500 after
		// m_bNeedLocaleOnce was set.
		// Other types follow every location change.
		if(m_location_type == 1 && m_bNeedLocaleOnce==false) {
			return;
		}
		Location l = map.getMyLocation();
		// Fixes whose accuracy is 500 or worse never move the camera, and in type 1 leave the
		// one-time recentre for a later, finer fix.
		if (l.getAccuracy() < 500) {
			m_bNeedLocaleOnce=false;
			KCameraPosition cp = map.getCameraPosition();
			cp.target.longitude = l.getLongitude();
			cp.target.latitude = l.getLatitude();

			if (this.m_location_type == 3) {
				map.animateCamera(KCameraUpdateFactory
						.newCameraPosition(new KCameraPosition(cp.target,
								cp.zoom, cp.tilt, l.getBearing())));
			} else {
				map.animateCamera(KCameraUpdateFactory
						.changeLatLng(cp.target));
			}
		}
	}

	/**
	 * Attaches the compass and zoom listeners; it must run after initdefView, since it
	 * dereferences the buttons created there.
	 */
	private void initListener() {

		// Toggles between 2D and 3D: from 2D it animates to tilt 90, otherwise to tilt 0. Both
		// keep the target and zoom and reset the bearing to 0 (north up).
		compressButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				KCameraPosition cp = map.getCameraPosition();
				if (map.is2DMode()) {
					map.animateCamera((KCameraUpdateFactory
							.newCameraPosition(new KCameraPosition(cp.target,
									cp.zoom, KMapWidgetView.MAP_3D_TITL_DEFA,
									0))));
				} else {
					map.animateCamera((KCameraUpdateFactory
							.newCameraPosition(new KCameraPosition(cp.target,
									cp.zoom, KMapWidgetView.MAP_2D_TITL_DEFA,
									0))));
				}
			}

		});
		
		// Shows the pressed image on ACTION_DOWN and zooms in on ACTION_UP. Returning true
		// consumes every event, so the view's click handling never runs. Android only calls an
		// OnTouchListener while the view is enabled, so when updateZoom disables the button, this
		// listener stops.
		zoomInButton.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) { 
				case MotionEvent.ACTION_DOWN: 
					zoomInButton.setImageBitmap(zoominPressedbitmap);
				   break;
				case MotionEvent.ACTION_MOVE: 
				   break;
				case MotionEvent.ACTION_UP: 
					zoomInButton.setImageBitmap(zoominBitmap);
					map.animateCamera(KCameraUpdateFactory.zoomIn());
				   break;
				default:
				   break;
				}
				return true;
			}
		});
		// Mirrors the zoom-in listener, zooming out on ACTION_UP.
		zoomOutButton.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) { 
				case MotionEvent.ACTION_DOWN: 
					zoomOutButton.setImageBitmap(zoomoutPressedBitmap);
				   break;
				case MotionEvent.ACTION_MOVE: 
				   break;
				case MotionEvent.ACTION_UP: 
					zoomOutButton.setImageBitmap(zoomoutBitmap);
					map.animateCamera(KCameraUpdateFactory.zoomOut());
				   break;
				default:
				   break;
				}
				return true;
			}
});
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	public int getZoomPos() {
		return zoomPos;
	}

	public int getLogoPos() {
		return logoPos;
	}

	/**
	 * Moves the logo along the bottom edge. Each case removes the two competing horizontal rules
	 * before adding its own, because RelativeLayout would otherwise apply all of them at once.
	 * removeRule needs API 17, hence the NewApi suppression. A position outside the three cases
	 * leaves the rules and logoPos unchanged but still requests layout.
	 */
	@SuppressLint("NewApi")
	public void setLogoPos(int position) {
		if (position == this.logoPos) {
			return;
		}
		switch (position) {
		case MapOptions.LOGO_POSITION_BOTTOM_CENTER:
			this.logoPos = position;
			logoImageLayoutParams.removeRule(ALIGN_PARENT_LEFT);
			logoImageLayoutParams.removeRule(ALIGN_PARENT_RIGHT);
			logoImageLayoutParams.addRule(CENTER_IN_PARENT);
			logoImageView.setLayoutParams(logoImageLayoutParams);
			break;
		case MapOptions.LOGO_POSITION_BOTTOM_LEFT:
			this.logoPos = position;
			logoImageLayoutParams.removeRule(CENTER_IN_PARENT);
			logoImageLayoutParams.removeRule(ALIGN_PARENT_RIGHT);
			logoImageLayoutParams.addRule(ALIGN_PARENT_LEFT);
			logoImageView.setLayoutParams(logoImageLayoutParams);
			break;
		case MapOptions.LOGO_POSITION_BOTTOM_RIGHT:
			this.logoPos = position;
			logoImageLayoutParams.removeRule(CENTER_IN_PARENT);
			logoImageLayoutParams.removeRule(ALIGN_PARENT_LEFT);
			logoImageLayoutParams.addRule(ALIGN_PARENT_RIGHT);
			logoImageView.setLayoutParams(logoImageLayoutParams);
			break;
		}

		requestLayout();
	}

	public boolean isCompassEnabled() {
		return compressButton.isEnabled();
	}

	/**
	 * Reports only the text's state; setScaleControlsEnabled always sets the text and the icon
	 * together, so the two agree.
	 */
	public boolean isScaleControlEnable() {
		return m_scaleText.isEnabled();
	}

	/**
	 * Reports zoom-in's state, which updateZoom also clears when the camera is at the maximum
	 * zoom.
	 */
	public boolean isZoomControlEnable() {
		return zoomInButton.isEnabled();
	}

	/**
	 * INVISIBLE rather than GONE keeps the view's space in the layout; this matters most for the
	 * logo, since several views are positioned ABOVE it.
	 */
	public void setCompassEnabled(boolean enable) {
		compressButton.setEnabled(enable);
		if (enable) {
			compressButton.setVisibility(View.VISIBLE);
		} else {
			compressButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setScaleControlsEnabled(boolean enable) {
		m_scaleText.setEnabled(enable);
		m_scaleIcon.setEnabled(enable);
		if (enable) {
			m_scaleText.setVisibility(View.VISIBLE);
			m_scaleIcon.setVisibility(View.VISIBLE);
		} else {
			m_scaleText.setVisibility(View.INVISIBLE);
			m_scaleIcon.setVisibility(View.INVISIBLE);
		}
	}

	public void setZoomControlEnable(boolean enable) {
		zoomInButton.setEnabled(enable);
		zoomOutButton.setEnabled(enable);
		if (enable) {
			zoomInButton.setVisibility(View.VISIBLE);
			zoomOutButton.setVisibility(View.VISIBLE);
		} else {
			zoomInButton.setVisibility(View.INVISIBLE);
			zoomOutButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setLogoEnable(boolean enable) {
		logoImageView.setEnabled(enable);
		if (enable) {
			logoImageView.setVisibility(View.VISIBLE);
		} else {
			logoImageView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only the zoom-out view's rules change. Zoom-in is laid out relative to zoom-out, so it
	 * follows. ALIGN_PARENT_RIGHT stays in place in both cases. Other values leave zoomPos
	 * unchanged but still request layout.
	 */
	@SuppressLint("NewApi")
	public void setzoomPos(int position) {
		if (position == zoomPos) {
			return;
		}
		switch (position) {
		case MapOptions.ZOOM_POSITION_RIGHT_CENTER:
			// zoom controls centered in the parent
			this.zoomPos = position;
			zoomOutLayoutParams.removeRule(ABOVE);
			zoomOutLayoutParams.addRule(CENTER_IN_PARENT);
			break;
		case MapOptions.ZOOM_POSITION_RIGHT_BOTTOM:
			// zoom controls above the logo
			zoomOutLayoutParams.removeRule(CENTER_IN_PARENT);
			zoomOutLayoutParams.addRule(ABOVE, MAP_WIDGET_LOGO_ICON);
			this.zoomPos = position;
			break;
		}

		requestLayout();
	}

	/**
	 * Any type other than the five listed returns null, including MAP_WIDGET_SCALE_ICON and
	 * MAP_WIDGET_LOGO_TEXT.
	 */
	public View getViewByType(int type) {
		View v;
		switch (type) {
		case KMapWidgetView.MAP_WIDGET_COMPRESS:
			v = compressButton;
			break;
		case KMapWidgetView.MAP_WIDGET_SCALE_TEXT:
			v = m_scaleText;
			break;
		case KMapWidgetView.MAP_WIDGET_LOGO_ICON:
			v = logoImageView;
			break;
		case KMapWidgetView.MAP_WIDGET_ZOOM_OUT:
			v = zoomOutButton;
			break;
		case KMapWidgetView.MAP_WIDGET_ZOOM_IN:
			v = zoomInButton;
			break;
		default:
			v = null;
		}
		return v;
	}

	/**
	 * Stretches the scale bar so its width shows a round distance. The integer zoom is turned into
	 * an index by 19 - zoom. For example, zoom 16.7 truncates to 16, giving index 3, which is
	 * 100.0; dividing by MapCore's scale per pixel gives the bar's width in pixels. The table has
	 * 17 entries, so the integer zoom must lie between 3 and 19.
	 */
	private void updateScaleIcon() {
		int imageWidth = m_scaleIcon.getDrawable().getBounds().width();
		float mPixel2Scale = MapCore.GetScalePerPixel();

		KCameraPosition position = map.getCameraPosition();
		int zoom = (int) (position.zoom);
		zoom = 19 - zoom;

		float zoomScale[] = { 10.0f, 25.0f, 50.0f, 100.0f, 200.0f, 500.0f,
				1000.0f, 2000.0f, 5000.0f, 10000.0f, 20000.0f, 30000.0f,
				50000.0f, 100000.0f, 200000.0f, 500000.0f, 1000000.0f };

		float scaleWidth = zoomScale[zoom] / mPixel2Scale;

		Matrix m = new Matrix();

		// The x factor is the target width over the drawable's width; for example, 150 over 100
		// gives 1.5. The pivot x of 0 makes the bar grow from its left edge, and y is left
		// unscaled, so the pivot's y value has no effect.
		m.postScale(scaleWidth / imageWidth, 1.0f, 0,
				m_scaleIcon.getDrawable().getBounds().height() * 2);
		m_scaleIcon.setImageMatrix(m);
	}

	/**
	 * Rotates the compass image about its centre by 360 minus the camera bearing, so the needle
	 * counters the map's rotation. For example, a bearing of 90 gives a rotation of 270 degrees.
	 */
	protected void updateCompass() {

		KCameraPosition camera = map.getCameraPosition();
		Matrix matrix = new Matrix();
		matrix.postRotate(360 - camera.bearing,
				compressButton.getDrawable().getBounds().width() / 2,
				compressButton.getDrawable().getBounds().height() / 2);
		compressButton.setImageMatrix(matrix);

	}

	/**
	 * Sets the label from MapCore's current scale level. The level is mapped with 19 - level into
	 * the cached name table. For example, level 17 reads entry 2. An index outside the table
	 * leaves the previous text unchanged.
	 */
	private void updateScaleText() {
		KFloat fPrecondition = new KFloat(0.0f);
		MapCore.GetMapScaleLevel(fPrecondition);
		int nLevel = (int) fPrecondition.FloatVal();

		if (sceleProp == null) {
			sceleProp = new Vector<NE_ScaleProp>();
		}
		if (sceleProp.isEmpty()) {
			MapCore.GetMapScaleLevelMapping(sceleProp);
		}
		nLevel = 19 - nLevel;
		if (nLevel >= 0 && nLevel < sceleProp.size()) {
			String strScaleTmp = sceleProp.get(nLevel).m_scale_Name;
			m_scaleText.getText();
			m_scaleText.setText(strScaleTmp);
		}
	}

	/**
	 * Refreshes every camera-dependent control. All four steps read the map, so it must be
	 * non-null.
	 */
	public void updateWidget() {
		updateScaleIcon();

		updateScaleText();

		updateCompass();

		updateZoom();

	}

	/**
	 * Disables zoom-in at the maximum zoom and zoom-out at the minimum, swapping in the disabled
	 * icons. The float camera zoom is compared exactly with MapCore's int limits, so a zoom of
	 * 18.5 against a maximum of 19 leaves the button enabled. When zoom-in is disabled the method
	 * returns at once, so zoom-out keeps its previous image and enabled state.
	 */
	void updateZoom() {
		KCameraPosition camera = map.getCameraPosition();
		Log.i("updateZoom","updateZoom:"+camera.zoom);
		int xx=MapCore.GetMaxScale();
		Log.i("updateZoom","updateZoom:maxScale:"+xx);
		if(camera.zoom == xx) {
			zoomInButton.setImageBitmap(zoominDisabledBitmap);
			zoomInButton.setEnabled(false);
			return;
		}
		zoomInButton.setImageBitmap(zoominBitmap);
		zoomInButton.setEnabled(true);
		
		xx=MapCore.GetMinScale();
		Log.i("updateZoom","updateZoom:minScale:"+xx);
		if(camera.zoom == xx) {
			zoomOutButton.setImageBitmap(zoomoutDisabledBitmap);
			zoomOutButton.setEnabled(false);
			return;
		}
		zoomOutButton.setImageBitmap(zoomoutBitmap);
		zoomOutButton.setEnabled(true);
	}
	
	public KUiSettings getSettings() {
		return settings;
	}

	/**
	 * Removes the location marker and recycles every descriptor and scaled bitmap, setting each
	 * field to null. The image views still reference these bitmaps, and Android cannot draw a
	 * recycled bitmap, so this must be the last call made on the widget.
	 */
	public void onDestroy() {

		if(m_location_marker != null) {
			m_location_marker.remove();
			m_location_marker = null;
		}
		
		
		if(logoDescriptor!= null) {
			logoDescriptor.recycle();
			logoDescriptor=null;
		}
		if(logoBitmap!= null) {
			logoBitmap.recycle();
			logoBitmap=null;
		}
		
		if(scaleDescriptor!= null) {
			scaleDescriptor.recycle();
			scaleDescriptor=null;
		}
		if(zoomoutDescriptor!= null) {
			zoomoutDescriptor.recycle();
			zoomoutDescriptor=null;
		}
		if(zoomoutBitmap!= null) {
			zoomoutBitmap.recycle();
			zoomoutBitmap=null;
		}
		if(zoominDescriptor!= null) {
			zoominDescriptor.recycle();
			zoominDescriptor=null;
		}
		if(zoominBitmap!= null) {
			zoominBitmap.recycle();
			zoominBitmap=null;
		}
		if(comDescriptor!= null) {
			comDescriptor.recycle();
			comDescriptor=null;
		}
		if(comBitmap!= null) {
			comBitmap.recycle();
			comBitmap=null;
		}
		if(zoominPressedDescriptor!= null) {
			zoominPressedDescriptor.recycle();
			zoominPressedDescriptor=null;
		}
		if(zoominPressedbitmap!= null) {
			zoominPressedbitmap.recycle();
			zoominPressedbitmap=null;
		}
		if(zoomoutPressedDescriptor!= null) {
			zoomoutPressedDescriptor.recycle();
			zoomoutPressedDescriptor=null;
		}
		if(zoomoutPressedBitmap!= null) {
			zoomoutPressedBitmap.recycle();
			zoomoutPressedBitmap=null;
		}
		if(zoominDisabledDescriptor!= null) {
			zoominDisabledDescriptor.recycle();
			zoominDisabledDescriptor=null;
		}
		if(zoominDisabledBitmap!= null) {
			zoominDisabledBitmap.recycle();
			zoominDisabledBitmap=null;
		}
		
		if(zoomoutDisabledDescriptor!= null) {
			zoomoutDisabledDescriptor.recycle();
			zoomoutDisabledDescriptor=null;
		}
		if(zoomoutDisabledBitmap!= null) {
			zoomoutDisabledBitmap.recycle();
			zoomoutDisabledBitmap=null;
		}

	}

	
}
