/*
 * Abstract base for the location providers. It holds the Context and a static listener list that
 * every provider instance shares. Subclasses report results through notifyLocationChange. That
 * method first saves a successful fix to PositionDBManger and then passes the result, even a
 * failed one, to each registered listener. The list is a CopyOnWriteArrayList, so listeners can be
 * added or removed while a notification loop is iterating a snapshot.
 */
package com.obnofen.api.location.provider;

import android.content.Context;

import com.obnofen.api.database.PositionDBManger;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationListener;
import com.obnofen.api.util.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 基于context的定位抽象方法，定义定位缓存操作
 */
public abstract class BaseContextProvider implements ILocationProvider {
    protected Context mContext = null;
    /**
     * Static: one list serves all instances of every subclass and is created lazily. A listener
     * registered on any provider therefore also receives results notified by every other provider.
     */
    public static List<CmccLocationListener> mListeners;
    PositionDBManger manger = null;

    public BaseContextProvider(Context ctx) {
        super();
        mContext = ctx;
    }

    @Override
    public void setLocationListener(CmccLocationListener l) {
        if (l != null) {
            if(null == mListeners){
                mListeners = new CopyOnWriteArrayList<>();
            }
            // Duplicates are not checked, so a listener added twice is called twice per
            // notification.
            mListeners.add(l);
        }
    }

    @Override
    public void unRegisterLocationListener(CmccLocationListener l) {
        if(null != l){
            if(null == mListeners){
                mListeners = new CopyOnWriteArrayList<>();
            }
            Iterator<CmccLocationListener> iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(l)) {
                    // Only the first occurrence is removed. Removing during iteration does not
                    // throw, because the CopyOnWriteArrayList iterator walks a snapshot.
                    mListeners.remove(l);
                    break;
                }
            }
        }
    }

    /**
     * 通知定位结果
     */
    protected void notifyLocationChange(CmccLocation location) {
        // mListeners is still null if no listener was ever registered, so it is created here too.
        if(null == mListeners){
            mListeners = new CopyOnWriteArrayList<>();
        }
        LogUtil.info("CMLocation","Listener的数量为："+mListeners.size());

        if(null != location && location.getErrorCode() == CmccLocation.LOCATION_SUCCESS){
            if(null == manger){
                manger = PositionDBManger.getInstance(mContext);
            }
            // The table is emptied before the new fix is written, so readers such as
            // getLastLocation and GPSProvider's distance check see the latest successful fix.
            manger.clearTable();
            manger.addLocationData(location);
        }
        // Null or failed locations skip the cache but are still delivered.
        for(CmccLocationListener listener :mListeners){
            if(listener != null){
                listener.onLocationChanged(location);
            }
        }
    }

}
