package com.drabefen.nativeapi.interfaces;

/**
 * 活动状态。即为当前处于哪种状态接口
 */
public interface LoginConfStateNotify {

	/**
	 * 会话无法建立
	 */
	public void onSessionCreateFailed();

	/**
	 * 需要更新时调用接口
	 */
	public void onNeedUpdate(boolean needForce, String verStr, String descStr[]);

	/**
	 * 接收到NotNeedUpdate调用接口
	 */
	public void onNotNeedUpdate();

	/**
	 * 会话异常中断
	 */
	public void onSessionClosed();

	/**
	 * 操作结果回调
	 */
	public void onActionResult(int result);

}
