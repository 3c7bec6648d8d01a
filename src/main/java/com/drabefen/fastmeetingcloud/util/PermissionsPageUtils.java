/*
 * Sends the user to this app's detail page in system settings, where permissions are granted.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.drabefen.log.Logger;

/** Opens the system page where the user grants this app its permissions. */
public class PermissionsPageUtils {
    private final Activity activity;

    public PermissionsPageUtils(Activity activity) {
        this.activity = activity;
    }

    public void jumpPermissionPage() {
        // A null activity makes the call a no-op.
        if (activity == null) {
            return;
        }
        // Some devices have no app-details screen; the catch then opens the general settings page
        // instead.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.error("PermissionsPageUtils", e);
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
