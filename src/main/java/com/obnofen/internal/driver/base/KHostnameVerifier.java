/*
 * Hostname verifier that defers to the default captured when this class loads. The first new
 * instance in HttpsPost loads the class before installing it, so it holds the earlier default and
 * not itself.
 */
package com.obnofen.internal.driver.base;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class KHostnameVerifier implements HostnameVerifier {
	// 系统默认的主机名校验器，在本类加载时取得
	private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	//重写verify方法，使用系统默认的主机名校验
	@Override
	public boolean verify(String hostname, SSLSession session) {
		return DEFAULT_VERIFIER.verify(hostname, session);
	}
}
