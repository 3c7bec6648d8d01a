/*
 * Sends a text body as an HTTPS POST with device headers and returns the response bytes. Each post
 * first calls initHttpsURLConnection, which replaces the process-wide default socket factory (a
 * TLS context built on KTrustManager) and the default hostname verifier (KHostnameVerifier). Every
 * later HttpsURLConnection in the process therefore uses them too. Response bodies are read
 * through HttpTool.readFromInputStream.
 */
package com.obnofen.internal.driver.base;

import android.util.Log;

import com.obnofen.internal.mapcore.MapCore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpsPost {
	//获取SSLContext实例
	public static SSLContext getSSLContext() throws Exception{
		// Key managers are null, so no client certificate is offered; server chains are checked by
		// KTrustManager.
		SSLContext ctx = SSLContext.getInstance("TLS");
		TrustManager[] tm = {new KTrustManager()};
		ctx.init(null,tm,new SecureRandom());
		return ctx;
	}
	//初始化HTTPS URL Connection Factory.
	public static void initHttpsURLConnection()throws Exception{
		HostnameVerifier hostnameVerifier = new KHostnameVerifier();
		SSLContext sc = null;
		try {
			sc = getSSLContext();
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		// If building the context throws GeneralSecurityException, the previous default socket
		// factory stays in place, but the hostname verifier below is still replaced.
		if(sc!=null){
			SSLSocketFactory ssf = sc.getSocketFactory();
			HttpsURLConnection.setDefaultSSLSocketFactory(ssf);
		}
		HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);  
	}
	
	
	//以下代码需要在子线程中使用。
    public static byte[] post(String url,String data,String city)
    {
    	// Every failure path returns this empty array: non-200 responses are logged with their
    	// error body, and exceptions are logged, not thrown.
    	byte[] b = new byte[0];
    	try {
    		initHttpsURLConnection();
			HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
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
			
			OutputStream output = connection.getOutputStream();
			if (output != null) 
			{
					Log.i("download","https post write");
			        output.write(data.getBytes());//写数据
			        output.flush();//输出完成后刷新，防止缓冲区有余数
			        output.close();
			        //关流
			}
			
			// The body has already been written and closed, so asking for the status here
			// completes the exchange.
			int code = connection.getResponseCode();
			if(code == HttpsURLConnection.HTTP_OK){
				InputStream inStream = connection.getInputStream();
				b = HttpTool.readFromInputStream(inStream,connection.getContentEncoding());
			}
			else{
				InputStream errStream = connection.getErrorStream();
				byte[] reader1 = HttpTool.readFromInputStream(errStream,connection.getContentEncoding());
				Log.e("download","Https Post Code="+code+"!Error="+new String(reader1, "UTF-8"));
			}
        	connection.disconnect();
		} catch (MalformedURLException e) {
			Log.e("download","https post MalformedURLException:"	+ Log.getStackTraceString(e));
		} catch (IOException e) {
			Log.e("download", "https post IOException:"	+ Log.getStackTraceString(e));
		}catch(Exception e)
		{
			Log.e("download", "https post Exception:"	+ Log.getStackTraceString(e));
		}

    	return b;
    }
	
}
