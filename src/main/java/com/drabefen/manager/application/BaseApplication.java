/*
 * Application base that keeps a static Context for app-wide use and offers setup helpers to
 * subclasses for crash capture, crash reporting and meeting configuration. initCrashHandler
 * optionally registers native crash capture, installs the Java crash handler, then runs both
 * uploads in order on a pool thread. initConfig loads saved settings, initialises MeetingCore from
 * the bundled config.xml and overrides the cached login and network parameters. setTopApp and
 * isRunningForeground query ActivityManager to bring this app's task to the front.
 */
package com.drabefen.manager.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.drabefen.log.Logger;
import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.crash.AnalysisCrashInfoUpload;
import com.drabefen.manager.crash.CrashHandler;
import com.drabefen.manager.crash.CrashLogUpload;
import com.drabefen.manager.crash.CrashLogUtil;
import com.drabefen.manager.crash.CrashUploadParam;
import com.drabefen.manager.model.ThreadPoolManager;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingCore;
import com.drabefen.nativeapi.interfaces.NativeCrashHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Set in onCreate and replaceable through setContext. The static helpers and
     * nativeCrashCallback read it, and getContext returns null before onCreate.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ScreenDeskUtil.registerLifecycleCallbacks(this);
    }

    public static void setContext(Context context) {
        BaseApplication.context = context;
    }

    /**
     * 初始化崩溃相关信息
     */
    protected final void initCrashHandler(boolean isAppAb, boolean isUploadCrashLog,
                                          String configAppAbbr, CrashUploadParam crashUploadModel) {

        // Native capture is set up on the calling thread before the Java handler, while both
        // uploads run later on a pool thread.
        if (isAppAb) {
            initNativeCrash();
        }

        // 初始化java崩溃捕获
        initJavaCrashHandler();

        // 上传崩溃日志相关信息
        ThreadPoolManager.getInstance().execute(() -> {
            initCrashInfoUpload(configAppAbbr, crashUploadModel);
            // The isUploadCrashLog flag is passed as the parameter named isAppAb.
            initCrashLogUpload(isUploadCrashLog, configAppAbbr, crashUploadModel);
        });
    }

    /**
     * 初始化 Java 崩溃捕获
     */
    protected void initJavaCrashHandler() {
        // 初始化崩溃捕获
        CrashHandler.getInstance().init(getApplicationContext());
    }

    /**
     * 初始化崩溃信息上传(分析用)
     */
    protected void initCrashInfoUpload(String configAppAbbr, CrashUploadParam crashUploadModel) {
        AnalysisCrashInfoUpload crashInfoUpload = new AnalysisCrashInfoUpload();
        // 上传崩溃数据统计
        crashInfoUpload.uploadCrashInfo(getApplicationContext(), configAppAbbr, crashUploadModel);
    }

    /**
     * 初始化日志上传
     */
    protected void initCrashLogUpload(boolean isAppAb, String configAppAbbr,
                                      CrashUploadParam crashUploadModel) {
        // 上传日志并处理
        CrashLogUpload crashLogUpload = new CrashLogUpload();
        crashLogUpload.uploadCrashLog(getApplicationContext(), isAppAb, configAppAbbr, crashUploadModel);
    }

    /**
     * 初始化 Native 崩溃信息捕获
     */
    private void initNativeCrash() {
        Class<?> cls = getClass();
        try {
            // getMethod also finds the public static nativeCrashCallback when the runtime class is
            // a subclass. If the method is missing, the exception is caught and logged and native
            // capture is not set up.
            Method crashMethod = cls.getMethod("nativeCrashCallback", boolean.class, String.class);

            // 设置 Native 崩溃日志文件的输出路径
            String savePath = CrashHandler.FSMEETING_NATIVE_CRASH_PATH + File.separator
                    + CrashLogUtil.getAppVersionName() + "_" + Build.VERSION.RELEASE;
            // The folder name joins the app version name and the Android release with an
            // underscore under the fixed native crash path, so each pairing of app version and OS
            // release gets its own folder.
            File crashDir = new File(savePath);
            if (!crashDir.exists()) {
                // If the folder can be neither found nor created, the helper is never initialised
                // and native crashes are not captured.
                if (!crashDir.mkdirs()) {
                    Logger.error("NativeCrashHelper", "create native crash dir fail, so return");
                    return;
                }
            }
            // initHelper receives the folder and the reflected callback, and its result code is
            // only logged.
            Logger.info("NativeCrashHelper", "initNativeCrash() resultCode="
                    + NativeCrashHelper.getInstance().initHelper(savePath, crashMethod));
        } catch (Exception e) {
            Logger.error("NativeCrashHelper", "", e);
        }
    }

    public static void nativeCrashCallback(boolean result, String filePath) {
        Logger.info("NativeCrashHelper", "succeeded = " + result + ", crashFilePath = " + filePath);
        // Dispatch to the instance hook happens only while the stored context is a
        // BaseApplication. If setContext has stored some other Context, the crash is only logged.
        if (context != null && context instanceof BaseApplication) {
            ((BaseApplication) context).onNativeCrashed(result, filePath);
        }
    }

    /**
     * Empty by default; subclasses override it to react to a native crash report.
     */
    protected void onNativeCrashed(boolean result, String filePath) { }


    protected void initConfig(String configAppId, MeetingCore.MeetingCorePlatform platform) {
        ConfigEntity configEntity = ConfigService.loadConfig(null, this);

        String filesDirPath = getFilesDir().getAbsolutePath();
        // The config is passed as the asset's text rather than a path, and the files directory is
        // passed with a trailing slash.
        MeetingCore.getInstance().init(configAppId, getAssertFile("config.xml"), filesDirPath + "/", platform);
        // 覆盖登录数据
        LoginParam loginInfo = ConfConfig.getInstance().readLoginParam();
        // If the default server is saved, the cached server address flag stays off. Otherwise the
        // flag is turned on and the configured serverIp becomes lastServerAddr.
        if (configEntity.isSaveDefaultServer) {
            loginInfo.setServerAddr = false;
        } else {
            loginInfo.setServerAddr = true;
            loginInfo.lastServerAddr = configEntity.serverIp;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(loginInfo);
        NetworkParam networkParam = ConfConfig.getInstance().readNetworkParam();
        // The server port flag is always cleared, whatever the saved config says.
        networkParam.setServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);
    }

    private String getAssertFile(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(this.getAssets().open(fileName)));
            String line;
            // Lines are joined without separators, so an asset with lines "<a>" and "</a>" yields
            // "<a></a>".
            while((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (Exception e) {
            // A missing or unreadable asset is only logged, and whatever was read so far is
            // returned, possibly an empty string.
            Logger.debug("BaseApplication", "error");
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (Exception closeException) {
                Logger.debug("BaseApplication", "error");
            }
        }
        return stringBuilder.toString();
    }


    public static void setTopApp() {
        // Returns at once when a foreground process of this app exists; otherwise it looks for a
        // task to raise. The stored context must be non-null here.
        if(isRunningForeground(getContext())) {
            return;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        // Up to 100 tasks are examined, and the first whose top activity belongs to this package
        // is moved to the front.
        List<ActivityManager.RunningTaskInfo> rt = activityManager.getRunningTasks(100);

        for(ActivityManager.RunningTaskInfo runningTaskInfo: rt){
            if(runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                return;
            }
        }
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();

        // True only for a process that is at foreground importance and also carries the process
        // name from this app's ApplicationInfo; other processes of the app do not count.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
