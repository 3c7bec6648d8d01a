/*
 * Connects native audio-level monitoring to a Java callback. The setters configure the native
 * side, startAudioEnerge starts monitoring with an AudioEnergyNofity and stores the returned
 * object id, and release destroys that id and zeroes it.
 */
package com.drabefen.nativeapi.interfaces;

// 监听音量接口
public class AudioEnergy {

	public interface AudioEnergyNofity {

		public void energyListener(long userId, int volume);
	}

	private static AudioEnergy audioEnergy;

	public static AudioEnergy getInstance() {
		if (audioEnergy == null) {
			audioEnergy = new AudioEnergy();
		}

		return audioEnergy;
	}

	private int mObjId = 0;

	/**
	 * 配置监听音量的时间间隔
	 */
	public native void setEnergyInterval(int interval);

	/**
	 * 配置回调时的时间间隔
	 * 
	 * @param interval
	 */
	public native void setCallbackInterval(int interval);

	/**
	 * 配置影响值
	 * 
	 * @param influence
	 */
	public native void setInfluenceValue(int influence);

	/**
	 * 配置有效值
	 * 
	 * @param effective
	 */
	public native void setEffectiveValue(int effective);

	/**
	 * 配置回调函数
	 * 
	 * @param agent
	 * @return
	 */
	public native int startAudioEnergy(AudioEnergyNofity agent);

	public native void destroy(int objId);

	public native void stopAudioEnergy();

	public native boolean isStart();

	/**
	 * Overwrites any stored id without destroying it, so call release before starting again.
	 */
	public void startAudioEnerge(AudioEnergyNofity agent) {
		// 获取到objectId
		mObjId = startAudioEnergy(agent);
	}

	public void release() {
		// Zero means nothing is held, so repeated release calls do nothing.
		if (mObjId != 0) {
			destroy(mObjId);
			mObjId = 0;
		}
	}
}
