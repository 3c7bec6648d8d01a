/*
 * X.509 trust manager that checks server chains against the platform's default trust manager,
 * after logging each certificate. The default manager is looked up from a fresh
 * TrustManagerFactory on every call.
 */
package com.obnofen.internal.driver.base;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class KTrustManager implements X509TrustManager {
	//重写X509TrustManager的三个方法
	@Override
	public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
			String authType) { //客户端验证客户端
	}

	@Override
	public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
			String authType) throws CertificateException {    //如果不抛出CertificateException异常，即为信任
		int certSize = chain.length;
		for (int i = 0; i < certSize; i++) {
			Log.i("https", "checkServerTrusted" + chain[i].toString());
		}
		// Throws CertificateException when the default manager rejects the chain or none can be
		// found, which fails the connection.
		getDefaultTrustManager().checkServerTrusted(chain, authType);
	}
	@Override
	public java.security.cert.X509Certificate[] getAcceptedIssuers() {
		try {
			// Falls back to an empty issuer list when no default manager is available.
			return getDefaultTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			return new X509Certificate[0];
		}
	}

	// 取得系统默认的证书校验器
	private static X509TrustManager getDefaultTrustManager() throws CertificateException {
		// Initializing with a null KeyStore loads the system's default trusted certificates, and
		// the first X509TrustManager returned is used.
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}
}
