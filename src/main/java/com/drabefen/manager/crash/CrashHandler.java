/*
 * Installs itself as the process-wide uncaught-exception handler. On a crash it writes device
 * facts and the stack trace to a log file, then closes all activities and exits. init must run
 * first: it stores the Context and remembers the previous default handler, which is used only for
 * a null throwable. The crash time is stored through CrashLogUtil and names the file, which is how
 * AnalysisCrashInfoUpload later finds the log in the directories defined here.
 */
package com.drabefen.manager.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.ActivityManager;
import com.drabefen.manager.config.DevicePlatform;
import com.drabefen.manager.util.CommonConstants;
import com.drabefen.nativeapi.interfaces.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录以下错误信息并保存在文件中.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String NATIVE = "native";
    public static final String TAG = "CrashHandler";

    /**
     * Built once when the class loads. Logs are written to crash, and AnalysisCrashInfoUpload
     * unpacks archives from cache.
     */
    public static final String DEVICE_PLATFORM_DIR = CommonConstants.FSMEETING_DIR + File.separator + DevicePlatform.getPlatformName();
    public static final String FSMEETING_CRASH_DIR = DEVICE_PLATFORM_DIR + File.separator + "crash";
    public static final String FSMEETING_CACHE_DIR = DEVICE_PLATFORM_DIR + File.separator + "cache";
    public static final String FSMEETING_NATIVE_CRASH_PATH = FSMEETING_CRASH_DIR + File.separator + NATIVE;

    // CrashHandler实例
    private static CrashHandler INSTANCE = new CrashHandler();

    // 上下文
    private Context context;

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;

    // 保存设备信息
    private Map<String, String> infos = new HashMap<String, String>();

    /**
     * Public, so other instances can exist; the one installed is whichever instance last had init
     * called.
     */
    public CrashHandler() {
    }

    /**
     * 获取CrashHandler实例
     *
     * @return CrashHandler
     */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化并接管异常
     */
    public void init(Context context) {
        this.context = context;
        // Read before the replacement below, so it holds the handler installed earlier.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns true for every non-null throwable, so the saved handler runs
        // only for a null one.
        if (!handleException(ex)) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 自定义错误处理,收集错误信息并保存到文件.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        // collectDeviceInfo must fill infos before saveCrashInfo2File writes it ahead of the stack
        // trace. The returned file name is not used here.
        if (ex == null) {
            return false;
        }

        // 收集设备参数信息
        collectDeviceInfo(context);
        // 保存日志文件并获得filaName
        saveCrashInfo2File(ex);

        // 退出程序
        ActivityManager.getInstance().finishAllActivityAndExit();
        return true;
    }

    /**
     * 收集设备参数信息
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // The version name comes from CrashLogUtil; only versionCode is read from the
                // package info.
                String versionName = CrashLogUtil.getAppVersionName();
                String versionCode = packageInfo.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "an error occured when collect package info", e);
        }
        // Reads every declared field of android.os.Build. A field whose get(null) fails or whose
        // value is null throws, and the catch skips just that field.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                Logger.debug(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Logger.error(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称
     */
    @SuppressLint("SdCardPath")
    private String saveCrashInfo2File(Throwable ex) {

        // One key=value line per entry, in HashMap iteration order.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // printStackTrace already prints the Caused by chain. This loop also prints each cause
        // again as its own trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();

        sb.append(writer.toString());
        FileOutputStream fos = null;
        String crashFileName = null;
        try {
            long currentTime = System.currentTimeMillis();
            // Stored before the write, and even when storage is unmounted, so the uploader looks
            // for a file with this time's name either way.
            CrashLogUtil.setCrashTime(context, currentTime);
            // 日志记录用户信息
            CrashLogUtil.saveUserInfo(context, UserManager.getInstance().getLocalUser());
            crashFileName = CrashLogUtil.getCrashFileName(currentTime);
            Logger.verbose(TAG, "Environment.getExternalStorageState()=" + Environment.getExternalStorageState());
            // Writes only when external storage is mounted; otherwise the name is still returned
            // with nothing on disk.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File dir = new File(FSMEETING_CRASH_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                Logger.verbose(TAG, "file path = "+FSMEETING_CRASH_DIR);
                fos = new FileOutputStream(FSMEETING_CRASH_DIR
                        + File.separator + crashFileName);
                fos.write(sb.toString().getBytes());
            }
            Logger.error(TAG, "错误" + sb.toString());
        } catch (Exception e) {
            Logger.error(TAG, "an error occured while writing file...", e);
            // Null means building or writing failed.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return crashFileName;

    }
}
