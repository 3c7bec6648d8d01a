/*
 * Runs offline-map update work on a background thread, in one of two modes chosen by whether an
 * ObjectInfo was given. With no entry, run schedules a Timer that repeatedly compares the local
 * city-list version with the server's, downloads a new list when they differ and posts the server
 * version to the handler. With an entry, it runs one version check and list download, then posts a
 * LOADING_UPDATE message and writes the entry's new state back through MapJni. updateCityList
 * streams the reply into a file under the default save path and passes it to the native parser
 * while holding DownloadInstance.OfflineDataLock.
 */
package com.obnofen.internal.mapcore.offlinemap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obnofen.internal.driver.base.HttpTool;
import com.obnofen.internal.driver.broadcastReceiver.NetWorkMonitorReceiver;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.mapcore.MapJni;
import com.obnofen.internal.mapcore.offlinemap.entity.CityInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.MapdataInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ObjectInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ProvinceInfo;
import com.obnofen.internal.maps.KMapView;
import com.obnofen.internal.services.rtic.ByteHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateThread extends Thread {

    public static final int SDCARDERROR = 0x02;
    public static final int NETERROR = 0x01;
    public static final int OK = 0x00;
    private Handler mHandler;
    private ObjectInfo mInfo;
    private boolean mFinished = false;
    /**
     * Starts at OK. updateCityList sets it to 9 on a connection, status or file failure and to 11
     * on a write failure, and nothing resets it, so it keeps the last error.
     */
    private int mError = OK;
    /**
     * These fields hand the connection and stream from updateCityList's finally block to the
     * thread that closes them.
     */
    private HttpURLConnection mConn = null;
    private InputStream mInStream = null;
    public final static String TAG = "UpdateThread";
    public final static int DOWNLOAD_BUFFER = 1*1024* 1024; //1M
    /**
     * Static, so it is shared by every instance. It is set once any run has returned.
     */
    public static boolean isInit = false;
    public static final int CITYLISTDAT = 100;
    public static final int LV3LISTDAT = 101;

    /**
     * Static, holding the last known city-list version string. It starts as "0.0" and is
     * overwritten on each timer pass.
     */
    public static String SERVICE_NUMBER = "0.0";

    /**
     * Resolved once per instance through MapJni. Both city-list downloads post to this address.
     */
    String strURL =  MapJni.getOfflineURL(new byte[10]);

    /**
     * Starts true so the first timer pass posts the version. It is cleared only after a message is
     * sent, so with a null handler it stays true.
     */
    public boolean  firstTime = true;
    public UpdateThread(Handler handler, ObjectInfo info) {
        mHandler = handler;
        mInfo = info;
    }

    /**
     * 获取线程是否已执行完毕
     *
     * @return
     */
    public boolean isFinished() {
        return mFinished;
    }

    /**
     * Created by updateCitylist and cancelled by Release. The scheduled check keeps repeating
     * until then.
     */
    Timer mUpdateCityListTimer = null;

	/**
	 * A null entry selects the periodic city-list check; otherwise a single entry update runs on
	 * this thread.
	 */
	public void run() {

		if ( null == mInfo) {
            //更新城市列表信息

            updateCitylist();
		}
        else {
			updateInfo();
		}

        // In the list mode these flags are set as soon as the task is scheduled, while the Timer
        // thread keeps working.
        isInit = true;
		mFinished = true;
		
	}
	

	void updateCitylist(){
        mUpdateCityListTimer = new Timer();
        TimerTask task = new TimerTask(){

            public void run() {
                // The native version is formatted into the same string form as the server's, so
                // the two can be compared as strings below.
                String stringLocalVersion = ByteHelper.getVersionByInt( MapJni.getCitylistVersion());

                // With no network the local version is posted as WHAT_SERVICE_NUMBER and the pass ends;
                // with a null handler it falls through and tries the network anyway.
                if(NetWorkMonitorReceiver.NetType == NetWorkMonitorReceiver.NET_TYPE.no_net)
                {
                    SERVICE_NUMBER = stringLocalVersion;
                    if (null != mHandler) {
                        Message msg = Message.obtain();
                        msg.what = KMapView.WHAT_SERVICE_NUMBER;
                        msg.obj = SERVICE_NUMBER;
                        mHandler.sendMessage(msg);
                        return;
                    }
                }
                // Builds the getOfflineDataVersion request, which is the base URL joined to the
                // JSON request text.
                String strURL1 = WebServiceUtil.findServiceUrl(
                        WebServiceUtil.SERVICE_URL_TYPE.getOfflineDataVersion, 0, 0);
                byte[] respond = HttpTool.GetMapData(strURL1,false);

                // A missing reply makes SERVICE_NUMBER equal the local version. The comparison
                // below then runs checkVersion instead of downloading.
                if(respond == null || respond.length ==0){
                    Log.v(TAG,"respond == null");
                    SERVICE_NUMBER = stringLocalVersion;
                }else {
                    // The reply is parsed as decimal text; unreadable text is treated like an
                    // empty reply.
                    try {
                        SERVICE_NUMBER = ByteHelper.getVersionByInt(Integer.valueOf(new String(respond).trim()));
                    } catch (NumberFormatException e) {
                        Log.v(TAG, "respond is not a version");
                        SERVICE_NUMBER = stringLocalVersion;
                    }
                    Log.i(TAG, "serviceVersion:" + SERVICE_NUMBER);
                }
                Log.i(TAG, "stringLocalVersion:" + stringLocalVersion);
                // String.valueOf turns a null local string into "null" rather than throwing. For
                // example, local "3.1" against server "3.2" differ, so a new list is downloaded.
                if(String.valueOf(stringLocalVersion).equals(SERVICE_NUMBER))
                    checkVersion(MapCore.getSDKVersion(), SERVICE_NUMBER);
                else {
                    // For getCityList the request is JSON text only, and updateCityList sends it
                    // as the POST body.
                    String strURL2 = WebServiceUtil.findServiceUrl(
                            WebServiceUtil.SERVICE_URL_TYPE.getCityList, 0, 0);
                    Log.v(TAG, " strURL = " + strURL);
                    updateCityList(strURL, strURL2, CITYLISTDAT);
                    // DownloadInstance is told of the new version whether or not the download set
                    // mError.
                    DownloadInstance mInstance = DownloadInstance.getInstance();
                    if (mInstance != null) {
                        mInstance.onVersionUpdate();
                    }
                    // Forces WHAT_SERVICE_NUMBER after each list download; otherwise it is only sent
                    // once.
                    firstTime = true;
                }
                if(firstTime) {
                    if (null != mHandler) {
                        Message msg = Message.obtain();
                        msg.what = KMapView.WHAT_SERVICE_NUMBER;
                        msg.obj = SERVICE_NUMBER;
                        mHandler.sendMessage(msg);
                        firstTime = false;
                    }
                }
            }
        };
        // The first pass runs immediately, then every 60 * 10 * 1000 = 600000 ms (ten minutes).
        // Passes run on the Timer's thread, not on this one.
        mUpdateCityListTimer.schedule(task, 0, 60 * 10 * 1000);
	}

    public void Release(){
        if(mUpdateCityListTimer != null) {
            mUpdateCityListTimer.cancel();
            mUpdateCityListTimer =null;
        }
    }

    /**
     * Compares only the text before the first dot. For "2.5.1" against "2.9" both give "2", so the
     * state is OK_DOWNLOAD; against "3.0" it is UPDATE_APP. A string with no dot makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static void checkVersion(String m_ver_sdk,String m_ver_data){
        String m_ver_sdk_zero = m_ver_sdk.substring(0, m_ver_sdk.indexOf("."));
        String m_ver_data_zero = m_ver_data.substring(0, m_ver_data.indexOf("."));
        if(m_ver_data_zero.equals(m_ver_sdk_zero)){
            DownloadInstance.VERSION_STATE_2 = DownloadInstance.VERSION_STATE.OK_DOWNLOAD;
        }
        else{
            DownloadInstance.VERSION_STATE_2 = DownloadInstance.VERSION_STATE.UPDATE_APP;
        }
    }


    /**
     * Asks the service for the remote level-3 version and compares it with the native one. If they
     * differ, a second request returns the download URL, which is fetched with an empty body as
     * LV3LISTDAT data.
     */
    void updateLv3list(){
        int i = MapJni.getLvl3Version();
        byte[] co = {0x01, 0x01};
        byte[] respond = WebServiceUtil.getResponse(co);
        if(respond == null || respond.length ==0){
            Log.v(TAG,"respond == null");
        }else {
            // Decimal text reply here, as in updateInfo.
            int j = Integer.valueOf(new String(respond));

            Log.v(TAG," updateLv3list localversion = "+i+" remoteversion = "+j);
            if(i !=j){
                byte[] cl = {0x03};
                byte[] clrespond = WebServiceUtil.getResponse(cl);
                if(clrespond == null){
                    Log.v(TAG,"clrespond == null");
                }else {
                    String url = new String( clrespond);
                    Log.v(TAG," url = "+url);
                    updateCityList( url, "",  LV3LISTDAT);
                }
            }
        }

    }

    /**
     * The request body is written before the status is read. The old file is deleted before the
     * status is known, so a failed request leaves no file behind.
     */
    public void updateCityList(String strURL,String code, int dataType) {

        FileOutputStream fos = null;
        InputStream is = null;
        HttpURLConnection con = null;
        URL url1 = null;
        try {

            url1 = new URL(strURL);

            con = (HttpURLConnection) url1.openConnection();
            con.setConnectTimeout(5000);
            con.setRequestMethod("POST");
            con.setRequestProperty("Accept-Language", "zh-CN");
            con.setRequestProperty("Referer", url1.toString());
            con.setRequestProperty("Charset", "UTF-8");
            OutputStreamWriter out = new OutputStreamWriter(con.getOutputStream());
            out.write(code);
            out.flush();
            out.close();
            Log.v(TAG," fileSize = "+con.getContentLength());
            con.connect();
            File mupdateFile = null;
            File rootFile = DownloadInstance.getDefaultSavePath();
            Log.v(TAG,"downloadUrl = "+rootFile);
            // Takes the text after the last '/', so ".../x/citylist.dat" gives "citylist.dat".
            String fileName = strURL.substring(strURL.lastIndexOf("/") + 1,strURL.length());
            Log.v(TAG," update filename = "+fileName);
            mupdateFile = new File(rootFile, fileName);
            // Stops any name that resolves outside rootFile, such as one that climbs up with "..".
            if (!isInsideFolder(rootFile, mupdateFile)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            if (mupdateFile.isFile() && mupdateFile.exists()) {
                mupdateFile.delete();
            }
            // For any status other than 200, an IOException is raised and handled below.
            if(con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = con.getInputStream();
            }
            else
                throw new IOException("HTTP status " + con.getResponseCode());


            byte[] buffer = new byte[DOWNLOAD_BUFFER];
            int len = 0;
            // Opened in append mode, but the old file was just deleted, so writing starts from
            // empty.
            fos = new FileOutputStream(mupdateFile, true);
            while (true) {
                // Each read asks for at most 100 * 1024 bytes, so only part of the 1 MB buffer is
                // used per read.
                len = is.read(buffer, 0, 100 * 1024);
                if (len == -1) {
                    // End of stream triggers the native parse. It holds the shared lock so it
                    // cannot overlap other code that holds the same lock.
                    synchronized (DownloadInstance.OfflineDataLock) {
                        MapJni.parserMapfile(mupdateFile.getAbsolutePath(), dataType);
                    }
                    Log.v(TAG,"Thread update finish");
                    break;
                }
                // A failed write records 11 but the loop keeps reading, and the parse still runs
                // at end of stream.
                try {
                    fos.write(buffer, 0, len);
                }catch(Exception e3){
                    e3.printStackTrace();
                    mError = 11;
                }

            }

        }
        catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including a rejected file name or a non-200 status, records 9 and
            // skips the parse.
            mError = 9;
        }
        finally{
            // The file is closed here, and disconnecting and closing the stream happen on a
            // separate thread.
            try {
                if(fos != null)fos.close();
                mConn = con;
                mInStream = is;
                // 在新线程中断开连接并关闭输入流
                new Thread(new Runnable() {
                    public void run(){
                        HttpURLConnection con = mConn;
                        InputStream is = mInStream;

                        if (con != null) con.disconnect();
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Canonical paths resolve ".." and links. The added trailing separator stops base "/data/maps"
     * from accepting "/data/maps2/x". A null base falls back to the current directory.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = (base != null ? base : new File("")).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return filePath.startsWith(basePath);
    }

    /**
     * Casts by type and pushes the entry to native code; other types are ignored.
     */
    void setmInfoToJni(ObjectInfo pInfo){
        if(pInfo.getType() == CommonDefine.TYPE_PROVINCE){
            MapJni.setProvinceinfo((ProvinceInfo)pInfo);
        }else if(pInfo.getType() == CommonDefine.TYPE_CITY){
            MapJni.setCityinfo((CityInfo)pInfo);
        }

    }

    /**
     * Returns null for types other than province or city.
     */
    ArrayList<MapdataInfo>  getMapdataInfo(ObjectInfo pInfo){
        ArrayList<MapdataInfo> list = null;
        if(pInfo.getType() == CommonDefine.TYPE_PROVINCE){
            list = MapJni.getDownloadinfoByprovincename(pInfo.getName());
        }else if(pInfo.getType() == CommonDefine.TYPE_CITY){

            list = MapJni.getDownloadinfoByname(pInfo.getName());
        }

        return list;
    }

    /**
     * Checks the entry against the server version, downloads the city list if needed, and stores
     * the result as the entry's state. mHandler must be non-null on the paths that send messages.
     */
    void updateInfo(){
        ObjectInfo info ;
        if(null == mInfo)
            return;
        // The exception is thrown and caught at once, so it only prints a trace and the update
        // continues.
        if(DownloadInstance.VERSION_STATE_2 != DownloadInstance.VERSION_STATE.OK_DOWNLOAD) {
            try {
                throw new Exception("SDK NEW_VERSION !");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Native code sees LOADING_START before any network work starts.
        mInfo.setState(CommonDefine.LOADING_START);
        setmInfoToJni(mInfo);
        String strURL = WebServiceUtil.findServiceUrl(
                WebServiceUtil.SERVICE_URL_TYPE.getOfflineDataVersion, 0, 0);
        byte[] respond = HttpTool.GetMapData(strURL,false);
        // A null reply stores state 9. An empty reply reaches the parse below and fails there
        // instead.
        if(respond == null){
            Log.v(TAG,"respond == null");
            mInfo.setState(9);
            setmInfoToJni(mInfo);

        }else {
            // Parses the decimal text reply; unreadable text counts as a failed reply.
            int remoteversion;
            try {
                remoteversion = Integer.valueOf(new String(respond).trim());
            } catch (NumberFormatException e) {
                Log.v(TAG, "respond is not a version");
                mInfo.setState(9);
                setmInfoToJni(mInfo);
                return;
            }
            // Equal versions mean the list is current, so the entry is reported with status false
            // and marked REMOVE_CITY.
            if (MapJni.getCitylistVersion() == remoteversion) {
                Message msg = new Message();
                msg.what = CommonDefine.LOADING_UPDATE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("status", false);
                bundle.putString("name", mInfo.getName());
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                mInfo.setState(CommonDefine.REMOVE_CITY);
                setmInfoToJni(mInfo);

            } else {
                // The list is downloaded first, and the entry is then looked up again by name in
                // the new native list.
                String strURL1 = WebServiceUtil.findServiceUrl(
                        WebServiceUtil.SERVICE_URL_TYPE.getCityList, 0, 0);
                Log.v(TAG, " strURL = " + this.strURL);
                updateCityList(this.strURL, strURL1, CITYLISTDAT);
                if (mError == 0) {
                    if (mInfo.getType() == CommonDefine.TYPE_PROVINCE) {
                        info = MapJni.getitemByprovincename(mInfo.getName());
                    } else if (mInfo.getType() == CommonDefine.TYPE_CITY) {
                        info = MapJni.getitemBycityname(mInfo.getName());
                    } else
                        return;
                    // The same version means nothing is new (status false, REMOVE_CITY). A
                    // different version reports status true and stores state 7.
                    if (info.getVersion() == mInfo.getVersion()) {
                        Message msg = new Message();
                        msg.what = CommonDefine.LOADING_UPDATE;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("status", false);
                        bundle.putString("name", info.getName());
                        msg.setData(bundle);
                        mInfo.setState(CommonDefine.REMOVE_CITY);
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = CommonDefine.LOADING_UPDATE;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("status", true);
                        bundle.putString("name", info.getName());
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                        mInfo.setState(7);
                    }

                } else {
                    // The download error (9 or 11) becomes the entry's state.
                    mInfo.setState(mError);
                }
                setmInfoToJni(mInfo);
            }
        }

    }

	
	public int getErrorInfo() {
		return mError;
	}
}
