/*
 * Receives an entrance-config result as a server type plus address, or a failure as an error id.
 */
package com.drabefen.nativeapi.interfaces;

public interface EntranceConfigNotify {
	
	public static final String SERVER_PUBLIC = "public";

	public static final String SERVER_PRIVATE = "private";

	public void onEntranceConfigRep(String serverType, String svrAddr);

	public void onEntranceConfigFailed(int errorId);
	
}
