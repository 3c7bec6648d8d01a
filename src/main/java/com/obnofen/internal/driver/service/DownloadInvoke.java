/*
 * Queues KHttpData requests as DownloadTasks on the shared work pool from GlobalSettings. A static
 * concurrent map from request to task rejects duplicates while a task is pending. colseTask
 * cancels a task, and DownloadTask calls removeTask when it finishes. Duplicate detection relies
 * on KHttpData's equals and hashCode.
 */
package com.obnofen.internal.driver.service;

import android.util.Log;

import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.mapcore.KHttpData;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class DownloadInvoke implements IServiceInvoke {
	/**
	 * Static and shared by every DownloadInvoke; the first constructor creates it.
	 */
	private static ConcurrentMap<KHttpData, DownloadTask> taskMap = null;
	public DownloadInvoke() {
		if (taskMap == null)
			taskMap = new ConcurrentHashMap<KHttpData, DownloadTask>();
	}

	@Override
	public void invoke(KHttpData httpData) {
		if (httpData == null || taskMap == null) {
			return;
		}
		if (!taskMap.containsKey(httpData)) {
			DownloadTask downloadTask = new DownloadTask(httpData);
			taskMap.put(httpData, downloadTask);

			ExecutorService threadPoolExecutor = GlobalSettings.getInstance()
					.getWorkThreadPool();
			threadPoolExecutor.execute(downloadTask);
		} else {
			// A request already in the map is logged with its rect and URL, then released instead
			// of queued.
			String key = String.format(
					"rct=(%d,%d,%d,%d),url=%s",
					httpData.m_Rect.iLeft, httpData.m_Rect.iBottom,
					httpData.m_Rect.iRight, httpData.m_Rect.iTop,
					httpData.m_str_url);
			Log.e("download", key);
			httpData.release();
		}
	}

	public void colseTask(KHttpData httpData){
		if(taskMap == null || httpData == null)
			return;
		// Removing the entry first lets the same request be queued again right away.
		DownloadTask task = taskMap.remove(httpData);
		if(task !=null){
			task.shutDownClient();
			// ThreadPoolExecutor.remove drops the task only if it is still queued; a running task
			// is stopped only through shutDownClient.
			ExecutorService threadPoolExecutor = GlobalSettings.getInstance()
					.getWorkThreadPool();
			((ThreadPoolExecutor) threadPoolExecutor).remove(task);
		}	
	}
	
	public static void removeTask(KHttpData httpData){
		if(taskMap == null || httpData == null)
			return;
		taskMap.remove(httpData);
	}
	

}
