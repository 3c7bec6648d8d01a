/*
 * Integer codes shared by the map driver: a request code, operation kinds 0 to 4, zoom events 3000
 * to 3007 and rotation modes 6000 to 6002.
 */
package com.obnofen.internal.driver.base;

public class PubHead {

	/**
	 * Shares the value 0 with OPERATOR_OTHER, so the two can only be told apart by where the value
	 * is used.
	 */
	public static final int REQUEST_CODE_JNGEOCOORD =0;///GeoCoord
    
	public static final int OPERATOR_OTHER = 0; ///未知操作
	public static final int OPERATOR_MOVE = 1; ///移动操作
	public static final int OPERATOR_ZOOM = 2; ///缩放操作
	public static final int OPERATOR_ROTATE = 3; ///旋转操作
	public static final int OPERATOR_BACK = 4;//返回键操作
	
	public static final int MP_ZOOM_STEP_BEGIN = 3000;   
	public static final int MP_ZOOM_STEP_IN    = 3001;   ///< 逐层放大
	public static final int MP_ZOOM_STEP_OUT   = 3002; ///< 逐层缩小
	public static final int MP_ZOOM_STEP_END   = 3003; ///地图缩放监听结束
	public static final int MP_ZOOM_IN   = 3004; ///地图放大
	public static final int MP_ZOOM_OUT   = 3005; ///地图缩小
	public static final int MP_ZOOM_STEP_IN_DEFAULT    = 3006;   ///< 默认缩放手势放大   
	public static final int MP_ZOOM_STEP_OUT_DEFAULT    = 3007;   ///< 默认缩放手势缩小
		
	public static final int MP_ROTATE_MAP      = 6000; ///< 移动地图（恢复正北）
	public static final int MP_ROTATE_CAR      = 6001; ///< 车辆居中
	public static final int MP_ROTATE_EYE      = 6002; ///< 眼睛居中
	
}
