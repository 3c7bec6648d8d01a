/*
 * Exposes the native map core's offline cache through a single shared instance: switching it on or
 * off, choosing internal or external storage, sizing, clearing and reading usage. Each getter asks
 * MapCore afresh and stores the answer in a field. Setters change local state only when the core
 * returns 0.
 */
package com.obnofen.internal.maps;

import android.content.Context;

import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.driver.base.Tools;
import com.obnofen.internal.mapcore.KInt;
import com.obnofen.internal.mapcore.Lg;
import com.obnofen.internal.mapcore.MapCore;

public class KMapCache {
    private static final KMapCache INSTANCE = new KMapCache();
    /**
     * Last known states; isEnabled and isUseExternalStorage refresh them from MapCore on each
     * call.
     */
    private boolean isEnable = true;
    private boolean isUseExternal = false;

    private static final String CACHE_PATH_EXTERNAL = "/tminavi/";
    private static final String CACHE_PATH_INTERNAL = "/tminavi/";

    /**
     * Last values read by getTotalSize (bytes) and getMaxSize (MB).
     */
    private long totalSize;
    private long maxSize;

    public static KMapCache getInstance() {
        return INSTANCE;
    }

    /**
     * 是否启动离线缓存功能 默认true
     */
    public void setEnabled(boolean enable) {
        // The local flag follows the request only when the core returns 0; any other code leaves
        // the old value.
        int ret = MapCore.SetEnableCache(enable);
        Lg.e("MapCache", "setEnabled:" + ret);
        if (ret == 0) {
            this.isEnable = enable;
        }
    }

    /**
     * 离线缓存功能是否开启
     */
    public boolean isEnabled() {
        // Reads the core's setting on every call instead of trusting the stored flag, which a
        // rejected setEnabled leaves unchanged.
        this.isEnable = MapCore.GetEnableCache();
        Lg.e("MapCache", "isEnabled:" + this.isEnable);
        return this.isEnable;
    }

    /**
     * 是否使用外部存储 默认false
     * @return 返回结果，true为设定成功，false为设定失败
     */
    public boolean requestUseExternalStorage(boolean requestUseExternal) {
        // ret starts non-zero and becomes 0 only if a path is found and the core accepts it.
        // External storage needs an SD card and passes storage type 1; internal passes 0. If the
        // core rejects the path, isUseExternal keeps its old value.
        int ret = 1;
        KInt storageType = new KInt(0);
        if (requestUseExternal) {
            if (Tools.ExistSDCard()) {
                storageType.PutVal(1);
                String path = Tools.getExternalStorageDirectory(CACHE_PATH_EXTERNAL);
                if (path != null) {
                    ret = MapCore.SetCachePath(path, storageType);
                    Lg.e("MapCache", "SetCachePathExternal:" + ret);

                }
                if (ret == 0) {
                    isUseExternal = true;
                }
            }
        } else {
            Context context = GlobalSettings.getInstance().getContext();
            String path = Tools.getInternalStorageDirectory(context, CACHE_PATH_INTERNAL);
            if (path != null) {
                ret = MapCore.SetCachePath(path, storageType);
                Lg.e("MapCache", "SetCachePathInternal:" + ret);
            }
            if (ret == 0) {
                isUseExternal = false;
            }
        }
        return ret == 0;
    }

    /**
     * 查询是否使用外部存储
     */
    public boolean isUseExternalStorage() {
        KInt storageType = new KInt(0);
        MapCore.GetStorageType(storageType);
        // Storage type 1 means external; any other value, including 0, means internal.
        if (storageType.IntVal() == 1) {
            isUseExternal = true;
        } else {
            isUseExternal = false;
        }
        return isUseExternal;
    }

    /**
     * 设置离线缓存的最大值
     * @param maxSize 单位：MB
     */
    public void setMaxSize(long maxSize) {
        // Converts MB to bytes in an int, capping at Integer.MAX_VALUE so values of 2048 MB or more
        // do not wrap; for example 100 MB becomes 104857600.
        int size = (int) Math.min(maxSize * 1024 * 1024, Integer.MAX_VALUE);
        MapCore.SetMaxSize(size);
    }

    /**
     * 获取离线缓存的最大值
     * @return 单位：MB
     */
    public long getMaxSize() {
        KInt cacheSize = new KInt(0);
        MapCore.GetMaxSize(cacheSize);
        // The core reports bytes; integer division drops the remainder, so 150000000 bytes reads
        // as 143 MB.
        this.maxSize = cacheSize.LongVal() / 1024 / 1024;
        return this.maxSize;
    }


    /**
     * 清空本地缓存
     */
    public void clear() {
        MapCore.ClearCache();
    }

    /**
     * 获取已经缓存的数据大小
     * @return 单位：B
     */
    public long getTotalSize() {
        KInt cacheSize = new KInt(0);
        MapCore.GetCurCacheSize(cacheSize);
        // Returned in bytes, unlike getMaxSize, which returns MB.
        this.totalSize = cacheSize.LongVal();
        return this.totalSize;
    }
    public StorageUsageHint getStorageUsageHint() {
        KInt hintForVal = new KInt(0);
        MapCore.GetCacheStorageUsageHint(hintForVal);
        int intVal = hintForVal.IntVal();

        StorageUsageHint storageUsageHint = StorageUsageHint.NONE;
        // Codes 0, 1 and 2 map to the three hints; any other code falls back to NONE.
        switch (intVal) {
            case 0:
                storageUsageHint = StorageUsageHint.NONE;
                break;
            case 1:
                storageUsageHint = StorageUsageHint.SHORTAGE;
                break;
            case 2:
                storageUsageHint = StorageUsageHint.SYSTEM_ERROR;
                break;
        }

        return storageUsageHint;
    }

    public enum StorageUsageHint {
        NONE, SHORTAGE, SYSTEM_ERROR
    }
}
