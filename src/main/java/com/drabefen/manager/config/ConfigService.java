/*
 * Keeps one shared ConfigEntity and copies it to and from a SharedPreferences file, field by
 * field, under eleven fixed keys. loadConfig overwrites every field of that shared object with the
 * stored values and returns it; saveConfig writes the object's current fields back. Callers change
 * the object returned by getConfigEntityInstance or loadConfig and then call saveConfig. Both
 * methods are synchronized on the class, so a load and a save never interleave.
 */
package com.drabefen.manager.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Loads and saves the ConfigEntity in the SharedPreferences file of the given name (the default
 * one for null). There is one ConfigEntity; each load refills it.
 */
public class ConfigService {

    /**
     * The only instance handed out. loadConfig and saveConfig change and read it in place, so
     * every holder of the reference sees each reload.
     */
    private static final ConfigEntity configEntity = new ConfigEntity();

    public static ConfigEntity getConfigEntityInstance() {
        return configEntity;
    }

    public static synchronized ConfigEntity loadConfig(String name, Context context) {
        SharedPreferences sp = getPreferences(name, context);
        // A fresh entity supplies the default for each key. A missing key therefore resets the
        // field to its declared value, for example videoSize back to "0*0", instead of keeping
        // what an earlier load left there.
        ConfigEntity defaults = new ConfigEntity();
        configEntity.isSaveDefaultServer = sp.getBoolean("isSaveDefaultServer", defaults.isSaveDefaultServer);
        configEntity.serverIp = sp.getString("serverIp", defaults.serverIp);
        configEntity.isConfigValid = sp.getBoolean("isConfigValid", defaults.isConfigValid);
        configEntity.videoFrameRate = sp.getInt("videoFrameRate", defaults.videoFrameRate);
        configEntity.videoBitrate = sp.getInt("videoBitrate", defaults.videoBitrate);
        configEntity.videoSize = sp.getString("videoSize", defaults.videoSize);
        configEntity.codec = sp.getInt("codec", defaults.codec);
        configEntity.denoise = sp.getBoolean("denoise", defaults.denoise);
        configEntity.showSysTime = sp.getBoolean("showSysTime", defaults.showSysTime);
        configEntity.upsideDown = sp.getBoolean("upsideDown", defaults.upsideDown);
        configEntity.encoderMode = sp.getInt("encoderMode", defaults.encoderMode);
        return configEntity;
    }

    /** Saves the entity; the saved settings count as valid from then on. */
    public static synchronized void saveConfig(String name, Context context) {
        // Set before writing, so the stored isConfigValid is true and the next loadConfig returns
        // it as true. apply writes to disk asynchronously after the in-memory preferences are
        // updated.
        configEntity.isConfigValid = true;
        getPreferences(name, context).edit()
                .putBoolean("isSaveDefaultServer", configEntity.isSaveDefaultServer)
                .putString("serverIp", configEntity.serverIp)
                .putBoolean("isConfigValid", configEntity.isConfigValid)
                .putInt("videoFrameRate", configEntity.videoFrameRate)
                .putInt("videoBitrate", configEntity.videoBitrate)
                .putString("videoSize", configEntity.videoSize)
                .putInt("codec", configEntity.codec)
                .putBoolean("denoise", configEntity.denoise)
                .putBoolean("showSysTime", configEntity.showSysTime)
                .putBoolean("upsideDown", configEntity.upsideDown)
                .putInt("encoderMode", configEntity.encoderMode)
                .apply();
    }

    private static SharedPreferences getPreferences(String name, Context context) {
        // A null name maps to the package name plus "_config", so loads and saves that both pass
        // null always use the same private file.
        return context.getSharedPreferences(name == null ? context.getPackageName() + "_config" : name,
                Context.MODE_PRIVATE);
    }
}
