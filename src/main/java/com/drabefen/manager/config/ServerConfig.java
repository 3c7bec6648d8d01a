package com.drabefen.manager.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.drabefen.manager.application.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Registry of the server addresses by key (OAUTH_GET_TOKEN, INTERFACE_*, ANALYSIS_*, serverouth,
 * ...). The addresses live in the SharedPreferences file "server_config": seeded from the asset
 * server_config.properties, updated with what the config centre answers. Several addresses of one
 * key are separated by ';'. The public cloud servers are kept in the same file.
 */
public class ServerConfig {

    private static final String PREFERENCES_NAME = "server_config";
    private static final String ASSET_NAME = "server_config.properties";
    private static final String KEY_PUBLIC_CLOUD = "public_cloud_servers";

    public static String getAddress(String key) {
        return getAddress(BaseApplication.getContext(), key);
    }

    public static String getAddress(Context context, String key) {
        List<String> addresses = getAddressList(context, key);
        // The first address of the key, or null when the key is missing or empty. A caller that
        // wants the other addresses of the key uses getAddressList.
        return addresses == null ? null : addresses.get(0);
    }

    /** All addresses of the key, or null when the key has none. */
    public static List<String> getAddressList(String key) {
        return getAddressList(BaseApplication.getContext(), key);
    }

    private static List<String> getAddressList(Context context, String key) {
        String value = getPreferences(context).getString(key, null);
        if (value == null || value.isEmpty()) {
            return null;
        }
        // String.split drops trailing empty parts, so "a;b;" gives [a, b]. The list from
        // Arrays.asList has a fixed size: callers may set entries but cannot add or remove any.
        return Arrays.asList(value.split(";"));
    }

    /**
     * Each entry overwrites its key and keys not in the map keep their value. apply() writes to
     * disk in the background, but reads through this class see the new values at once.
     */
    public static void updateAddress(Context context, Map<String, String> addresses) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        for (Map.Entry<String, String> entry : addresses.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** Writes the addresses of the asset server_config.properties, keeping those already set. */
    public static void initSharePreference(Activity activity) {
        // Seeding happens in getPreferences on the first access from any method here; this call
        // only makes it happen early.
        getPreferences(activity);
    }

    public static Set<String> getPublicCloudSet(Context context) {
        // A copy is returned because the set SharedPreferences hands out must not be changed, and
        // writing back that same instance may not be stored.
        return new HashSet<>(getPreferences(context).getStringSet(KEY_PUBLIC_CLOUD, new HashSet<String>()));
    }

    public static void addPublicCloudServer(Context context, String serverAddr) {
        Set<String> servers = getPublicCloudSet(context);
        servers.add(serverAddr);
        getPreferences(context).edit().putStringSet(KEY_PUBLIC_CLOUD, servers).apply();
    }

    /**
     * synchronized so that two threads reaching the first access together do not both seed.
     */
    private static synchronized SharedPreferences getPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (!sp.getBoolean("seeded", false)) {
            // The flag goes into the same editor as the defaults, so one commit writes both. It is
            // set even when the asset cannot be read, so a missing asset is not looked for again.
            SharedPreferences.Editor editor = sp.edit().putBoolean("seeded", true);
            Properties defaults = new Properties();
            try (InputStream in = context.getAssets().open(ASSET_NAME)) {
                defaults.load(in);
            } catch (IOException e) {
                // no defaults shipped: every address comes from the config centre
            }
            for (String key : defaults.stringPropertyNames()) {
                // Keys already present, such as those written by updateAddress, win over the
                // asset's values.
                if (!sp.contains(key)) {
                    editor.putString(key, defaults.getProperty(key));
                }
            }
            // commit() writes synchronously, so seeding is on disk when this method returns.
            editor.commit();
        }
        return sp;
    }
}
