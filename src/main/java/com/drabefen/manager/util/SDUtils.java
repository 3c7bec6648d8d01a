/*
 * Builds the app's directory paths on external storage and creates the cache, pictures and config
 * directories on demand. Every getter first checks that storage is mounted and returns null when
 * it is not. The cache and config paths are fixed at class load as FSMEETING_DIR/cache/<platform
 * name> and FSMEETING_DIR/config/<platform name>.
 */
package com.drabefen.manager.util;

import android.os.Environment;

import com.drabefen.manager.config.DevicePlatform;

import java.io.File;

public class SDUtils {

    public static final String FSMEETING_DIR = CommonConstants.FSMEETING_DIR;
    public static final String FSMEETING_LOG = "log";
    /**
     * 缓存文件目录
     */
    public static final String FSMEETING_CACHE = FSMEETING_DIR + File.separator + "cache" + File.separator
            + DevicePlatform.getPlatformName();

    /**
     * Like the cache constant above, the platform name is read once when the class loads. Later
     * platform changes do not affect these paths.
     */
    public static final String FSMEETING_CONFIG = FSMEETING_DIR + File.separator + "config" + File.separator
            + DevicePlatform.getPlatformName();

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED, so a read-only mount
     * counts as absent.
     */
    public static boolean isExistSD() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 获取缓存文件夹
     *
     * @return String
     */
    public static String getCacheDir() {
        if (isExistSD()) {
            File file = new File(FSMEETING_CACHE);
            // Missing directories, including parents, are created before the path is returned.
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getPath();
        }
        return null;
    }

    /**
     * 获取图片目录路径
     *
     * @return
     */
    public static String getPicturesDir() {
        if (isExistSD()) {
            // Pictures lives under SD_DIR rather than under the meeting directory.
            File file = new File(CommonConstants.SD_DIR + File.separator + "Pictures");
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getPath();
        }
        return null;
    }

    /**
     * 获取日志目录
     *
     * @return
     */
    public static String getLogPath() {
        if (isExistSD()){
            // Unlike the cache, pictures and config getters, the log and upload-log paths are
            // built from the external storage root and are not created here.
            return Environment.getExternalStorageDirectory().getPath() + "/" + FSMEETING_LOG;
        }
        return null;
    }

    public static String getUploadLogPath(){
        if (isExistSD()){
            return Environment.getExternalStorageDirectory().getPath() + "/" + "uploadLog";
        }
        return null;
    }

    public static String getConfigDir() {
        if (isExistSD()) {
            File file = new File(FSMEETING_CONFIG);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getPath();
        }
        return null;
    }

}
