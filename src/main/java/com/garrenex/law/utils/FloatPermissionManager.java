package com.garrenex.law.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

/**
 * The meeting room shows a floating window over other apps; this asks for that permission.
 */
public class FloatPermissionManager {
    private static final FloatPermissionManager INSTANCE = new FloatPermissionManager();

    public static FloatPermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when the app may draw over other apps; otherwise opens the system screen that grants it
     * and returns false, so the caller goes on only once it is granted.
     */
    public boolean applyFloatWindow(Activity activity) {
        // Before Android 6 (M) this permission comes with the install, and canDrawOverlays exists
        // only from M on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            return true;
        }
        Toast.makeText(activity, "请允许显示悬浮窗后再进入会议室", Toast.LENGTH_SHORT).show();
        // The package: URI opens this app's own entry rather than the list of all apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        // No result comes back from the settings screen, so the caller must check again once the
        // user returns.
        return false;
    }
}
