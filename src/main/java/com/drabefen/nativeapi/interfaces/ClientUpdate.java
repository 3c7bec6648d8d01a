/*
 * checkUpdate starts a native update check and stores its object id; release destroys a nonzero id
 * once and resets it.
 */
package com.drabefen.nativeapi.interfaces;

public class ClientUpdate {

	private int mObjId = 0;

	public native int startUpdate(ClientUpdateNotify agent);

	public native void destroy(int objId);

	public native void stop();

	public void checkUpdate(ClientUpdateNotify agent) {
		mObjId = startUpdate(agent);
	}

	public void release() {
		if (mObjId != 0) {
			destroy(mObjId);
			mObjId = 0;
		}
	}

}
