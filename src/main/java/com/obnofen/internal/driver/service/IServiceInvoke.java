/*
 * Single entry point that takes one KHttpData request to act on.
 */
package com.obnofen.internal.driver.service;

import com.obnofen.internal.mapcore.KHttpData;

public interface IServiceInvoke {
	public void invoke(KHttpData httpData);
}
