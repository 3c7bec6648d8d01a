/*
 * Singleton SDK entry point that lets a host app start the meeting client. initSdk prepares the
 * application context, activity tracking and the native core. enterRoom and joinMeeting check
 * their arguments and storage permission, run the one-time log, crash and analytics setup, end any
 * previous session through hstRelease, save the server address and launch LoadingActivity with an
 * intent. The chosen login mode, room ID and room password stay on the singleton for later reads
 * through the getters. Permission results arrive at onHstRequestPermissionsResult, which either
 * finishes the deferred setup or shows a dialog that leads to the system settings.
 */
package com.drabefen.fastmeetingcloud.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.PermissionsPageUtils;
import com.drabefen.fastmeetingcloud.util.SdkDateUtils;
import com.drabefen.fastmeetingcloud.util.SdkFileUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.fastmeetingcloud.view.SettingLayout;
import com.drabefen.log.LogCacheTree;
import com.drabefen.log.LogcatTree;
import com.drabefen.log.Logger;
import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.config.DevicePlatform;
import com.drabefen.manager.crash.CrashHandler;
import com.drabefen.manager.crash.CrashLogUtil;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.ClientConfigUtils;
import com.drabefen.manager.util.CommonConstants;
import com.drabefen.manager.util.DeviceUtils;
import com.drabefen.manager.util.PermissionUtils;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingCore;
import com.drabefen.nativeapi.interfaces.NativeCrashHelper;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class HstLoginManager implements IHstSdk, IHstPermissionCallback {
    private static final String TAG = "HstLoginManager";
    private int layoutMode = 1;
    /**
     * Holder idiom: the JVM creates the instance once, under class-initialization locking, when
     * getInstance first loads HstLoginManagerHolder.
     */
    static class HstLoginManagerHolder {
        private static HstLoginManager instance = new HstLoginManager();
    }

    private HstLoginManager() {

    }

    public static HstLoginManager getInstance() {
        return HstLoginManagerHolder.instance;
    }
    /**
     * Class name of the activity that made the last enterRoom or joinMeeting call; hstRelease sets
     * it back to null.
     */
    public static String initClassName;

    public static final int MODE_LOGIN = 0;
    public static final int MODE_LOGIN_ROOMID = 1;
    public static final int MODE_JOIN_MEETING = 2;
    /**
     * loginMode, roomPassword and roomId are written by the entry methods and read back through
     * the getters below, and they persist on the singleton across calls.
     */
    private int loginMode;
    private String roomPassword;
    private long roomId;

    public int getLoginMode() {
        return loginMode;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public long getRoomId() {
        return roomId;
    }
    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }
    public int getLayoutMode() {
        return layoutMode;
    }

    /**
     * Guards initLogUms so logging, crash handling and analytics are set up at most once per
     * process.
     */
    private boolean isInitComplete = false;
    /**
     * Permission-denied dialog, reused while its owner activity stays the same and dropped when
     * that activity is destroyed.
     */
    private DoubleButtonDialog permissDialog;


    @Override
    public void enterRoom(Activity context, String ip, String port, String account, String pw, String roomId) {
        if (TextUtils.isEmpty(ip)
                || TextUtils.isEmpty(port)
                || TextUtils.isEmpty(account)
                || TextUtils.isEmpty(pw)) {
            return;
        }

        if (!PermissionUtils.checkPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastUtils.longToast(R.string.hst_permission_fail);
            return;
        }
        initLogUms(context);

        // An empty roomId means plain account login; any other value selects the room-ID mode
        // before it has been parsed as a number.
        if (TextUtils.isEmpty(roomId)) {
            loginMode = MODE_LOGIN;
        } else {
            loginMode = MODE_LOGIN_ROOMID;
        }
        hstRelease();
        ServerManager.getInstance().saveServerToGlobalAndLocal(ip, port);

        ComponentName componentName = new ComponentName(context, "com.drabefen.fastmeetingcloud.activity.LoadingActivity");
        Intent intent = new Intent();
        intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        // A roomId that is not a valid long, for example "12a", makes Long.valueOf throw
        // NumberFormatException, and the method returns without starting the activity. By then
        // hstRelease and the server save have already run. The ID is kept as a long in the field
        // but put into the intent as the original string.
        try {
            if (!TextUtils.isEmpty(roomId)) {
                this.roomId = Long.valueOf(roomId);
                intent.putExtra("roomId", roomId);
            }
            intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", account);
            intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", pw);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        intent.setComponent(componentName);
        context.startActivity(intent);
        // Set after hstRelease, which clears it, so it names the caller of this login.
        initClassName = context.getClass().getName();
    }

    @Override
    public void joinMeeting(Activity context, String ip, String port, String name, String roomId, String password) {
        if (null != context) {
            initClassName = context.getClass().getName();
        }
        if (TextUtils.isEmpty(ip)
                || TextUtils.isEmpty(port)
                || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(roomId)) {
            return;
        }
        if (!PermissionUtils.checkPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastUtils.longToast(R.string.hst_permission_fail);
            return;
        }
        initLogUms(context);
        hstRelease();

        loginMode = MODE_JOIN_MEETING;
        this.roomPassword = password;
        ServerManager.getInstance().saveServerToGlobalAndLocal(ip, port);

        ComponentName componentName = new ComponentName(context, "com.drabefen.fastmeetingcloud.activity.LoadingActivity");
        Intent intent = new Intent();
        intent.setAction("INTENT_ACTION_ROOM_LIST_JOIN_MEETING");
        // Unlike enterRoom, roomId goes into the intent as a Long, so it has to be read back as a
        // long extra; a non-numeric value returns before startActivity.
        try {
            intent.putExtra("roomId", Long.valueOf(roomId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        intent.putExtra("nickname" ,name);
        intent.setComponent(componentName);
        context.startActivity(intent);
        // Set again here because hstRelease clears it.
        initClassName = context.getClass().getName();
    }

    /**
     * Lets the given activity appear over the lock screen and turn the screen on; any exception
     * from the window is logged rather than thrown.
     */
    public void initLockScreenReceive(Activity activity) {
        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "initLockScreenReceive failed");
        }
    }

    @Override
    public void initSdk(Context context) {
        HstApplication.setContext(context.getApplicationContext());
        ((Application) (context.getApplicationContext())).registerActivityLifecycleCallbacks(callbacks);
        ScreenDeskUtil.registerLifecycleCallbacks(((Application) (context.getApplicationContext())));
        DevicePlatform.setPlatform(DevicePlatform.Platform.ANDROID);
        initJni(context);
        SettingLayout.screenRotateIsOpen = ShareUtil.getBoolean(context, "screen_rotate_key", false);
        initLogUms(context);
        ShareUtil.setShare(context, "is_call_busy", false);
    }

    /**
     * Runs at most once. It returns early when setup is already done, and also when
     * WRITE_EXTERNAL_STORAGE is missing, without setting the flag in that case. A later call, such
     * as from onHstRequestPermissionsResult after the permission is granted, can then retry.
     */
    private void initLogUms(Context context) {
        if (isInitComplete ) {
            return;
        }
        if (!PermissionUtils.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        initLogger(context);

        // Failures in crash handler setup or log cleanup are only printed, so analytics setup and
        // the completion flag still run.
        try {
            initCrashHandler(true, context);
            autoClear(5);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initUMS(context);
        isInitComplete = true;
    }

    /**
     * Same steps as HstApplication.initJni, but driven entirely by the passed context instead of
     * the HstApplication instance.
     */
    private void initJni(Context context) {
        ConfigEntity config = ConfigService.loadConfig("android_server_config", context);

        String dataDirPath = context.getFilesDir().getAbsolutePath() + "/";
        String soDirPath = context.getApplicationInfo().nativeLibraryDir;

        MeetingCore.getInstance().init(soDirPath, ClientConfigUtils.readConfigToString(context, "config.xml"), dataDirPath, MeetingCore.MeetingCorePlatform.App);

        LoginParam param = ConfConfig.getInstance().readLoginParam();
        if (config.isSaveDefaultServer) {
            param.setServerAddr = false;
        } else {
            param.setServerAddr = true;
            param.lastServerAddr = config.serverIp;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(param);

        NetworkParam networkParam = ConfConfig.getInstance().readNetworkParam();
        networkParam.setServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);

        ConfConfig.getInstance().setDeviceID(DeviceUtils.getDeviceId(context));
    }

    /**
     * Gives UmsUtils a fixed version string instead of the package's versionName that
     * HstApplication reads; otherwise it configures UmsAgent the same way and only logs failures.
     */
    private void initUMS(Context context) {
        try {
            String currentVersion = "3.21.3.3";
            UmsUtils.initUMSData(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData, currentVersion);
            UmsAgent.setPlatform(DevicePlatform.getPlatformName());
            UmsAgent.setBaseURL(UmsUtils.getBaseUrl());
            UmsAgent.setDebugMode(false);
            UmsAgent.setDefaultReportPolicy(context, 1);
            UmsAgent.postClientData(context);
        } catch (Exception e) {
            Logger.error(TAG, "catch exception");
        }
    }

    /**
     * Same file logging setup as HstApplication.initLogger: applog1.txt is written, applog0.txt is
     * the backup and each file is limited to 1 MiB.
     */
    private void initLogger(Context context) {
        LogCacheTree.LogCacheConfig config = new LogCacheTree.LogCacheConfig();
        config.logFileDir = CommonConstants.getDeviceLogDir();
        config.curWriteFile = "applog1.txt";
        config.backupFile = "applog0.txt";
        config.maxLogFileLength = 1048576L;
        config.maxLogMemoryCacheSize = 0;

        Logger.init(1024, new LogcatTree(Log.VERBOSE), new LogCacheTree(Log.VERBOSE, config));
    }

    private WeakReference<Activity> currentActivity;
    /**
     * Public so HstApplication can register the same object. Unlike HstApplication's own
     * callbacks, which update on create and start, these update on create and resume.
     */
    public final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // With && binding tighter than ||, this replaces the reference when it is null or
            // points to a live, different activity. A reference whose activity was collected stays
            // until the next onActivityCreated.
            if (currentActivity == null || currentActivity.get() != null && currentActivity.get() != activity) {
                currentActivity = new WeakReference<>(activity);
            }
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
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
            // Also drops a permission dialog owned by the destroyed activity, so askForPermission
            // builds a fresh one for the next activity and the finished one is not kept reachable
            // through the dialog.
            if (permissDialog != null && permissDialog.getOwnerActivity() == activity) {
                permissDialog = null;
            }
        }
    };

    /**
     * Returns the reference itself, which is null when nothing is tracked and can hold null once
     * the activity is collected, so callers must check both.
     */
    public WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }

    public boolean isSpecifiedActivity(Class<? extends Activity> activityClass) {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        // Exact class match with ==, so subclasses do not count; false when no live activity is
        // tracked.
        return activity != null && activity.getClass() == activityClass;
    }

    @Override
    public void hstRequestPermissions(Activity activity) {
        PermissionUtils.requestAllPermissions(activity);
    }

    @Override
    public void hstRelease() {
        InstantMeetingModel.getInstance().logoutPaas();
        GlobalData.setLoginPass(false);
        InstantMeetingOperation.getInstance().release();
        GlobalData.setIsAccountLogin(false);
        GlobalData.setCurrentUserInfo(null);
        initClassName = null;
    }

    @Override
    public void hstSetRotateEnable(Context context, boolean screenRotateIsOpen) {
        ShareUtil.setShare(context, "screen_rotate_key", screenRotateIsOpen);
        SettingLayout.lastScreenRotateIsOpen = screenRotateIsOpen;
        SettingLayout.screenRotateIsOpen = screenRotateIsOpen;
    }

    public boolean checkPermissions(Activity activity) {
        return PermissionUtils.checkPermissions(activity);
    }

    private void initCrashHandler(boolean jniCrashEnable, Context context) {
        // Initializes the CrashHandler singleton with the given context.
        CrashHandler.getInstance().init(context);
    }

    /**
     * Finds a nativeCrashCallback(boolean, String) method on this class by reflection and passes
     * it to NativeCrashHelper together with a per-version crash directory (native crash path, then
     * app version name, "_" and the Android release). If the directory cannot be created, setup
     * stops before initHelper. Reflection or helper exceptions, including NoSuchMethodException,
     * are logged.
     */
    private void initNativeCrash() {
        Method callback = null;

        Class<?> clazz = this.getClass();
        try {
            callback = clazz.getDeclaredMethod("nativeCrashCallback", boolean.class, String.class);
            String crashFilePath = CrashHandler.FSMEETING_NATIVE_CRASH_PATH + File.separator + CrashLogUtil.getAppVersionName() + "_" + Build.VERSION.RELEASE;
            File f = new File(crashFilePath);
            if (!f.exists() && !f.mkdirs()) {
                Logger.error("NativeCrashHelper", "create native crash dir fail, so return");
                return;
            }
            int res = NativeCrashHelper.getInstance().initHelper(crashFilePath, callback);
            Logger.info("NativeCrashHelper", "initNativeCrash() resultCode=" + res);
        } catch (Exception e) {
            Logger.error("NativeCrashHelper", "", e);
        }
    }

    /**
     * 自动清理超过 @param days 天的日志文件
     *
     * @param days
     */
    private void autoClear(int days) {
        // The day offset given to getOtherDay is never positive: 5 and -5 both become -5. The
        // filter returns true for files whose name without extension sorts at or before "crash-"
        // plus that day string under String.compareTo. SdkFileUtils.delete applies this filter to
        // the crash directory.
        SdkFileUtils.delete(CrashHandler.FSMEETING_CRASH_DIR + File.separator, (dir, fileName) -> {

            fileName = SdkFileUtils.getFileNameWithoutExtension(fileName);
            String preFix = "crash-" + SdkDateUtils.getOtherDay(days >= 0 ? days * -1 : days);

            if (preFix.compareTo(fileName) >= 0){
                return true;
            }
            return false;
        });
    }

    @Override
    public void onHstRequestPermissionsResult(@NonNull Activity activity,
                                              int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        // Handles only requestCode 1 and checks the current WRITE_EXTERNAL_STORAGE state rather
        // than grantResults. If granted, the deferred initLogUms runs; otherwise the permission
        // dialog is shown. Other request codes are ignored.
        if (requestCode == 1) {
            if (PermissionUtils.checkPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                initLogUms(activity);
            } else {
                askForPermission(activity);
            }
        }
    }

    private void askForPermission(Activity activity) {
        // One dialog is created per Activity and reused while that Activity is the one passed in.
        if (permissDialog == null || permissDialog.getOwnerActivity() != activity) {
            permissDialog = new DoubleButtonDialog(activity,
                    R.string.hst_login_tip,
                    R.string.hst_permission_fail,
                    R.string.hst_cancel,
                    R.string.hst_to_android_setting);
            permissDialog.setOwnerActivity(activity);
            permissDialog.setOnClickListener(new DoubleButtonDialog.IOnClickListener() {
                @Override
                public void leftButtonClick(Dialog dialog) {
                    // Cancel closes the dialog and finishes the activity that asked for the
                    // permission.
                    dialog.dismiss();
                    activity.finish();
                }

                @Override
                public void rightButtonClick(Dialog dialog) {
                    // Opens the system permission page without dismissing the dialog, so it is
                    // still showing when the user comes back.
                    new PermissionsPageUtils(activity).jumpPermissionPage();
                }
            });
        }
        // Shown on every denied result, including when the existing dialog is reused.
        permissDialog.show();
    }
}
