package com.drabefen.nativeapi.interfaces;

/**
 * The state argument takes one of the three constants below; delayTime is meaningful only with
 * DELAY_DETECT_SUCC.
 */
public interface AudioDeviceNotify {

	/** 延时检测失败 */
	public final static int DELAY_DETECT_FAIL = 0;

	/** 延时检测成功 */
	public final static int DELAY_DETECT_SUCC = 1;

	/** 文件已播放完毕 */
	public final static int DELAY_DETECT_FILE_END = 2;

	/**
	 * @param state
	 *            0:失败，1：成功，2：文件播放完毕
	 * @param delayTime
	 *            延时
	 */
	public void handleDelayDetectCallBack(int state, int delayTime);

}
