/*
 * Runs one network or tile request described by a KHttpData and hands the result to MapCore. Only
 * a non-null m_body leads to a fetch: type 8 is an HTTP GET, type 9 a tile from a registered
 * TileProvider, and any other type an HTTP POST. Success stores the bytes on the request, calls
 * MapCore.SetNetworkData, then unregisters and releases it. A failure or empty result unregisters
 * the request without releasing it and asks MapCore.requestData to retry, releasing the request
 * only if the retry is refused.
 */
package com.obnofen.internal.driver.service;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;

import com.obnofen.api.maps.model.Tile;
import com.obnofen.api.maps.model.TileProvider;
import com.obnofen.api.maps.model.UrlTileProvider;
import com.obnofen.internal.driver.base.HttpTool;
import com.obnofen.internal.mapcore.KHttpData;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KOverlayManager;

import java.nio.ByteBuffer;

public class DownloadTask implements Runnable {
	private KHttpData data;
	private HttpTool tool;

	public DownloadTask(KHttpData httpData) {
		this.data = httpData;
		tool = new HttpTool();
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		if (data == null) {
			removeTask(true);
			return;
		}
		byte[] mData = null;
		Log.i("download", "0 Type=" + data.m_data_type + ",Lv="
				+ data.m_iLevel + ",Rct=(" + data.m_Rect.iLeft + ","
				+ data.m_Rect.iBottom + "," + data.m_Rect.iRight + ","
				+ data.m_Rect.iTop + ")" + "URL=" + data.m_str_url);

		try {

			if (data.m_body != null) {
				if (data.m_data_type == 8) {
					mData = tool.executeHttpGet(data.m_str_url, 256, 256,
							data.m_body);
				} else if (data.m_data_type == 9) {
					// For type 9 the rect fields carry values other than a rectangle: iLeft is the
					// provider id, iRight the tile x and iTop the tile y.
					int provide_id = (int) data.m_Rect.iLeft;
					TileProvider mTileProvider = KOverlayManager.getInstance()
							.getTileProvider(String.format("%d", provide_id));
					int x = (int) data.m_Rect.iRight;
					int y = (int) data.m_Rect.iTop;

					Tile tile = mTileProvider.getTile(x, y, data.m_iLevel);
					if (tile == null || tile.data == null
							|| tile.data.length == 0)
						mData = null;
					else {
						// Other provider types get their tile decoded and converted to raw
						// ARGB_8888 pixels appended after the body. A 256 by 256 tile adds 256 *
						// 256 * 4 = 262144 bytes.
						if (!(mTileProvider instanceof UrlTileProvider)) {
							Bitmap srcBitmap = HttpTool
									.decodeSampledBitmapFromByte(tile.data, 0,
											mTileProvider.getTileWidth(),
											mTileProvider.getTileHeight());
							Bitmap b = srcBitmap.copy(
									Bitmap.Config.ARGB_8888, true);
							ByteBuffer buf = ByteBuffer.allocate(b.getByteCount());
							b.copyPixelsToBuffer(buf);
							byte[] argbData = buf.array();
							int image_size = argbData.length;
							mData = new byte[data.m_body.length + image_size];
							System.arraycopy(data.m_body, 0, mData, 0, data.m_body.length);
							System.arraycopy(argbData, 0, mData, data.m_body.length,image_size);
							
							srcBitmap.recycle();
							b.recycle();
							
						} else {
							// URL providers have the tile bytes appended after the body unchanged.
							mData = new byte[data.m_body.length
									+ tile.data.length];
							System.arraycopy(data.m_body, 0, mData, 0,
									data.m_body.length);
							System.arraycopy(tile.data, 0, mData,
									data.m_body.length, tile.data.length);
						}
					}

				} else {
					mData = tool.executeHttpPost(data.m_str_url, data.m_body);
				}
			}
		} catch (Exception e) {
			Log.w("download", "data download error-- type = "
					+ data.m_data_type + "--"
					+ Log.getStackTraceString(e));
			// Except for tile requests, the request body is copied into m_data and delivered
			// before the retry, then m_data is cleared.
			if (data.m_data_type != 9) {
				data.m_idata_size = data.m_body.length;
				data.m_data = new byte[data.m_idata_size];
				System.arraycopy(data.m_body, 0, data.m_data, 0, data.m_idata_size);
				Log.i("download", "Exception Type=" + data.m_data_type
						+ " Rst Len=" + data.m_data.length);
				MapCore.SetNetworkData(data);
				data.m_data = null;
			}
			// The request stays alive because requestData may reuse it.
			removeTask(false);
			// 重新请求
			if (MapCore.requestData(data)) {
				// 不释放
			} else {
				if (data != null)
					data.release();
			}

			return;
		}

		if (mData == null || mData.length == 0) {
			Log.w("download", "data download error 2-- Type="
					+ data.m_data_type);
			removeTask(false);
			if (MapCore.requestData(data)) {
				// 不释放
			} else {
				if (data != null)
					data.release();
			}
			return;
		} else {
			// Types 6 and 7 report success with no payload and skip deleteRequest.
			if (data.m_data_type == 7 || data.m_data_type == 6) {
				data.m_idata_size = 0;
				data.m_data = null;
				Log.i("download", "3 Type=" + data.m_data_type + " Rst Len="
						+ data.m_idata_size);
				MapCore.SetNetworkData(data);
			} else {
				data.m_idata_size = mData.length;
				data.m_data = mData;
				Log.i("download", "4 Type=" + data.m_data_type + " Rst Len="
						+ data.m_data.length + "URL=" + data.m_str_url);
				MapCore.SetNetworkData(data);
				MapCore.deleteRequest(data);
			}
		}
		removeTask(true);
	}

	/**
	 * Always unregisters from DownloadInvoke; releases the request only when isRelease is true.
	 */
	private void removeTask(boolean isRelease) {
		if (data != null) {
			DownloadInvoke.removeTask(data);
			if (isRelease)
				data.release();
		}
	}

	/**
	 * Exceptions are swallowed, so colseTask still goes on to remove the task from the pool.
	 */
	public void shutDownClient() {
		if (tool != null) {
			try {
				tool.shutDownClient();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
