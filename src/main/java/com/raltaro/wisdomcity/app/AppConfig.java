/*
 * Holds the app's storage paths and a small key-value store kept as a java.util.Properties file.
 * The file is named config and sits in the app-private directory of the same name. getAppConfig
 * creates one shared instance on first call, stores that caller's context, and fills the static
 * path fields, which stay null until then. Every set and remove reads the whole file, changes it
 * in memory, and writes it all back. get() returns an empty set when the file cannot be read.
 */
package com.raltaro.wisdomcity.app;

import android.content.Context;
import android.os.Environment;

import com.raltaro.wisdomcity.utils.TDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig {
    private static final String APP_CONFIG = "config";
    private static final String APP_NAME = "sampledir";
    public static String DEFAULT_SAVE_ROOT_PATH;
    public static String SIGN = "1";
    public static String APP_KEY = "1";
    public static String DEFAULT_SAVE_IMAGE_PATH;
    public static String DEFAULT_SAVE_FILE_PATH;
    public static String DEFAULT_SAVE_CACHE_PATH;
    public static String DEFAULT_CORP_IMAGE_PATH;

    public final static int IMAGE_MAX_WIDTH = 512;

    public static final String CONF_APP_UNIQUEID = "APP_UNIQUEID";

    public final static String KEY_FRITST_START = "KEY_FRIST_START";
    public final static String KEY_DOUBLE_CLICK_EXIT = "KEY_DOUBLE_CLICK_EXIT";

    public static final String NEW_APK = "new_apk.apk";
    /**
     * Evaluated when this class initializes, so AppContext.onCreate must already have run.
     * getRootPath calls back into getAppConfig, which fills the path fields during this class's
     * own static initialization. Those fields and appConfig are declared without initializers, so
     * the later steps of initialization do not reset them.
     */
    public static final String Root = AppContext.getInstance().getRootPath();
    /**
     * Root already ends with "/", so this gives a path ending in version/.
     */
    public static final String File_Url = Root + "version/";

    private Context mContext;
    private static AppConfig appConfig;

    /**
     * Only the first call's context is kept; contexts passed in later calls are ignored.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
            // With an external SD card, each path comes from getExternalFilesDir plus a trailing
            // "/". Otherwise it is built under the public external storage root as sampledir/ with
            // the same subfolders.
            if (TDevice.checkExternalSDExists()) {
                AppConfig.DEFAULT_SAVE_ROOT_PATH = context.getExternalFilesDir("/" + APP_NAME + "/").getAbsolutePath() + "/";
                AppConfig.DEFAULT_SAVE_IMAGE_PATH = context.getExternalFilesDir("/" + APP_NAME + "/image/").getAbsolutePath() + "/";
                AppConfig.DEFAULT_SAVE_FILE_PATH = context.getExternalFilesDir("/" + APP_NAME + "/download/").getAbsolutePath() + "/";
                AppConfig.DEFAULT_SAVE_CACHE_PATH = context.getExternalFilesDir("/" + APP_NAME + "/cache/").getAbsolutePath() + "/";
                AppConfig.DEFAULT_CORP_IMAGE_PATH = context.getExternalFilesDir("/" + APP_NAME + "/corp/").getAbsolutePath() + "/";
            } else {
                AppConfig.DEFAULT_SAVE_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_NAME + "/";
                AppConfig.DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_NAME + "/image/";
                AppConfig.DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_NAME + "/download/";
                AppConfig.DEFAULT_SAVE_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_NAME + "/cache/";
                AppConfig.DEFAULT_CORP_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_NAME + "/corp/";
            }
        }
        return appConfig;
    }

    /**
     * Returns null when the key is absent, including when no config file exists yet.
     */
    public String get(String key) {
        Properties props = get();
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Any read failure, such as a first run with no file, is swallowed and yields an empty
     * Properties. If opening failed, fis is null, and the NullPointerException from close is
     * caught and ignored.
     */
    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            // 读取配置文件
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator
                    + APP_CONFIG);
            props.load(fis);
        } catch (Exception e) {
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * Overwrites the whole file with p. Because the comment is null, store writes only its date
     * header line before the entries. Failures are printed, not thrown, so callers cannot tell a
     * write failed.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            // 把配置写到应用私有目录
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            fos = new FileOutputStream(conf);
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Merges rather than replaces: keys in ps overwrite stored ones, and all other stored keys are
     * kept.
     */
    public void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    public void set(String key, String value) {

        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * With no keys given, the file is simply rewritten unchanged; keys that are not present are
     * ignored.
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key)
            props.remove(k);
        setProps(props);
    }

    /**
     * 判断某一属性是否存在
     */
    public boolean containsProperty(String key) {
        // The file is re-read on every call, so the answer reflects the latest write from any
        // caller.
        Properties props = get();
        return props.containsKey(key);
    }
}
