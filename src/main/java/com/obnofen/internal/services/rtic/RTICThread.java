/*
 * Runs a background looper thread that periodically downloads traffic data per city and hands it
 * to the map engine. startTimer posts a coordinate message every second and a time message every
 * minute. On this thread, handleMessage turns the first into a fetch of newly seen city codes and
 * the second into a refresh of the tracked cities. UpdateRTICData fetches each city over HTTP or
 * HTTPS, parses it with RTICCity, re-encodes it and passes it to MapCore.
 */
package com.obnofen.internal.services.rtic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obnofen.internal.driver.base.HttpTool;
import com.obnofen.internal.driver.base.HttpsPost;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.mapcore.MapJni;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

public class RTICThread extends Thread{
	
	public static final int RTIC_UPDATE_COORD = 1;
	public static final int RTIC_UPDATE_TIME = 2;
	
	private static RTICThread m_this;
	static String m_strRTICServer = "";

	Timer mRTICTmr = null;
	/**
	 * Keyed by city code; the value is the result_tag header from that city's last successful
	 * reply, which is sent back on the next request.
	 */
	HashMap<String, String> m_mapAllCity = new HashMap<String, String>();
	/**
	 * Codes the server rejected; coordinate ticks skip them and they are kept out of the tracked
	 * list.
	 */
	HashMap<String, String> m_map_errorCityCode = new HashMap<String, String>();
	List<String> m_lstCurCity = new ArrayList<String>();
	boolean m_bRTICUse = true;
	
	private RTICThread() {
	}
	
	public static RTICThread GetInstance() {
		if( m_this == null ) {
			 m_this = new RTICThread();
			 m_this.Initialize();
		}
		return m_this;
	}
	
	void Initialize() {
		boolean[] v = {true};
		
		// The engine writes its stored setting into v[0].
		MapCore.GetRTICUse(v);
		m_strRTICServer = MapJni.getRTICServer();
		
		m_bRTICUse = v[0];
	}
	
	/**
	 * Does nothing while a timer already exists. Both tasks block in getHandler until run() has
	 * created the handler.
	 */
	public void startTimer() {
		if(mRTICTmr != null) {
			return;
		}
		mRTICTmr = new Timer();
		TimerTask taskRtic = new TimerTask()
		{
			@Override
			public void run()
			{
				Handler hand = getHandler();
				Message msg = hand.obtainMessage(RTIC_UPDATE_TIME);
				hand.sendMessage(msg);
			}
		};
		TimerTask taskRticByCoord = new TimerTask() {
			
			@Override
			public void run() {
				Handler hand = getHandler();
				Message msg = hand.obtainMessage(RTIC_UPDATE_COORD);
				hand.sendMessage(msg);
			}
		};
		mRTICTmr.scheduleAtFixedRate(taskRticByCoord, 0, 1 * 1000);
		mRTICTmr.scheduleAtFixedRate(taskRtic, 0, 1 * 60 * 1000);
	}
	
	public void endTimer() {
		if(mRTICTmr != null) {
			mRTICTmr.cancel();
			mRTICTmr = null;
		}
	}
	
	/**
	 * Also stores the value in the engine, which Initialize reads back on first use.
	 */
	public void SetRTICUse(boolean value) {
		m_bRTICUse = value;
		MapCore.SetRTICUse(m_bRTICUse);
	}
	
	public boolean GetRTICUse() {
		return m_bRTICUse;
	}

	static public void SetServerURL( String strURL ) {
		if( strURL != null ) {
			m_strRTICServer = strURL;
			MapJni.setRTICServer( m_strRTICServer );
		}
	}
	
	public byte[] GetCityRTICData( String strCity ){
		// Any server string starting with "https" goes through the HTTPS variant; the request is
		// otherwise the same.
		if (m_strRTICServer.startsWith("https")) {
			return GetHttpsCityRTICData(strCity);
		}
		byte[] data = null;

		HttpURLConnection conn = null;
		try {
			
			SimpleDateFormat CurrenTime = new SimpleDateFormat("yyyyMMddHHmmss");
			Date curDate = new Date(System.currentTimeMillis());
			String strCurTime = CurrenTime.format(curDate);
			
			// Parameters are appended with '&' directly onto the configured server string; sn is
			// the current local time to the second.
			String strUrl = m_strRTICServer + "&sn=" + strCurTime + "&type=2&city_code=" +strCity; 
			URL url = new URL(strUrl);
			conn = (HttpURLConnection)url.openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("GET");
			conn.addRequestProperty("request_sn", strCurTime);
			String strResultTag = m_mapAllCity.get(strCity); 
			if( strResultTag != null ) {
				conn.addRequestProperty("result_tag", strResultTag);
			}
			int iRspCode = conn.getResponseCode();
			Log.w("jfh","UpdateRTICData ResponseCode="+iRspCode+"|URL="+strUrl);
			InputStream inputStream = conn.getInputStream();
			// Only a 200 reply yields data and updates the stored tag; every other outcome,
			// including an exception, returns null.
			if( iRspCode == HttpURLConnection.HTTP_OK ) {
				 data = HttpTool.readFromInputStream(conn.getInputStream(), conn.getContentEncoding());
				 
				 String strTag = conn.getHeaderField("result_tag");
				 m_mapAllCity.put(strCity, strTag);
			}
			else {
				byte[] bData = HttpTool.readFromInputStream(conn.getErrorStream(), conn.getContentEncoding());
				Log.e("Network", "RTIC Http Code=" + iRspCode + "!Erro=" + new String(bData, "UTF-8"));	
			}
			inputStream.close();
		} catch (Exception e) {
			Log.w("jfh", "UpdateRTICData Exception=" + e.toString());
		}
		
		return data;
	}
	
	public byte[] GetHttpsCityRTICData(String strCity) {
		byte[] data = null;

		HttpsURLConnection conn = null;
		try {

			SimpleDateFormat CurrenTime = new SimpleDateFormat(
					"yyyyMMddHHmmss");
			Date curDate = new Date(System.currentTimeMillis());
			String strCurTime = CurrenTime.format(curDate);

			String strUrl = m_strRTICServer + "&sn=" + strCurTime
					+ "&type=2&city_code=" + strCity;
			URL url = new URL(strUrl);
			// Prepares the HTTPS connection setup before the URL is opened.
			HttpsPost.initHttpsURLConnection();
			conn = (HttpsURLConnection) url.openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("GET");
			conn.addRequestProperty("request_sn", strCurTime);
			String strResultTag = m_mapAllCity.get(strCity);
			if (strResultTag != null) {
				conn.addRequestProperty("result_tag", strResultTag);
			}
			int iRspCode = conn.getResponseCode();
			Log.w("jfh", "UpdateRTICData ResponseCode=" + iRspCode + "|URL="
					+ strUrl);
			InputStream inputStream = conn.getInputStream();
			if (iRspCode == HttpURLConnection.HTTP_OK) {
				data = HttpTool.readFromInputStream(conn.getInputStream(),
						conn.getContentEncoding());

				String strTag = conn.getHeaderField("result_tag");
				m_mapAllCity.put(strCity, strTag);
			} else {
				byte[] bData = HttpTool.readFromInputStream(
						conn.getErrorStream(), conn.getContentEncoding());
				Log.e("Network", "RTIC Https Code=" + iRspCode + "!Erro="
						+ new String(bData, "UTF-8"));
			}
			inputStream.close();
		} catch (Exception e) {
			Log.w("jfh", "UpdateRTICData Exception=" + e.toString());
		}

		return data;
	}
	
	void RefreshCityDataByTime() {
		Collection<String> col = m_lstCurCity;
		UpdateRTICData(col);
	}
	
	/**
	 * Fetches only cities that are not already tracked, since the minute timer refreshes tracked
	 * ones. It then replaces the tracked list with col minus rejected codes. A city the engine no
	 * longer knows is first dropped from the tracked list and the tag map, so it counts as new and
	 * is fetched without a tag.
	 */
	void RefreshCityDataByCity(Collection<String> col) {
		Collection<String> col2 = null;
		List<String> lst = new ArrayList<String>();
		col2 = col;
		
		for( String strCity : col2 ) { 
			if( !MapJni.isRTICCityExist(Integer.parseInt( strCity )) ) {
				m_lstCurCity.remove(strCity);
				m_mapAllCity.remove(strCity);
			}
			if( m_lstCurCity.contains(strCity) ) {
				continue;
			}
			else {
				lst.add( strCity );
			}
		}
		
		UpdateRTICData( lst );
		
		m_lstCurCity.clear();
		for( String strCity : col2 ) {
			if( m_map_errorCityCode.containsKey(strCity) ) {
				continue;
			}
			else {
				m_lstCurCity.add( strCity );
			}
		}
	}
	
	void UpdateRTICData(Collection<String> col) {
		byte[] data = null;
		for (String strCity : col) {
			data = GetCityRTICData(strCity);
			
			// The first four bytes are the length of the status string; a value above 0xFF is not
			// passed on to the parser.
			if( data == null || data.length < 4 ) {
				continue;
			} else {
				int nResult = ByteHelper.byteArray2Int(data, 0 );
				if( nResult > 0xFF ) {
					continue;
				}
			}
			
			RTICCity city = new RTICCity();
			int error = city.LoadFromByte(data, strCity);
			if (0 != error) {
				// Code 1 means the server rejected the city, so the city is remembered and
				// filtered out on later coordinate ticks.
				if (1 == error && !m_map_errorCityCode.containsKey(strCity)) {
					m_map_errorCityCode.put(strCity, null);
				}
				continue;
			}
			if (city.GetDateTime().length() == 0) {
				continue;
			}
			
			// Re-encodes the parsed city into the compact layout of RTICCity.WriteToBuf before
			// handing it to the engine.
			data = new byte[city.Size()];
			city.WriteToBuf(data, 0);
			MapCore.UpdateRTICData(data);
			Log.i("jfh", "RTIC MapCore.UpdateRTICData.city="+strCity+"|time=" + city.GetDateTime());
		}
	}
	
	/**
	 * 子线程的handle
	 */
	Handler handler = null;
	
	class ThreadHandler extends Handler {

		boolean m_bProcessing = false;
		
		public ThreadHandler(Looper looper) {
			super(looper);
		}
		

		@Override
		public void handleMessage(Message msg)
		{
			// Ignores ticks while the feature is off or the engine reports network status 0.
			if( !m_bRTICUse || MapCore.getNetworkStatus() == 0  ) {
				return;
			}
			
			if( m_bProcessing) {
				return;
			}
			m_bProcessing = true;
			
			if( msg.what == RTIC_UPDATE_COORD ) {
				// The engine fills up to 20 address codes, and zeros mark empty slots. Each code
				// is zero-padded to four digits, so 110 becomes "0110".
				short[] codeArr = new short[20];
				MapCore.GetAddressCode(codeArr);
				List<String> lst = new ArrayList<String>();
				for( int i=0; i<codeArr.length; i++ ) {
					if(codeArr[i] == 0) {
						continue;
					}
					String strCode = String.format("%04d", (int)codeArr[i]);
					if( m_map_errorCityCode.containsKey(strCode) ) {
						continue;
					}
					lst.add(strCode);
				}
				if( !lst.isEmpty() ) {
					RefreshCityDataByCity(lst);
				}
			} else if (msg.what == RTIC_UPDATE_TIME) {
				RefreshCityDataByTime();
			}
			
			m_bProcessing = false;
		}
	}
	
	@Override
	public void run() {
		// Gives this thread a message queue and binds the handler to it; loop() then blocks for
		// the life of the thread.
		Looper.prepare();
		handler = new ThreadHandler(Looper.myLooper());
		Looper.loop();
	}
	
	/**
	 * Polls once a second until run() has set handler, so callers block for as long as the thread
	 * has not started.
	 */
	public Handler getHandler() {
		while(true) {
			if (handler != null) {
				 return handler;
			} else {
				try {
					Thread.sleep(1000);
				}
				catch(InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
