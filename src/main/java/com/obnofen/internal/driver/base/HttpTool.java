/*
 * Downloads map data and images over HTTP and HTTPS for the map core. GetMapData splits a request
 * string into a URL and a body, tags the request with the map center from MapCore, and sends it
 * through HttpsPost for https URLs or through getHttpData otherwise; executeHttpPost puts a
 * caller-supplied header in front of that result. executeHttpGet fetches an image with the Apache
 * client, downsamples it through decodeSampledBitmapFromByte and calculateInSampleSize, and
 * returns the header followed by raw pixels. readFromInputStream reads response bodies for both
 * transports, and encodeHttpData parses the leading fields of a body into a KHttpData.
 */
package com.obnofen.internal.driver.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.obnofen.internal.mapcore.ByteUlit;
import com.obnofen.internal.mapcore.KGEOCOORD;
import com.obnofen.internal.mapcore.KHttpData;
import com.obnofen.internal.mapcore.KInt;
import com.obnofen.internal.mapcore.MapCore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/// http下载工具
public class HttpTool {

		private HttpClient createHttpClient(){
			return new HttpClient();
		}
		
		public  HttpClient getHttpClient()
		{
			return createHttpClient();
		}
		
		/**
		 * Each call builds a new Apache client with HTTP/1.1, UTF-8, Expect: 100-continue and
		 * 10-second socket and connect timeouts. Port 80 uses plain sockets and 443 uses SSL
		 * sockets, and the thread-safe connection manager is what executeHttpGet shuts down when
		 * it finishes.
		 */
		public org.apache.http.client.HttpClient getAndroidHttpClient(){
		    HttpParams httpParams = new BasicHttpParams();
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
			HttpProtocolParams.setUseExpectContinue(httpParams, true);
			// 超时设置
			HttpConnectionParams.setSoTimeout(httpParams, 10000);
			// 连接超时
			HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
			
			SchemeRegistry sr = new SchemeRegistry();
			sr.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			sr.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			ClientConnectionManager connManager = new ThreadSafeClientConnManager(httpParams, sr);
			
			return new DefaultHttpClient(connManager, httpParams);
		}
		
		/**
		 * Returns head followed by the image's pixels, or null when the status is not 200, there
		 * is no entity, or the bytes do not decode to a bitmap. Protocol, timeout and I/O errors
		 * are rethrown to the caller.
		 */
		@SuppressLint("NewApi")
		public byte[] executeHttpGet(String path, int width, int height,byte[] head)  throws Exception{
			
			HttpGet httpPost = new HttpGet();
			
			org.apache.http.client.HttpClient httpClient = getAndroidHttpClient();
			
			byte[] response_data = null;
			try {

				httpPost.setURI(new URI(path));
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("HttpTool", "response status code : " + response.getStatusLine().getStatusCode());
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						byte[] byBuf = EntityUtils.toByteArray(entity);
						Log.i("byBuf", "byBuf:"+byBuf.length);
						Bitmap bitmap = decodeSampledBitmapFromByte(byBuf, 0, width, height);
						if (bitmap != null) {
							// The ARGB_8888 copy fixes the pixel data at 4 bytes per pixel,
							// whatever config the decoder chose; e.g. a 16-byte head and a 256x256
							// image give 16 + 262144 bytes.
							Bitmap newBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
							ByteBuffer buffer=  ByteBuffer.allocate(newBmp.getByteCount());
							newBmp.copyPixelsToBuffer(buffer);
							
							byte[] m_data = buffer.array();
							int data_len = m_data.length;
							response_data = new byte[head.length+data_len];
							System.arraycopy(head, 0, response_data, 0, head.length);
							System.arraycopy(m_data, 0, response_data, head.length, data_len);
							
							bitmap.recycle();
							newBmp.recycle();
							return response_data;
						}
						httpClient.getConnectionManager().shutdown();
				}
				}

			} catch (ClientProtocolException e) {
				throw e;
			} catch (SocketTimeoutException e) {
				throw e;
			} catch (IOException e) {
				throw e;
			} finally {
				// The finally block runs on every exit, including the early return with data, so
				// the connection manager is shut down however the request ends.
				if(httpClient!=null&&httpClient.getConnectionManager()!=null){
					httpClient.getConnectionManager().shutdown();
				}
			}

		return null;
		}
		
		/**
		 * Decodes twice: the first pass only reads the bounds into options, and the second decodes
		 * with the sample size worked out from them. resId is the start offset into res, and the
		 * caller here passes 0.
		 */
		public static Bitmap decodeSampledBitmapFromByte(byte[] res, int resId,
				int reqWidth, int reqHeight) {

			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(res, resId, res.length, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth,
					reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(res, resId, res.length, options);
		}
		private static int calculateInSampleSize(BitmapFactory.Options options,
				int reqWidth, int reqHeight) {
			// Raw height and width of image
			final int height = options.outHeight;
			final int width = options.outWidth;
			int inSampleSize = 1;
			Log.i("byBuf", "height:"+height);
			Log.i("byBuf", "width:"+width);
			// Example: a 4000x3000 image with a 1000x750 request gives halves of 2000 and 1500.
			// The sample size goes 1 → 2 → 4 and stops because 1500/4 = 375 is below 750, so the
			// image decodes at 1000x750. If neither side exceeds the request, 1 is returned and
			// the image decodes at full size.
			if (height > reqHeight || width > reqWidth) {
				final int halfHeight = height / 2;
				final int halfWidth = width / 2;
				// Calculate the largest inSampleSize value that is a power of 2
				// and keeps both
				// height and width larger than the requested height and width.
				while ((halfHeight / inSampleSize) >= reqHeight
						&& (halfWidth / inSampleSize) >= reqWidth) {
					inSampleSize *= 2;
				}
			}

			return inSampleSize;
		}
		

	///发送post请求
	public byte[] executeHttpPost(String path,byte[] m_Head) throws Exception{
		// Stays empty, not null, when the network status is 0 or no data comes back. With isget
		// false, plain-HTTP URLs are sent as POST.
		byte[] response_data = new byte[0];
		if(MapCore.getNetworkStatus()!=0){
			byte[] data = null;
			data = GetMapData(path,false);
			if(data.length!=0){
				response_data = new byte[m_Head.length+data.length];
				System.arraycopy(m_Head, 0, response_data, 0, m_Head.length);
				System.arraycopy(data, 0, response_data, m_Head.length, data.length);	
			}
		}
		
		return response_data;
	}
	
	//请求地图数据
	public static byte[] GetMapData(String strurlbyte,boolean isget)
	{
		Log.i("download", String.format("GetMapData URL=%s", strurlbyte));
		
		byte[] mapdata = null;
		String data = null;
		String city = null;
		String url = null;
		KGEOCOORD cen_coor = new KGEOCOORD();
		MapCore.GetMapCenter(cen_coor);
		// The map center goes into the city header as "longitude,latitude" in MapCore's integer
		// units, e.g. "100,200".
		city = String.format("%d,%d", cen_coor.lLongitude,cen_coor.lLatitude);
		//获得url与data
		String[] urldata = strurlbyte.split("&");
		//https请求
		if(strurlbyte.startsWith("https")){
			url = urldata[0];
			data = urldata[1];
			mapdata = postHttpsData(url, data,city);
		}
		else{
			url = urldata[0];
			data = urldata[1];
			mapdata = getHttpData(url, data,city,isget);
		}
		return mapdata;
	}
	
	public static boolean isHttpsInitialized()
	{
		synchronized(HttpTool.class) 
		{
			return true;
	    }
	}
	
	public static byte[] postHttpsData(String url,String data,String city)
	{
		return  HttpsPost.post(url,data,city);
	}

	/**
	 * Sends data as the body with 3 s connect and 10 s read timeouts and device headers, plus city
	 * when given. Returns the body of a 200 response. Any other status is logged with its error
	 * body and yields an empty array, as does any exception, which is logged and not thrown.
	 */
	public static byte[] getHttpData(String url,String data,String city,boolean isget)
	{
		byte[] returnbuf = new byte[0];
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(isget ? "GET" : "POST");
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(10000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.addRequestProperty("Content-type", "text/plain;charset=utf-8"); //增加发送的内容类型  
			connection.addRequestProperty("User-NetType",DeviceTool.GetNetworkType());///获得网络连接方式
			connection.addRequestProperty("User-Version",MapCore.getSDKVersion());///SDK版本
			connection.addRequestProperty("User-Imei", DeviceTool.getIMEI());
			connection.addRequestProperty("User-Imsi", DeviceTool.getIMSI());
			if (city != null) {
				connection.addRequestProperty("city",city);
			}
			
			connection.getOutputStream().write(data.getBytes());
			
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream inStream = connection.getInputStream();
				returnbuf = readFromInputStream(inStream,connection.getContentEncoding());
			}
			else{
				InputStream errStream = connection.getErrorStream();
				byte[] reader1 = readFromInputStream(errStream,connection.getContentEncoding());
				Log.e("Network","Http Code="+code+"!Error="+new String(reader1, "UTF-8"));
			}
			connection.disconnect();
		} catch (Exception e) {
			Log.e("download", String.format("GetMapData.url=%s.data=%s.error=%s",url,data,e.toString()));
		}
		Log.i("download", String.format("GetMapData.buf len=%d.url=%s.data=%s", 
				returnbuf.length, url, data));
		return returnbuf;
	}
	
	/**
	 * Wraps the stream in GZIPInputStream when the Content-Encoding contains "gzip" and otherwise
	 * reads it raw. It copies 1024-byte chunks until the end of the stream, then closes the stream
	 * it read; closing the gzip wrapper also closes the stream under it.
	 */
	public static byte[] readFromInputStream(InputStream inStream,String encoding) throws IOException {
		InputStream inAll = inStream;
		if (encoding != null && encoding.indexOf("gzip") != -1) {
			inAll = new GZIPInputStream(inStream);
		}
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inAll.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inAll.close();
		
		return data;
	}
	//获得网络的解码数据
	public static KHttpData encodeHttpData(byte[] m_body)
	{
		// Every read goes through the shared cursor pos, so the order of the reads sets the
		// expected layout: type, rect top, left, bottom, right, level, division index, then a
		// serialized URL string. The whole input, header included, is kept as m_body.
		KHttpData httpdata = new KHttpData();
		KInt pos = new KInt(0);
		httpdata.m_data_type= (int)ByteUlit.getLong4(m_body, pos);
		httpdata.m_Rect.iTop = ByteUlit.getLong4(m_body, pos);
		httpdata.m_Rect.iLeft = ByteUlit.getLong4(m_body, pos);
		httpdata.m_Rect.iBottom = ByteUlit.getLong4(m_body, pos);
		httpdata.m_Rect.iRight = ByteUlit.getLong4(m_body, pos);
		httpdata.m_iLevel = (int)ByteUlit.getLong4(m_body, pos);
		httpdata.m_iDivIndex = (short)ByteUlit.getShort2(m_body, pos);
		httpdata.m_str_url = ByteUlit.DerializeString(m_body, pos);
		httpdata.m_body = m_body;
		return httpdata;
	}
	
	public void shutDownClient()
	{

	}
}
