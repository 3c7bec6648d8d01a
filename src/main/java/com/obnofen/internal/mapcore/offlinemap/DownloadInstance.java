/*
 * Manages offline map downloads through a singleton that holds a FIFO queue of city, province or
 * country entries. A single background thread takes entries off the queue, asks a server for each
 * entry's file URLs, streams every file to disk with HTTP range resume, and hands it to the native
 * map library to parse. Public calls such as downloadByName, pause, remove and update change an
 * entry's numeric state, persist it with MapJni.saveInfo and report each change to one shared
 * listener. Pause and remove of the entry being downloaded are posted as a request that the worker
 * checks between reads, instead of being applied directly. Version checks run on a short-lived
 * thread and report back through a Handler, so getInstance(context, listener) has to be called
 * before the other entry points.
 */
package com.obnofen.internal.mapcore.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obnofen.api.maps.MapException;
import com.obnofen.internal.driver.base.HttpTool;
import com.obnofen.internal.driver.base.HttpsPost;
import com.obnofen.internal.driver.broadcastReceiver.NetWorkMonitorReceiver;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.mapcore.MapJni;
import com.obnofen.internal.mapcore.offlinemap.entity.CityInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.MapdataInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ObjectInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ProvinceInfo;
import com.obnofen.internal.maps.KMapInitializer;
import com.obnofen.internal.services.rtic.ByteHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

/**
 *
 * 离线地图核心类
 *
 */
public class DownloadInstance
{
    public static final String TAG = DownloadInstance.class.getName();

    /**
     * Size in bytes of the read buffer that download allocates afresh for every file: 5*1024*1024
     * = 5,242,880 bytes. One read can return up to that much before the pause and progress checks
     * run.
     */
    public static final int READ_BUFFER = 5*1024*1024;

    public static Integer OfflineDataLock = 0;

    @SuppressWarnings("unused")
	private static Context mContext;

    /**
     * Created lazily by the first getInstance(context, listener) call; the no-argument getInstance
     * returns null until then.
     */
    public static DownloadInstance instance = null;

    // 下载状态监听对象
    private static OnDownloadStatusChangedListener mDownloadStatusChangedListener = null;

    // 线程下载队列
    public ArrayList<ObjectInfo> mDownloadQueue = new ArrayList<ObjectInfo>();

    public  static VERSION_STATE  VERSION_STATE_2  = VERSION_STATE.OK_DOWNLOAD ;  //  版本更新状态

    /**
     * The single worker. It is constructed along with the instance, so its URL and SDK version
     * fields are read on the thread that first calls getInstance, and the private constructor
     * starts it.
     */
    private DownloadThread mDownloadThread = new DownloadThread();

    /**
     * Message code that updateThread posts so mHandler sends onUpdate callbacks once a version
     * check has finished.
     */
    private static final int mCheckUpdate = 1;

    /**
     * Hand-off slots: download stores its last connection and stream here in its finally block, so
     * that a short-lived thread can disconnect and close them away from the worker.
     */
    private HttpURLConnection  mConn = null ;

    private InputStream   mInStream = null ;

    /**
     * Instance field initializers, including the worker thread and mHandler, run before this body,
     * so the thread already exists when it is started here; mHandler binds to the looper of the
     * constructing thread.
     */
    private DownloadInstance()
    {
        mDownloadThread.start();
    }

    /**
     * 获取单例
     *
     * @param context
     * @param listener
     * @return
     */
    public static DownloadInstance getInstance(Context context, OnDownloadStatusChangedListener listener)
    {
        // The listener and context are replaced on every call, even when the instance already
        // exists, so the most recent caller's listener receives all later callbacks from every
        // thread.
        if (instance == null) instance = new DownloadInstance();
        mDownloadStatusChangedListener = listener;
        mContext = context;
        return instance;
    }

    public static DownloadInstance getInstance()
    {
        return instance;
    }


    /**
     * 请求检查版本状态
     *
     */
    public void  onVersionUpdate(){
        // Forwards to the listener; updateThread calls it on its own thread when the server's
        // city-list version differs from the local one.
        mDownloadStatusChangedListener.onVersionUpdate();

    }


    /**
     * 根据name获取城市或者省份的ObjectInfo
     *
     * @param strName
     * @return
     */
    public ObjectInfo getInfoByName(String strName)
    {

        // Looks up a city first, and tries the province table only when that gives null or an
        // entry with an empty name, so a name present in both resolves to the city. The result can
        // still be null when neither table knows the name, and the callers here use it without a
        // check.
        ObjectInfo objInfo = MapJni.getitemBycityname(strName);
        // 如果没有找到对应城市, 则找省份
        if (objInfo == null || objInfo.getName().isEmpty())
            objInfo = MapJni.getitemByprovincename(strName);
        return objInfo;
    }


    /**
     * 根据adCode获取城市或者省份的ObjectInfo 在下载队列中的索引
     * @param objectInfo
     * @return
     */
    private int  getIndexofQueue(ObjectInfo objectInfo){
        // Matches by ad code rather than by reference, so a separate ObjectInfo with the same code
        // counts as queued. It takes no lock itself.
        for(int i = 0 ;i < mDownloadQueue.size(); i ++)
        {
            ObjectInfo  objInfo = mDownloadQueue.get(i) ;
            if(objInfo.getAdCode() == objectInfo.getAdCode())
            {
                return  i ;
            }
        }

        return  -1 ;
    }

    /**
     * 根据name获取城市或者省份的ObjectInfo 移除出下载队列
     * @param objectInfo
     * @return
     */
    private  void  removeInQueue(ObjectInfo objectInfo){
        // Only the first entry with a matching ad code is removed; an object that is not queued is
        // ignored.
        int index = getIndexofQueue(objectInfo) ;
        if(index != -1)
        {
            mDownloadQueue.remove(index);
        }

    }


    /**判断此包是否正在下载
     */
    private  boolean isInfoDownloading(ObjectInfo objectInfo){
        // Reads the worker's mCurInfo without locking. It is non-null from the moment the worker
        // takes an entry off the queue until downloadFile returns, and download also clears it
        // when a pause or remove request stops a transfer.
        if((mDownloadThread.mCurInfo != null) &&(mDownloadThread.mCurInfo.getAdCode() == objectInfo.getAdCode()) )
        {
            return  true ;
        }
        return  false ;
    }

    /**
     * 根据name获取城市或者省份数据, 如果条件合适, 则将其放入下载队列并开始下载
     *
     * @param name
     */
    public void downloadByName(String name)
    {
        ObjectInfo  objInfo = getInfoByName(name);
        int iIndex  = -1 ;
        synchronized (mDownloadQueue) {
            iIndex =  getIndexofQueue(objInfo) ;
        }

        // An entry already waiting in the queue is left unchanged and fires no callback, so
        // repeated calls for one name never queue it twice.
        if(iIndex != -1)
        {
            return;
        }
        //已下载完成或者正在下载，则直接返回
        if (objInfo.getState() == 6 || isInfoDownloading(objInfo))
            return;

        //状态为7时，需要先移除旧数据
        if (objInfo.getState() == 7){
            //先移除旧数据
            remove(name);
            // A state 7 entry is first cleared through remove, which deletes its files and resets
            // it to 0, and it is then queued again from zero bytes.
            objInfo.setDownloadsize(0);
        }

        // State 3 marks an entry as waiting in the queue; pause and remove rely on this value to
        // know they must take the entry out of mDownloadQueue.
        objInfo.setState(3);
        MapJni.saveInfo(objInfo);
        mDownloadStatusChangedListener.onDownload(objInfo);
        // Cities and the entry with ad code 1000 are queued as one unit. The worker is woken
        // through the thread's own monitor, which is the object it waits on in run.
        if(objInfo instanceof CityInfo || (objInfo.getAdCode() == 1000) ){//判断是国家还是城市，如果是城市，直接添加它
            synchronized (mDownloadQueue) {
                mDownloadQueue.add(objInfo);
            }
            synchronized (mDownloadThread) {
                mDownloadThread.notifyAll();
            }
        }else if(objInfo instanceof  ProvinceInfo){//如果是省，则遍历它的子城市，并添加它
            // A province is not queued itself and stays in state 3. Each child city that is not
            // queued, not being downloaded and not in state 6 is set to 3, saved, reported and
            // appended in list order.
            ArrayList<CityInfo> citylist = ((ProvinceInfo)objInfo).getCitylist();
            for(int i = 0 ; i < citylist.size() ; i ++)
            {
                ObjectInfo  childobj = citylist.get(i) ;
                boolean  isin ;
                synchronized (mDownloadQueue){
                    isin = (getIndexofQueue(childobj) != -1) ;
                }
                if(!isin && !isInfoDownloading(childobj) && (childobj.getState() != 6) )
                {
                    childobj.setState(3);
                    MapJni.saveInfo(childobj);
                    mDownloadStatusChangedListener.onDownload(childobj);

                    synchronized (mDownloadQueue) {
                        mDownloadQueue.add(childobj);
                    }
                    synchronized (mDownloadThread) {
                        mDownloadThread.notifyAll();
                    }
                }
            }

        }
        // The network check comes after queueing, so with no network the entries stay queued in
        // state 3 and the listener gets an error on top of the state callbacks.
        if(NetWorkMonitorReceiver.NetType == NetWorkMonitorReceiver.NET_TYPE.no_net)
            mDownloadStatusChangedListener.onError(new MapException("http连接失败"));
    }

    /**
     * 获取默认的下载文件保存地址
     *
     * @return
     */
    public static File getDefaultSavePath()
    {
        // The directory comes from the native side and is created with mkdirs when it is missing.
        // The result of mkdirs is not checked, so the returned File may still not exist.
        String savepath = MapJni.getSavepath() ;
        android.util.Log.v(TAG," savepath = "+ savepath);
        File path = new File(savepath);
        if (!path.exists())
            path.mkdirs();
        return path;
    }

    /**
     * 根据name获取城市或者省份数据, 如果条件合适, 则将其暂停下载
     *
     * @param name
     */
    public void pause(String name)
    {
        ObjectInfo objInfo = getInfoByName(name);
        android.util.Log.i(TAG,"pause:"+objInfo.getName()) ;
        // Entries that are finished (6), already paused (2) or removed (0) have nothing to pause;
        // every other state carries on.
        if (objInfo.getState() == 6 || objInfo.getState() == 2
                || objInfo.getState() == 0)
            return;

        if (objInfo instanceof CityInfo || (objInfo.getAdCode() == 1000)){
            pauseCityDownload(objInfo);
        } else if (objInfo instanceof ProvinceInfo)
        {
            // For a province, waiting children are taken out of the queue and marked paused
            // directly, and finished children are left alone. A child the worker is on is only
            // flagged, because the worker has to stop itself after its next read.
            boolean isLoadingCity = false;
            ArrayList<CityInfo> citylist = ((ProvinceInfo) objInfo).getCitylist();
            ObjectInfo  objChild ;
            synchronized (mDownloadQueue) {
                for (int i = 0; i < citylist.size(); i++) {
                    objChild = citylist.get(i);
                    if (isInfoDownloading(objChild)) {
                        isLoadingCity = true;
                    } else if (objChild.getState() != 6) {
                        if (objChild.getState() == 3)//如果是等待状态时，它还处在队列中
                        {
                            removeInQueue(objChild);
                        }
                        pauseObjectInfo(objChild) ;
                    }
                }
            }//sync
            // The pause request is posted after the queue lock is released. The province itself is
            // marked paused whether or not a child is still finishing its current read.
            if (isLoadingCity)//如果有一个在下载中，则请求暂停下载
                pauseLoadingCity();

			pauseObjectInfo(objInfo) ;
        }
    }

    private void pauseCityDownload(ObjectInfo objInfo){
        // The entry being downloaded is only asked to stop; its state becomes 2 later, when the
        // worker's judgeReq sees REQ_PAUSE.
        if (isInfoDownloading(objInfo) )
            pauseLoadingCity();
        else
        {
            if (objInfo.getState() == 3 )//如果是等待状态时，它还处在队列中
            {
                removeInQueue(objInfo);
            }

            pauseObjectInfo(objInfo);
        }
    }

    /**
     * An entry already in state 2 is neither saved nor reported again, so repeated pauses produce
     * a single callback.
     */
    private void pauseObjectInfo(ObjectInfo objectInfo){
        if (objectInfo.getState() != 2){
            objectInfo.setState(2);
            MapJni.saveInfo(objectInfo);
            mDownloadStatusChangedListener.onDownload(objectInfo);
        }
    }

    /**
     * 请求网络错误，移除所有任务
     */
    private void getNetError(){
        // A connection failure pauses every waiting entry, not just the failing one, so no queued
        // download continues until it is started again.
        pauseMQueue() ;
    }

    /**
     * 暂停队列数据
     */
    private void pauseMQueue (){
        // Drains the whole queue front to back and sets every entry to 2. Here the callback fires
        // before the native save, the reverse of the order in pauseObjectInfo.
        synchronized (mDownloadQueue) {
            while(mDownloadQueue.size() > 0)
            {
                ObjectInfo objInfo = mDownloadQueue.remove(0);
                objInfo.setState(2);
                mDownloadStatusChangedListener.onDownload(objInfo);
                MapJni.saveInfo(objInfo);
            }
        }
    }

    /**
     * 根据name获取城市或者省份数据, 如果条件合适, 则移除已下载数据
     *
     * @param name
     */
    public void remove(String name)
    {
        // A city or the ad code 1000 entry goes through removeCityDownload. For a province, each
        // child is handled according to its own state, and then the province entry itself is
        // reset.
        ObjectInfo objInfo = getInfoByName(name);
        if (objInfo instanceof CityInfo || (objInfo.getAdCode() == 1000)){
            removeCityDownload(objInfo);//如果是城市
        } else if (objInfo instanceof ProvinceInfo)
        {
            boolean isLoadingCity = false;
            ArrayList<CityInfo> citylist = ((ProvinceInfo) objInfo).getCitylist();
            ObjectInfo  objChild ;
            synchronized (mDownloadQueue) {
                for (int i = 0; i < citylist.size(); i++) {
                    objChild = citylist.get(i);
                    // Waiting children are dequeued and reset at once, and the child being
                    // downloaded is left for the worker. Any other child whose state is not
                    // already 0 is reset and its files are deleted.
                    if (objChild.getState() == 3)//如果是等待状态时，它还处在队列中
                    {
                        removeInQueue(objChild) ;
                        removeObjectInfo(objChild) ;
                    }else if( isInfoDownloading(objChild) )
                        isLoadingCity = true;
                    else if(objChild.getState() != 0){
                        removeObjectInfo(objChild);
                    }
                }
                if (isLoadingCity) //如果有一个在下载中，则请求删除下载
                {
                    android.util.Log.i(TAG,"request Remove1");
                    // Posted while the queue lock is still held. The worker resets that child and
                    // deletes its files at its next judgeReq check, and the finally block in
                    // download then skips saving the file's byte count.
                    mDownloadThread.request(DOWNLOAD_REQ.REQ_REMOVE);
                }
            }
            removeObjectInfo(objInfo) ;
        }
    }

    private void removeCityDownload(ObjectInfo objInfo){
        // State 1 is taken to mean the worker has this entry, so only a remove request is posted
        // and the reset happens on the worker thread.
        if (objInfo.getState() == 1) {
            mDownloadThread.request(DOWNLOAD_REQ.REQ_REMOVE);
        }
        else if (objInfo.getState() == 3) {
            synchronized (mDownloadQueue) {
                removeInQueue(objInfo);
            }

            removeObjectInfo(objInfo);
        } else if (objInfo.getState() !=  0) {
            removeObjectInfo(objInfo);
        }
    }

    /**
     * Only cities and the ad code 1000 entry own files; a province is just reset. State 0 with a
     * download size of 0 is the empty state that downloadByName queues from and that remove skips.
     */
    private void removeObjectInfo(ObjectInfo objectInfo){
        if (objectInfo.getState() !=  0){
            if((objectInfo instanceof  CityInfo) || (objectInfo.getAdCode() == 1000))
            {
                removeFile(objectInfo.getName());
            }
            objectInfo.setState(0);
            objectInfo.setDownloadsize(0);
            MapJni.saveInfo(objectInfo);
            mDownloadStatusChangedListener.onRemove(objectInfo);
        }
    }

    /**
     * 删除地图文件
     */
    public boolean removeFile(String strname)
    {
        // The timing brackets only the native MapJni.getRemoveinfo call, and the result is logged.
        long delfileStartime = System.currentTimeMillis();
        ArrayList<MapdataInfo> datainfoList = MapJni.getRemoveinfo(strname);
        long delfileEndTime = System.currentTimeMillis();
        android.util.Log.i(TAG,"name :" + strname + " delTime:" + (delfileEndTime -delfileStartime));
        String savepath = MapJni.getSavepath();
        // Each listed path becomes <savepath>/<path>.KWI. Missing files and non-regular files are
        // skipped, and the first delete that fails returns false, leaving the remaining files in
        // place. An empty list returns true.
        for(int i = 0 ; i < datainfoList.size(); i ++)
        {
            String strpath = savepath +"/" +  datainfoList.get(i).getPath() + ".KWI";
            File  file = new File(strpath);

            if(file.exists() && file.isFile())
            {
                if(file.delete())
                    continue ;
                else
                    return  false ;
            }

        }
        return  true ;
    }

    /**
     * 更新地图数据
     *
     * @param name
     */
    public void update(String name)
    {

        // Each call starts a new updateThread, so concurrent calls run independent checks and each
        // posts its own onUpdate message.
        updateThread  update = new updateThread();
        update.name  = name ;
        update.start();
    }



    // 下载线程请求
    public enum DOWNLOAD_REQ
    {
        /**
         * Requests posted to the worker: REQ_NULL means carry on, while judgeReq acts on REQ_PAUSE
         * and REQ_REMOVE. Only one request is held at a time, so a later request overwrites an
         * earlier one.
         */
        REQ_NULL, REQ_PAUSE, REQ_REMOVE,
    }

    /**
     * 下载线程类
     *
     */
    class DownloadThread extends Thread
    {

        /**
         * The base URL and the SDK version are fetched once, when the worker is constructed, and
         * reused for every URL request.
         */
        private String strURL  = MapJni.getOfflineURL(new byte[10]);
        private  String  version = MapCore.getSDKVersion()  ;

        // 下载请求标识
        private DOWNLOAD_REQ mCurReq = DOWNLOAD_REQ.REQ_NULL;

        // 下载线程目前正在操作的info
        ObjectInfo mCurInfo = null;

        File saveFile = null ;


        // 发送下载请求
        public void request(DOWNLOAD_REQ req)
        {
            // Written from caller threads and read by the worker. run resets it to REQ_NULL as
            // each new entry starts, so a request aimed at an earlier entry does not carry over.
            synchronized (mCurReq)
            {
                mCurReq = req;
            }
        }

        @Override
        public void run()
        {
            // Loops forever; nothing here stops the worker, and onDestroy only pauses its work.
            while (true)
            {
                boolean isempty ;
                synchronized (mDownloadQueue) {
                    isempty =  mDownloadQueue.isEmpty()  ;
                }
                if (isempty)
                {
                    try
                    {
                        // Emptiness is checked again while this thread's monitor is held.
                        // Enqueuers add under the queue lock and then notify under this same
                        // monitor, so an entry added after the first check is either seen here or
                        // its notifyAll arrives after wait has released the monitor, and no
                        // wake-up is lost.
                        synchronized (this)
                        {
                            synchronized (mDownloadQueue) {
                                isempty = mDownloadQueue.isEmpty();
                            }
                            if (isempty)
                                wait();
                        }
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt is only logged; the loop goes round and checks the queue
                        // again.
                        e.printStackTrace();
                    }
                } else
                {
                    ObjectInfo info  ;
                    synchronized (mDownloadQueue) {
                        // Entries are taken in FIFO order; download pushes a timed-out entry back
                        // to the front so it is retried next.
                        info = mDownloadQueue.remove(0);
                    }
                    // State 1 marks the entry the worker is on. isInfoDownloading reads mCurInfo
                    // and removeCityDownload reads this state, and both then route pause or remove
                    // through request instead of touching the queue.
                    info.setState(1);
                    mCurInfo = info;
                    MapJni.saveInfo(info);
                    mDownloadStatusChangedListener.onDownload(info);
                    // Clears any leftover pause or remove so that it does not stop this new entry.
                    request(DOWNLOAD_REQ.REQ_NULL);

                    downloadFile(info);
                    mCurInfo = null;
                }

            }

        }

        /**
         * Example: a code of 20000 or of 0 counts as shared and is downloaded without progress
         * saving. A code of 500 gives isDismantle true in downloadFile, so its byte count is saved
         * every two seconds.
         */
        private boolean isCityShareFile(MapdataInfo info){
            int level = info.getCode() ;
            if(level >= 10000 || level <= 0){//市包
                return true;
            } else
                return false;
        }

        /**
         * 下载文件
         *
         * @param objMap
         */
        private  void  downloadFile(ObjectInfo objMap){

            ArrayList<MapdataInfo> fileList = null ;
            // A province asks for its file list by province name, and a city or the ad code 1000
            // entry asks by name. Any other entry leaves the list null and is paused below.
            if((objMap instanceof  ProvinceInfo))
            {
                fileList = MapJni.getDownloadinfoByprovincename(objMap.getName());
            }
            if((objMap instanceof  CityInfo) || (objMap.getAdCode() == 1000))
            {
                fileList = MapJni.getDownloadinfoByname(objMap.getName());
            }
            // The size is logged before the null check, so a null list from MapJni is logged as 0.
            android.util.Log.i(TAG,"fileListSize:" + (fileList == null ? 0 : fileList.size()));
            if(fileList == null || (fileList.size() == 0))
            {

                // With no files there is nothing to fetch, so the entry is paused rather than left
                // in state 1.
                pauseObjectInfo(objMap) ;
                return  ;
            }
            ArrayList<String>  urlList =  parseUrl(fileList);
            // parseUrl pairs URLs with files by position. Any parse failure or count mismatch
            // therefore pauses the whole entry before a single file is downloaded.
            if(urlList == null || (urlList.size() != fileList.size()))// 如果urlList为空，或者urlList与mapdataInfo不是一一对应的
            {
                pauseObjectInfo(objMap) ;
                return  ;
            }
            boolean  isError  = false ; //用于记录是否下载出错
            boolean isSuccess = true; //用于下载的状态
            int  i = 0 ;
            for(MapdataInfo mapdataInfo : fileList){
                android.util.Log.i(TAG,"request Remove5");

                // A pause or remove request is checked before each file, and judgeReq applies it
                // to the entry before returning.
                if(judgeReq(objMap) || !isSuccess)//如果判断为删除或者暂停，则终止下载
                    return ;

                // isDismantle is true only for file codes 1 to 9999, the files whose progress is
                // recorded.
                isSuccess = download(objMap, mapdataInfo, urlList.get(i),!isCityShareFile(mapdataInfo));//执行下载文件的操作
                if(!isSuccess){//一旦失败，就不继续进行下载，并给予提示
                    isError = true ;
                    break;
                }
                // On the last file the entry passes through states 4 and 5, each saved and
                // reported, before that file is parsed; earlier files are parsed with no state
                // change.
                if(i == urlList.size() - 1){
                    objMap.setState(4);
                    MapJni.saveInfo(objMap);
                    mDownloadStatusChangedListener.onDownload(objMap);
                    objMap.setState(5);
                    MapJni.saveInfo(objMap);
                    mDownloadStatusChangedListener.onDownload(objMap);
                }
                // saveFile is the worker field set by the download call just made, so parsing has
                // to follow the download of the same file.
                MapJni.parserMapfile(saveFile.getAbsolutePath(),mapdataInfo.getLevel());// 解析文件
                android.util.Log.i(TAG,"infoAdCode:"+objMap.getAdCode() +" i:"+i+"/" +fileList.size()+"mapdataInfo:"+mapdataInfo.getSize() );
                i ++ ;
            }
            android.util.Log.i(TAG,"request Remove6" + mCurReq );

            //当没有错误发生，而且也没有请求过暂停下载和请求删除下载
            if(!isError && !judgeReq(objMap)  && isSuccess)
            {
                // Reached only when every file downloaded and no request arrived. The download
                // size is set to the full file size so progress reads 100 percent, and state 6
                // makes downloadByName and pause ignore the entry afterwards.
                objMap.setDownloadsize(objMap.getFilesize());// 改变objInfo的下载大小，更新下载百分比
                objMap.setState(6);
                MapJni.saveInfo(objMap);
                mDownloadStatusChangedListener.onDownload(objMap);
            }
        }


        /**
         *  根据下载文件代码列表，解析URL列表
         * @param fileList
         */
        private ArrayList<String>  parseUrl(ArrayList<MapdataInfo> fileList){

            byte[] urlData;
            ArrayList<String> urlList = new ArrayList<String>();
            // Values from KMapInitializer fill the auth part of the JSON request, and the first
            // file's code decides the shape of the request.
            String   mAHAppName = KMapInitializer.STR_KEY;
            String   appfengkey = KMapInitializer.STR_PACKAGE_NAME;
            String   thumbPrint = KMapInitializer.STR_SHA1;
            String   post = null ;
            // Code 1000 on the first file asks for the single country file URL (functype 1); every
            // other list goes through getRealUrlList. downloadFile guarantees the list is not
            // empty.
            if(fileList.get(0).getCode() == 1000 ){
                post = String.format("{\"auth\":{\"key\":\"%s\",\"service\":\"1\",\"user\":{\"type\":\"android\",\"android\":{\"package_name\":\"%s\",\"signature_sha1\":\"%s\"}},\"flow\":0},\"data\":{\"ver\":\"%s\",\"type\":\"offline\",\"func\":\"getOfflineFileUrl\",\"reqinfo\":{\"functype\":1}}}",mAHAppName,appfengkey,thumbPrint,version) ;
            } else {
                post = getRealUrlList(fileList);
            }
            // The JSON is appended to the base URL after '&' and fetched through
            // HttpTool.GetMapData. A reply shorter than five bytes (four version bytes plus one
            // more) counts as failure and returns null.
            urlData = HttpTool.GetMapData(strURL + "&" + post, false);
            if (urlData == null || urlData.length < 5) {
                return null;
            }
            //添加对离线包的版本判断
            // 4个字节表示版本号
            int version = ByteHelper.byteArray2Int(urlData, 0);
            //高两个字节交换顺序后为主版本
            int mainVersion = ((version & 0xff000000) >> 24) | ((version & 0x00ff0000) >> 8);
            //低两个字节交换顺序后为子版本
            int subVersion = ((version & 0x0000ff00) >> 8) | ((version & 0x000000ff) << 8);
            // Bytes are swapped within each half of the 4-byte header. For a header integer of
            // 0x01020304, main is 0x01 | 0x0200 = 513 and sub is 0x03 | 0x0400 = 1027, giving
            // "513.1027". A mismatch with UpdateThread.SERVICE_NUMBER is passed to checkVersion,
            // but the URLs are still parsed and returned.
            String strVersion = String.valueOf(mainVersion) + "." + String.valueOf(subVersion);
            if (!strVersion.equals( UpdateThread.SERVICE_NUMBER)) {
                UpdateThread.checkVersion(strVersion, UpdateThread.SERVICE_NUMBER);
            }

            // In city and mesh replies, the byte after the header holds the number of URLs that
            // follow.
            int index = 4;
            byte strNum = urlData[index];
            index++;
            if (fileList.get(0).getCode() != 1000) {
                for (int i = 0; i < strNum; i++) {//如果是城市或者详细地图
                    // Each URL is prefixed by two length bytes, which are placed in the low slots
                    // of a four-byte array for WebServiceUtil.byteArrayToInt. Too few bytes left
                    // for the prefix, or a length running past the end, returns null.
                    if (index + 2 > urlData.length) {
                        return null;
                    }
                    byte[] lenData = new byte[4];
                    lenData[3] = urlData[index++];
                    lenData[2] = urlData[index++];
                    int len = WebServiceUtil.byteArrayToInt(lenData);
                    if (len < 0 || len > urlData.length - index) {
                        return null;
                    }
                    String urlStr = new String(urlData, index, len);
                    index += len;
                    urlList.add(urlStr);

                }
            } else {
                // The country reply has no length prefix: everything from offset 4 to the end
                // becomes one URL.
                String urlStr = new String(urlData, 4, urlData.length - 4);
                urlList.add(urlStr);
            }
            android.util.Log.i(TAG, "urlListSize:" + urlList.size());
            for(int i = 0 ;i < urlList.size() ; i ++)
            {
                android.util.Log.i(TAG,"urlList :" +urlList.get(i)) ;
            }
            return  urlList;
        }

        /**
         * Level 2 files supply citycode and switch the request to functype 2, level 3 files are
         * joined with commas into meshcode, and other levels are ignored. Example: levels 2, 3, 3
         * with codes 12, 34, 56 give citycode 12 and meshcode [34,56]; with no level 2 file the
         * request uses functype 3 and citycode 0.
         */
        private String getRealUrlList(ArrayList<MapdataInfo> fileList) {
            String post;
            boolean isCity = false;
            String codeStr = "";
            String meshStr = "";
            for (MapdataInfo info : fileList) {
                android.util.Log.v(TAG, "info.getCode() = " + info.getCode());
                if (info.getLevel() == 2) {
                    codeStr = codeStr + MapJni.UInt32ToInt64(info.getCode());
                    isCity = true;
                } else if (info.getLevel() == 3) {
                    if (meshStr.length() == 0) {
                        meshStr = meshStr + MapJni.UInt32ToInt64(info.getCode());
                    } else
                        meshStr = meshStr + "," + MapJni.UInt32ToInt64(info.getCode());
                }
            }
            String   mAHAppName = KMapInitializer.STR_KEY;
            String   appfengkey = KMapInitializer.STR_PACKAGE_NAME;
            String   thumbPrint = KMapInitializer.STR_SHA1;
            if (isCity) {
                // The version and the code lists are concatenated in before formatting;
                // String.format fills only the key, package name and signature slots.
                post = "{\"auth\":{\"key\":\"%s\",\"service\":\"1\",\"user\":{\"type\":\"android\",\"android\":{\"package_name\":\"%s\",\"signature_sha1\":\"%s\"}},\"flow\":0},\"data\":{\"ver\":\"" + version + "\",\"type\":\"offline\",\"func\":\"getOfflineFileUrl\",\"reqinfo\":{\"functype\":2,\"citycode\":"
                        + codeStr + ",\"meshcode\":[" + meshStr + "]}}}";
                post = String.format(post,mAHAppName,appfengkey,thumbPrint);
            } else {
                post = "{\"auth\":{\"key\":\"%s\",\"service\":\"1\",\"user\":{\"type\":\"android\",\"android\":{\"package_name\":\"%s\",\"signature_sha1\":\"%s\"}},\"flow\":0},\"data\":{\"ver\":\"" + version + "\",\"type\":\"offline\",\"func\":\"getOfflineFileUrl\",\"reqinfo\":{\"functype\":3,\"citycode\":0,\"meshcode\":["
                        + meshStr + "]}}}";
                post = String.format(post,mAHAppName,appfengkey,thumbPrint);
            }
            return post;
        }


        /**
         *
         * 下载一个对应的文件
         *
         *
         * @param objMap
         * @param mapdataInfo
         * @param strUrl
         * @param isDismantle 是否记录下载进度
         */
        @SuppressWarnings("resource")
		private  boolean  download(ObjectInfo objMap,MapdataInfo mapdataInfo,String strUrl,boolean isDismantle)
        {
            URL url;
            InputStream inStream = null;
            HttpURLConnection conn = null;
            long dlSize = 0;
            long totalSize = 0;
            int offset = 0;
            int offset2 = 0;
            FileOutputStream outStream = null;
            long lastTime = 0;
            try
            {
                android.util.Log.i("download","offline url: " + strUrl);
                // An https URL first calls HttpsPost.initHttpsURLConnection; a failure there is
                // logged and the download still goes ahead.
                url = new URL(strUrl);
                if (strUrl.startsWith("https")) {
                    try {
                        HttpsPost.initHttpsURLConnection() ;
                    } catch (Exception e) {
                        android.util.Log.e("download", "offline " + e.toString());
                    }
                }
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(10 * 1000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Accept-Language", "zh-CN");
                conn.setRequestProperty("Referer", url.toString());
                conn.setRequestProperty("Charset", "UTF-8");
                //http 下载断点定义
                android.util.Log.i("downLoadInfo"," download name:" + objMap.getName() + " Range:" + mapdataInfo.getDownloadsize() ) ;
                // The Range header starts at the bytes already recorded for this file, and the
                // file is opened in append mode below, so new bytes continue the partial file.
                conn.setRequestProperty("Range", "bytes=" + mapdataInfo.getDownloadsize() + "-");

                int contentLength = conn.getContentLength();
                dlSize = MapJni.UInt32ToInt64(mapdataInfo.getDownloadsize());
                // getContentLength is the length of the remaining range, so adding the bytes
                // already recorded gives the whole file size. Example: 300 recorded bytes and a
                // 700-byte reply store a size of 1000 in mapdataInfo.
                totalSize = contentLength + dlSize;
                mapdataInfo.setSize((int)totalSize) ;
                android.util.Log.v(TAG," totalsize ==== " + totalSize) ;
                conn.connect();

                File path = getDefaultSavePath();
                // The local file name is the last path segment of the URL, and it is recorded as
                // the file's path in mapdataInfo.
                String fileName = strUrl.substring(strUrl.lastIndexOf("/") + 1,
                        strUrl.length());
                mapdataInfo.setPath(fileName);
                saveFile = new File(path, fileName);


                try {
                    // If the file cannot be opened, the listener gets an error but the method
                    // carries on; outStream stays null, and the first write throws into the catch
                    // below.
                    outStream = new FileOutputStream(saveFile, true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    mDownloadStatusChangedListener.onError(new MapException("不可写入异常"));
                }

                inStream = conn.getInputStream();

                byte[] buffer = new byte[READ_BUFFER];
                if (!saveFile.exists())
                    saveFile.createNewFile();

                // Each read is followed by a request check, so pause or remove takes effect after
                // at most one buffer. Returning here still runs the finally block, which closes
                // the file and, unless a remove is pending, saves the byte count for tracked
                // files.
                while ((offset = inStream.read(buffer, 0, buffer.length)) != -1) {
                    if (judgeReq(objMap))//判断为请求暂停或者删除数据
                    {
                        mCurInfo = null;
                        return false;
                    }
                    try {
                        outStream.write(buffer, 0, offset);
                        dlSize += offset;
                        offset2+=offset ;
                        android.util.Log.i(TAG,"objInfo: offset:" + offset + " dlSize:" + dlSize + " buffer.length:" + buffer.length);
                        // lastTime starts at 0, so the first chunk always triggers a save, and
                        // after that progress is stored at most once every two seconds. offset2
                        // holds the bytes since the last save and is added to the entry's running
                        // total, while dlSize, the whole file's count, goes to mapdataInfo.
                        if((System.currentTimeMillis() - lastTime)  > 2*1000   && isDismantle){
                            objMap.setDownloadsize(objMap.getDownloadsize() + offset2);// 改变objInfo的下载大小
                            objMap.setState(1);
                            MapJni.saveInfo(objMap);
                            mapdataInfo.setDownloadsize((int)dlSize);
                            MapJni.setMapdatainfo(mapdataInfo);
                            mDownloadStatusChangedListener.onDownload(objMap);
                            lastTime = System.currentTimeMillis() ;
                            offset2 = 0 ;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A write failure saves any unsaved progress, reports an error, and pauses
                        // this entry and every queued one. judgeReq then applies any pending
                        // request before the method gives up.
                        if (offset2 > 0 && isDismantle) {
                            objMap.setDownloadsize(objMap.getDownloadsize() + offset2);// 改变objInfo的下载大小
                            MapJni.saveInfo(objMap);
                            mapdataInfo.setDownloadsize((int)dlSize);
                            MapJni.setMapdatainfo(mapdataInfo);
                        }
                        mDownloadStatusChangedListener.onDownload(objMap);
                        mDownloadStatusChangedListener.onError(new MapException("输入输出异常"));

                        pauseObjectInfo(objMap) ;
                        getNetError();
                        judgeReq(objMap);

                        return false;
                    }

                }

                // Bytes written since the last two-second save are stored once the stream ends, so
                // the recorded totals match what is on disk.
                if (offset2 > 0 && isDismantle) {
                    objMap.setDownloadsize(objMap.getDownloadsize() + offset2);// 改变objInfo的下载大小
                    MapJni.saveInfo(objMap);
                    mapdataInfo.setDownloadsize((int)dlSize);
                    MapJni.setMapdatainfo(mapdataInfo);
                }
            } catch (IOException e)
            {
                e.printStackTrace();
                // Connection and read failures land here. Progress since the last save is kept, so
                // the next Range header resumes from it.
                mDownloadStatusChangedListener.onError(new MapException("http连接失败"));
                if (offset2 > 0 && isDismantle) {
                    objMap.setDownloadsize(objMap.getDownloadsize() + offset2);// 改变objInfo的下载大小
                    MapJni.saveInfo(objMap);
                    mapdataInfo.setDownloadsize((int)dlSize);
                    MapJni.setMapdatainfo(mapdataInfo);
                }

                //当异常为超时时，将本次下载任务重新加入到下载队列头部继续等待下载
                if( (e instanceof  SocketTimeoutException) )
                {
                    // A timeout leaves the entry in state 1 and puts it back at the head of the
                    // queue, ahead of the entries already waiting, so the worker retries it next.
                    // Any other I/O error pauses it along with the whole queue.
                    ArrayList<ObjectInfo> rearDownload ;

                    synchronized (mDownloadQueue)
                    {
                        rearDownload = new ArrayList<>(mDownloadQueue);
                        mDownloadQueue.clear();
                        mDownloadQueue.add(objMap) ;
                        mDownloadQueue.addAll(rearDownload) ;
                    }

                }
                else
                {
                    pauseObjectInfo(objMap)  ;
                    getNetError();
                }
                judgeReq(objMap);
                return false;
            } finally
            {
                try
                {
                    if (outStream != null) {
                        outStream.flush();
                        outStream.close();
                    }

                    // Even after an error the file's byte count is saved here, except while a
                    // remove request is pending, so a removed file's progress is not written back.
                    if(mCurReq != DOWNLOAD_REQ.REQ_REMOVE && isDismantle)  {
                        mapdataInfo.setDownloadsize((int)dlSize);
                        MapJni.setMapdatainfo(mapdataInfo);
                    }
                    // The connection and stream are handed over through fields and closed on a new
                    // thread, so disconnect and close never block the worker. The runnable reads
                    // the fields when it runs, not when it is created.
                    mConn = conn;
                    mInStream = inStream;

                    final Runnable socketClose = new Runnable() {
                        @Override
                        public void run() {
                            HttpURLConnection connection = mConn;
                            InputStream threadInStream = mInStream;

                            if (connection != null) {
                                connection.disconnect();
                            }

                            if (threadInStream != null) {
                                try {
                                    threadInStream.close();
                                    android.util.Log.v(TAG, "mThreadInStream.close");
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    };

                    new Thread(socketClose).start();

                } catch (Exception e2)
                {
                    e2.printStackTrace();
                }

            }

            return true;
        }

        /**
         * 判断是否需要暂停或者删除数据
         * @param objectInfo
         * @return
         */
        private  boolean  judgeReq(ObjectInfo  objectInfo){
            // Returns true for pause or remove after applying it: remove resets the entry to 0 and
            // deletes its files through removeObjectInfo, and pause sets 2 through
            // pauseObjectInfo. The request is not cleared here, so later checks keep returning
            // true until run starts the next entry.
            boolean  result = true ;
            synchronized (mCurReq)
            {
                if (mCurReq == DOWNLOAD_REQ.REQ_REMOVE)
                {
                    android.util.Log.i(TAG,"request Remove3");
                    if (objectInfo.getState() != 0)        {
                        removeObjectInfo(objectInfo);
                    }
                }else if (mCurReq == DOWNLOAD_REQ.REQ_PAUSE)    {
                    pauseObjectInfo(objectInfo);

                }else{
                    result = false ;
                }

            }
            return result ;
        }
    }

    /**
     * 进行版本信息比对
     *
     */
    class updateThread  extends  Thread
    {
        /**
         * Set by update before start, and read once the check finishes to choose which entries get
         * onUpdate.
         */
        public String  name  = "" ;
        @Override
        public void run(){
            String cityListUrl ;
            byte cityUrl[] ;

            // Compares the local city-list version with the server's, both formatted through
            // ByteHelper.getVersionByInt. The server body is parsed with Integer.valueOf, so a
            // non-numeric reply throws NumberFormatException and ends the thread before any
            // message is posted.
            String  version1 = ByteHelper.getVersionByInt(MapJni.getCitylistVersion()) ;
            String url = WebServiceUtil.findServiceUrl(WebServiceUtil.SERVICE_URL_TYPE.getOfflineDataVersion,0,0);
            byte[] versionData = HttpTool.GetMapData(url, false);
            if (versionData != null && versionData.length != 0) {
                int version2 = Integer.valueOf(new String(versionData));//获取离线地图城市列表版本号
                if(version1.equals(ByteHelper.getVersionByInt(version2)) == false) {//如果有更新
                    cityListUrl = WebServiceUtil.findServiceUrl(WebServiceUtil.SERVICE_URL_TYPE.getCityList,0,0);
                    cityUrl = new byte[10];
                    String strMapUrl = MapJni.getOfflineURL(cityUrl); //静态方法
                    // When the versions differ, the city list is refreshed through
                    // UpdateThread.updateCityList and the listener is told through
                    // onVersionUpdate; an empty or missing reply skips both steps.
                    new UpdateThread(null,null).updateCityList(strMapUrl, cityListUrl, UpdateThread.CITYLISTDAT);
                    onVersionUpdate();
                }
            }
            // The message is posted whether or not anything changed, so onUpdate follows every
            // check that reaches this point.
            Message msg = Message.obtain();
            msg.what = mCheckUpdate ;
            msg.getData().putString("name",name) ;
            mHandler.sendMessage(msg) ;

        }
    }
    /**
     * Created with the instance, so handleMessage runs on the looper of the thread that first
     * called getInstance, not on updateThread.
     */
    private Handler   mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message)
        {
            String  strName = message.getData().getString("name");
            switch (message.what) {
                case mCheckUpdate:
                    ObjectInfo  objInfo = getInfoByName(strName) ;
                    // A city or the ad code 1000 entry gets one onUpdate, while a province gets
                    // one per child city and none for itself.
                    if(objInfo instanceof  CityInfo || (objInfo.getAdCode() == 1000) )
                    {
                        mDownloadStatusChangedListener.onUpdate(objInfo);
                    }
                    else if(objInfo instanceof  ProvinceInfo){
                        ArrayList<CityInfo> citylist = ((ProvinceInfo)objInfo).getCitylist();
                        for(int i = 0 ; i < citylist.size() ; i ++ ){
                            ObjectInfo  childobj = citylist.get(i) ;
                            mDownloadStatusChangedListener.onUpdate(childobj);
                        }
                    }
                    break;
                default:

            }
            // Returning false lets the Handler's own handleMessage run as well, which this plain
            // Handler leaves empty.
            return false;
        }
    });

    public enum VERSION_STATE{
        OK_DOWNLOAD,
        OK_UPDATE,
        UPDATE_APP,
    }

    /**
     * 离线下载回调接口
     *
     */
    public interface OnDownloadStatusChangedListener
    {
        /**
         * Callbacks arrive on different threads: onDownload, onRemove and onError come from
         * callers' threads and from the worker, onUpdate from mHandler's looper, and
         * onVersionUpdate from updateThread.
         */
        public  void onVersionUpdate() ;
        // 下载回调
        public void onDownload(ObjectInfo objInfo);

        // 更新回调
        public void onUpdate(ObjectInfo objInfo);

        // 移除回调
        public void onRemove(ObjectInfo objInfo);


        // 离线地图模块发生异常时的回调
        public void onError(MapException e);

    }

    /**
     * Drains the queue into the paused state and asks the worker to stop its current entry; the
     * worker thread keeps running and waits for new work.
     */
    public  void onDestroy(){
        pauseMQueue();
        pauseLoadingCity();
    }

    /**
     * The pause is only a request, which the worker applies at its next judgeReq check.
     */
    private void pauseLoadingCity(){
        //当前正在下载数据，则需要发送暂停请求
        mDownloadThread.request(DOWNLOAD_REQ.REQ_PAUSE);
    }


    /**
     * 处理下载中的数据：没有数据在下载时开始下载，否则将其暂停
     * @param Info
     */
    public void  processDownloadingInfo(ObjectInfo Info){
        // A null Info is ignored. If the worker is idle the entry is started through
        // downloadByName; if another entry is downloading this one is set to paused; if it is the
        // entry in progress, nothing changes.
        if(Info == null){
            return;
        }

        if(mDownloadThread.mCurInfo == null){//没有数据在下载，就自动下载数据
            downloadByName(Info.getName());
        }else if(mDownloadThread.mCurInfo.getAdCode() != Info.getAdCode()){//如果有数据正在下载，就除了正在下载的数据，其它都改成暂停
            pauseObjectInfo(Info);
        }
    }

}
