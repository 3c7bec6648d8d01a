/*
 * Chainable style for the my-location marker, holding its icon, its anchor and the colors and
 * width of the accuracy circle. The constructor fills in defaults, and each setter replaces one
 * value and returns this.
 */
package com.obnofen.internal.maps.model;

import android.graphics.Color;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.BitmapDescriptorFactory;

public class MyLocationStyle {
	private float m_anchor_u;
	private float m_anchor_v;
	private BitmapDescriptor m_icon;
	private int		m_radius_fill_color;
	private int		m_stroke_color;
	private float	m_stroke_width;
	public MyLocationStyle(){
		m_anchor_u = 0.5f;
		m_anchor_v = 1.0f;
		// The fill and the stroke share the RGB 131, 182, 222 and differ only in alpha, 75 against
		// 225, so the fill is drawn far more transparent.
		m_radius_fill_color = Color.argb(75, 131, 182, 222);
		// The default icon is loaded from an asset when the style is created, and myLocationIcon
		// replaces it.
		m_icon = BitmapDescriptorFactory.fromAsset("obnofen/mapres/location_up.png");
		m_stroke_color = Color.argb(225, 131, 182, 222);
		m_stroke_width = 1;
	}
	/**  设置定位蓝点相对于bitmap所在图层的锚点，方便根据具体图标对锚点进行调整   */
	public MyLocationStyle  anchor(float anchorU, float anchorV){
	 
		m_anchor_u = anchorU;
		m_anchor_v = anchorV;
		
		return this;
	}
	/** 返回自定义定位图标的水平偏移量 */
	public float getAnchorU(){
		return m_anchor_u;
	}
	/** 返回自定义定位图标的垂直偏移量*/
	public float getAnchorV(){
		return m_anchor_v;
	}
	/** 返回自定义定位图标*/
	public BitmapDescriptor getMyLocationIcon(){
		return m_icon ;
		}
	
	/**获取定位蓝点精度范围的填充颜色*/
	 public int    getRadiusFillColor(){
		 return m_radius_fill_color;
	 }
	 /**获取定位蓝点精度范围的边框颜色*/
	 public int    getStrokeColor(){
		 return m_stroke_color;
	 }
	 /** 获取定位蓝点精度范围的边框宽度 */
	 public float    getStrokeWidth()
	 {
		 return m_stroke_width;
	 }
/**
 *  设置定位图标类型  
 * @param icon
 * @return
 */
	public MyLocationStyle  	myLocationIcon(BitmapDescriptor icon){
	 
		m_icon = icon;
		return this;
	}
 /**
  *设置定位蓝点精度圆填充颜色 
  * @param color
  * @return
  */
	public MyLocationStyle   radiusFillColor( int color ){
		 m_radius_fill_color = color;
		 return this;
	 }
	  /** 设置定位蓝点精度圆边框颜色 */
	 public MyLocationStyle    strokeColor(int color){
		 m_stroke_color = color;
	 
		 return this;
	 }
	  /** 设置定位蓝点精度圆边框宽度 */
	 public MyLocationStyle   strokeWidth(float width){
		 m_stroke_width = width;
	 
		 return this;
	 }
	 
	/**
	 * Always returns 0.
	 */
	public int describeContents() {
return 0;
	}
	}
