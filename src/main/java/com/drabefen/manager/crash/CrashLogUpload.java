package com.drabefen.manager.crash;

import android.content.Context;

import com.drabefen.log.Logger;

import org.zeroturnaround.zip.ZipUtil;

import java.io.File;

/**
 * Packs the log of the last crash into the cache folder (cache/&lt;crash time&gt;.zip), where the
 * crash report upload finds it. The FTP crash store named in CrashUploadParam is not reached:
 * no FTP client is part of the app.
 */
public class CrashLogUpload {

    private static final String TAG = "CrashLogUpload";

    /** Folder of the front end's daily log folders. */
    public static final String PLATFORM_FRONT_DIR = CrashHandler.DEVICE_PLATFORM_DIR + File.separator + "log"
            + File.separator;

    /**
     * Nothing happens when no crash time is stored (-1) or its log file is gone. One crash time
     * names both files: crash_<yyyyMMddHHmmss>.log is packed into cache/<yyyyMMddHHmmss>.zip.
     */
    public void uploadCrashLog(Context context, boolean isAppAb, String configAppAbbr, CrashUploadParam param) {
        long crashTime = CrashLogUtil.getCrashTime(context);
        if (crashTime < 0) {
            return;
        }
        File crashFile = new File(CrashHandler.FSMEETING_CRASH_DIR, CrashLogUtil.getCrashFileName(crashTime));
        if (!crashFile.exists()) {
            return;
        }
        File cacheDir = new File(CrashHandler.FSMEETING_CACHE_DIR);
        // mkdirs() is tried only when the folder is missing. If it fails, the error is logged and
        // nothing is packed.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Logger.error(TAG, "create cache dir fail");
            return;
        }
        ZipUtil.packEntry(crashFile, new File(cacheDir, CrashLogUtil.getCrashDirName(crashTime) + ".zip"));
    }
}
