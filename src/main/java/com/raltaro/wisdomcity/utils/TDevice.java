/*
 * True only when external storage is mounted with read and write access.
 */
package com.raltaro.wisdomcity.utils;

import android.os.Environment;

/** Device checks. */
public class TDevice {
    public static boolean checkExternalSDExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
