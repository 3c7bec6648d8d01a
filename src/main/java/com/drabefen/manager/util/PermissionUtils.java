package com.drabefen.manager.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The runtime permissions the meeting needs: storage, camera, microphone, phone state.
 */
public class PermissionUtils {

    /**
     * All of these are requested together, in this order.
     */
    public static final String[] ALL_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    public static boolean checkPermissions(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether all the meeting's permissions are granted. */
    public static boolean checkPermissions(Activity activity) {
        // Stops at the first permission not granted; true only when all are granted.
        for (String permission : ALL_PERMISSIONS) {
            if (!checkPermissions(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks with request code 1, the code the guide's and the SDK's result handlers take. */
    public static void requestAllPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, ALL_PERMISSIONS, 1);
    }
}
