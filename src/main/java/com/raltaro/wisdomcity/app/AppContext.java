/*
 * Application subclass that, in onCreate, publishes itself through static fields, initializes
 * Utils, and caches the application context and resources. Its path getters first call
 * AppConfig.getAppConfig so the static path fields are filled, then create the folder if it is
 * missing. Property methods delegate to the shared AppConfig file store, and getAppId builds on
 * them to keep one random ID. A toast helper shows a custom layout and skips repeats of the same
 * message within two seconds. The static accessors return null until onCreate has run.
 */
package com.raltaro.wisdomcity.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseApplication;
import com.raltaro.wisdomcity.utils.StringUtils;
import com.raltaro.wisdomcity.utils.Utils;

import java.io.File;
import java.util.Properties;
import java.util.UUID;

public class AppContext extends BaseApplication {

    private static final String TAG = AppContext.class.getName();
    public static final String UPDATE_STATUS_ACTION = "com.sampledir.app.action.UPDATE_STATUS";
    private static AppContext app;
    private static AppContext instance;
    /**
     * Last text shown by showToast, compared case-insensitively to drop quick repeats.
     */
    private static String lastToast = "";
    /**
     * Time in milliseconds when lastToast was shown.
     */
    private static long lastToastTime;   // 控制Toast 时间使用
    private static Context context;   //获取Context  可以在任何地方调用到
    /**
     * Null until onCreate runs, so resources() must not be used before the application is created.
     */
    static Resources _resource;

    public static Resources resources() {
        return _resource;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init and Utils.init so code reached from them can already call getInstance.
        app = this;
        instance = this;
        init();
        Utils.init(this);

        context = getApplicationContext();
        _resource = context.getResources();
    }

    /**
     * The getAppConfig call matters for its side effect of filling the path fields on first use.
     * The mkdirs result is not checked, so the path is returned even if the folder could not be
     * created.
     */
    public String getImagePath() {
        AppConfig cfg = AppConfig.getAppConfig(this);
        String path = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
        }

        return path;
    }

    /**
     * Same pattern as getImagePath, for the root folder that AppConfig.Root is read from.
     */
    public String getRootPath() {
        AppConfig cfg = AppConfig.getAppConfig(this);
        String path = AppConfig.DEFAULT_SAVE_ROOT_PATH;
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();

        }

        String xx = file.getPath();

        return path;
    }

    /**
     * Same pattern for the cache folder.
     */
    public String getCachePath() {
        AppConfig cfg = AppConfig.getAppConfig(this);
        String path = AppConfig.DEFAULT_SAVE_CACHE_PATH;
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
        }
        return path;
    }

    /**
     * Same pattern for the corp image folder.
     */
    public String getCorpPath() {
        AppConfig cfg = AppConfig.getAppConfig(this);
        String path = AppConfig.DEFAULT_CORP_IMAGE_PATH;
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
        }
        return path;
    }

    /**
     * 请求权限的请求序号
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * 请求读写文件及相机权限的数组
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. If that is missing it requests all three permissions
     * with request code 1, and the answer arrives in the activity's onRequestPermissionsResult. If
     * write access is already granted, nothing is requested, even when camera access is not.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    public static AppContext getInstance() {
        return instance;
    }

    private void init() {
    }

    public void setProperties(Properties ps) {
        AppConfig.getAppConfig(this).set(ps);
    }

    public Properties getProperties() {
        return AppConfig.getAppConfig(this).get();
    }

    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    public String getProperty(String key) {
        return AppConfig.getAppConfig(this).get(key);
    }

    public void removeProperty(String... key) {
        AppConfig.getAppConfig(this).remove(key);
    }


    /**
     * True when the device's API level is at least VersionCode; for example, a device on API 29
     * asked about 23 gives true.
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }



    /**
     * @return APP ID
     * @Description: 获取应用唯一标识，不存在时生成并保存
     */
    public String getAppId() {
        // On the first call the value is empty, so a random UUID is generated and stored. Later
        // calls return the same ID for as long as the config file survives.
        String uniqueID = getProperty(AppConfig.CONF_APP_UNIQUEID);
        if (StringUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
            setProperty(AppConfig.CONF_APP_UNIQUEID, uniqueID);
        }
        return uniqueID;
    }

    // 判断是否第一次启动
    public static boolean isFristStart() {
        // The true default means a key never written reads as a first start.
        return getPreferences().getBoolean(AppConfig.KEY_FRITST_START, true);
    }

    /**
     * 设置第一次启动的方法
     *
     * @param status
     */
    public static void setFristStart(boolean status) {
        AppContext.set(AppConfig.KEY_FRITST_START, status);
    }


    public static void showToast(String msg) {
        // Uses a long duration, no icon and bottom gravity.
        showToast(msg, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }


    // 弹出Toast消息
    public static void showToast(String msg, int duration, int icon, int gravity) {

        // Null or empty messages are ignored.
        if (msg != null && !msg.equalsIgnoreCase("")) {
            long currentTimestamp = System.currentTimeMillis();
            // Drops the same text, ignoring case, if it comes within 2000 ms of the last one. For
            // example, shown at 10000 and repeated at 11500, it is skipped; repeated at 12500, it
            // is shown. Math.abs keeps a clock moved backwards from blocking toasts.
            if (msg.equalsIgnoreCase(lastToast)
                    && Math.abs(currentTimestamp - lastToastTime) <= 2000) {
                return;
            }
            View view = LayoutInflater.from(context()).inflate(R.layout.view_toast, null);
            ((TextView) view.findViewById(R.id.title_tv)).setText(msg);
            // An icon of 0 means none, and the icon view keeps its layout state.
            if (icon != 0) {
                ((ImageView) view.findViewById(R.id.icon_iv)).setImageResource(icon);
                ((ImageView) view.findViewById(R.id.icon_iv)).setVisibility(View.VISIBLE);
            }
            Toast toast = new Toast(context());
            toast.setView(view);
            // Centered toasts get no offset; any other gravity is shifted 35 pixels on the y axis.
            if (Gravity.CENTER == gravity) {
                toast.setGravity(gravity, 0, 0);
            } else {
                toast.setGravity(gravity, 0, 35);
            }
            toast.setDuration(duration);
            toast.show();
            // Recorded only after the toast is shown, so dropped messages do not extend the
            // two-second window.
            lastToast = msg;
            lastToastTime = System.currentTimeMillis();
        }
    }
}
