/*
 * Bound service that returns one IHttpService binder, created in onCreate before any bind. Its
 * post and close calls go to a DownloadInvoke, whose task map is static and so shared by every
 * instance.
 */
package com.obnofen.internal.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.obnofen.internal.mapcore.KHttpData;

public class HttpService extends Service {
	private HttpServiceImpl hsi_bind;

	public HttpService() {

	}

	@Override
	public void onCreate() {
		super.onCreate();
		hsi_bind = new HttpServiceImpl();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return hsi_bind;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs on the binder side: remote calls arrive through Stub.onTransact and local ones
	 * directly.
	 */
	private class HttpServiceImpl extends IHttpService.Stub {
		private DownloadInvoke download;

		public HttpServiceImpl() {
			if (download == null)
				download = new DownloadInvoke();
		}

		@Override
		public void post(KHttpData data) throws RemoteException {
			if (download != null)
				download.invoke(data);
		}

		@Override
		public void close(KHttpData httpData) throws RemoteException {
			if (download != null)
				download.colseTask(httpData);
		}
	}

}
