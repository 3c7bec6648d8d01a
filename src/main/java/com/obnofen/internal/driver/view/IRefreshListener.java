package com.obnofen.internal.driver.view;

/**
 * 地图刷新时通知叠加在地图上的视图（信息窗等）
 */
public interface IRefreshListener {
	/**
	 * 地图刷新时调用
	 */
	void onRefresh();

	/**
	 * 地图刷新完成后调用
	 */
	void onPostRefresh();
}
