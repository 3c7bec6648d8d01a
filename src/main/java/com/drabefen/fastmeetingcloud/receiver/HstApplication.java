/*
 * Application subclass that starts the native meeting core from the bundled server config. When
 * write access to external storage is already granted, it also sets up file logging, server
 * selection, UMS analytics and crash reporting. It tracks the most recently created or started
 * activity through a weak reference and listens for connectivity broadcasts. onCreate fixes the
 * order: the static instance is set first, the native core is initialized before the
 * permission-gated init, and the lifecycle callbacks and network receiver are registered last.
 * isInitComplete stays false when the permission check fails, so the public init can be called
 * again later.
 */
package com.drabefen.fastmeetingcloud.receiver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.log.LogCacheTree;
import com.drabefen.log.LogcatTree;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.config.DevicePlatform;
import com.drabefen.manager.crash.CrashUploadParam;
import com.drabefen.manager.util.ClientConfigUtils;
import com.drabefen.manager.util.CommonConstants;
import com.drabefen.manager.util.DeviceUtils;
import com.drabefen.manager.util.ManifestUtils;
import com.drabefen.manager.util.PermissionUtils;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingCore;
import com.wbtech.ums.UmsAgent;

import java.lang.ref.WeakReference;

public class HstApplication extends BaseApplication {

    final private static String TAG = "HstApplication";

    /**
     * Set in onCreate, so getInstance returns null until the framework has created the
     * Application.
     */
    private static HstApplication instance;

    private NetworkReceiver networkChangeReceiver;
    private IntentFilter intentFilter;

    /**
     * True only after init passes the permission check and runs every step, so callers can tell
     * whether init still has to be called again.
     */
    public boolean isInitComplete = false;

    public static HstApplication getInstance() {
        return instance;
    }

    /**
     * Forwards to BaseApplication's static context setter; HstLoginManager.initSdk calls it with
     * the host application's context.
     */
    public static void setContext(Context context) {
        BaseApplication.setContext(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init steps below so that code they reach can already use
        // getInstance.
        instance = this;

        DevicePlatform.setPlatform(DevicePlatform.Platform.ANDROID);
        // Runs before init, so the native core is set up even when storage permission is missing
        // and init returns early.
        initJni();
        init();
        initPhotoError();
        registerActivityLifecycleCallbacks(callbacks);
        // BaseActivity reads the current activity from HstLoginManager in both modes (initSdk registers it for the SDK)
        registerActivityLifecycleCallbacks(HstLoginManager.getInstance().callbacks);
        registReceiver();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Registers at runtime for connectivity-change broadcasts; the receiver is kept in a field so
     * onTerminate can unregister the same instance.
     */
    private void registReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    public void onTerminate() {
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        super.onTerminate();
    }

    /**
     * Initializes the native core with the native library directory, the text of config.xml and
     * the files directory (with a trailing slash), then adjusts the stored login and network
     * parameters and writes them to ConfDataContainer's cache. If the loaded config has
     * isSaveDefaultServer set, setServerAddr is cleared; otherwise it is set and lastServerAddr is
     * replaced by config.serverIp.
     */
    private void initJni() {
        ConfigEntity config = ConfigService.loadConfig("android_server_config", this);

        String dataDirPath = this.getFilesDir().getAbsolutePath() + "/";
        String soDirPath = this.getContext().getApplicationInfo().nativeLibraryDir;
        Log.d("MeetingCoreInit", "11111111111111111111111111");
        MeetingCore.getInstance().init(soDirPath, ClientConfigUtils.readConfigToString(this, "config.xml"), dataDirPath, MeetingCore.MeetingCorePlatform.App);

        LoginParam param = ConfConfig.getInstance().readLoginParam();
        if (config.isSaveDefaultServer) {
            param.setServerAddr = false;
        } else {
            param.setServerAddr = true;
            param.lastServerAddr = config.serverIp;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(param);

        NetworkParam networkParam = ConfConfig.getInstance().readNetworkParam();
        // The server port flag is cleared whatever the loaded server config says.
        networkParam.setServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);

        ConfConfig.getInstance().setDeviceID(DeviceUtils.getDeviceId(this));
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE this returns before any step, so the logger, server reset,
     * analytics and crash handling are all skipped and isInitComplete stays false.
     */
    public void init() {
        if (!PermissionUtils.checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        // initUMS reports its failures through Logger, so the logger is configured before it.
        initLogger();

        ServerManager.getInstance().resetServerByLastConfig();
        initUMS();
        initCrashHandle();
        isInitComplete = true;
    }

    private void initCrashHandle() {
        initCrashHandler(true, true, null, createCrashUploadParam());
    }

    /**
     * Passes the manifest meta-data and the package versionName to UmsUtils, then configures
     * UmsAgent with the platform name and UmsUtils' base URL and posts client data. Any exception,
     * including NameNotFoundException from PackageManager, is only logged, so onCreate carries on.
     */
    private void initUMS() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            UmsUtils.initUMSData(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData, versionName);
            UmsAgent.setPlatform(DevicePlatform.getPlatformName());
            UmsAgent.setBaseURL(UmsUtils.getBaseUrl());
            UmsAgent.setDebugMode(false);
            UmsAgent.setDefaultReportPolicy(this, 1);
            UmsAgent.postClientData(this);
        } catch (Exception e) {
            Logger.error(TAG, "catch exception");
        }
    }

    @NonNull
    private CrashUploadParam createCrashUploadParam() {
        CrashUploadParam param = new CrashUploadParam();
        param.analysisBaseUrl = ManifestUtils.getAnalysisBaseUrl();
        param.appkey = ManifestUtils.getUmsAppKey();

        param.ftpServer = "crash-report.example";
        param.ftpCrashDir = "android/crash";
        param.ftpUserName = "FTP_USER";
        param.ftpUserPwd = "FTP_PASSWORD";
        param.ftpReportName = "Report.xml";

        param.userId = ShareUtil.getString(this, "crashUserId", "");
        param.roomId = ShareUtil.getString(this, "crashRoomId", "");
        param.companyId = ShareUtil.getString(this, "crashCompanyId", "");
        Log.i(TAG, param.toString());
        return param;
    }

    /**
     * Returns null both when no activity has been recorded and when the recorded one has already
     * been garbage-collected.
     */
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * Held weakly so the Application does not keep a finished activity reachable.
     */
    private WeakReference<Activity> currentActivity;

    /**
     * Keeps currentActivity on the latest created or started activity and clears it when that
     * activity is destroyed.
     */
    private Application.ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Because && binds tighter than ||, the reference is replaced when it is null or when
            // it points to a live, different activity. If its activity was already collected, the
            // empty reference stays until the next onActivityCreated. Example: A starts, then B
            // starts, so it points to B; destroying A afterwards leaves it on B.
            if (currentActivity == null || currentActivity.get() != null && currentActivity.get() != activity) {
                currentActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is the tracked one, so destroying a
            // background activity keeps the current reference.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }
    };

    /**
     * Sends VERBOSE and higher to logcat and to files in the device log directory. applog1.txt is
     * the file being written, applog0.txt is the backup, each file is limited to 1048576 bytes (1
     * MiB), and the memory cache size is 0.
     */
    private void initLogger() {
        LogCacheTree.LogCacheConfig config = new LogCacheTree.LogCacheConfig();
        config.logFileDir = CommonConstants.getDeviceLogDir();
        config.curWriteFile = "applog1.txt";
        config.backupFile = "applog0.txt";
        config.maxLogFileLength = 1048576L;
        config.maxLogMemoryCacheSize = 0;

        Logger.init(1024, new LogcatTree(Log.VERBOSE), new LogCacheTree(Log.VERBOSE, config));
    }

    /**
     * Compares classes exactly with ==, so a subclass of activityClass does not match; returns
     * false when no activity is tracked.
     */
    public boolean isSpecifiedActivity(Class<? extends Activity> activityClass) {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        return activity != null && activity.getClass() == activityClass;
    }

    // Installs an empty VM policy so that file:// URIs can be passed to other apps
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }
}
