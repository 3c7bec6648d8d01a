/*
 * Builds the app's shared storage paths: the external storage root, an fsmeeting folder under it,
 * and a log folder inside that for the current platform.
 */
package com.drabefen.manager.util;

import android.os.Environment;

import com.drabefen.manager.config.DevicePlatform;

import java.io.File;

public final class CommonConstants {

    public static final String SD_DIR = Environment.getExternalStorageDirectory().getPath();

    public static final String FSMEETING_DIR = SD_DIR + File.separator + "fsmeeting";

    public static String getDeviceLogDir() {
        return FSMEETING_DIR + File.separator + "log" + File.separator + DevicePlatform.getPlatformName();
    }
}
