/*
 * Runs on calls the owning activity forwards from its own onKeyDown. The first back press sets
 * isOnKeyBacking, shows the hint toast and posts a reset of the flag two seconds later on the main
 * looper.
 */
package com.raltaro.wisdomcity.ui.event;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/** Back pressed twice within 2 s closes the activity; the first press only shows a hint. */
public class DoubleClickExitHelper {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isOnKeyBacking;
    private Toast backToast;

    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Returning false leaves every other key to the activity's own handling.
            return false;
        }
        if (isOnKeyBacking) {
            // Dropping the pending reset and the hint toast keeps either from outliving the
            // finished activity.
            handler.removeCallbacksAndMessages(null);
            if (backToast != null) {
                backToast.cancel();
            }
            activity.finish();
            return true;
        }
        isOnKeyBacking = true;
        backToast = Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT);
        backToast.show();
        handler.postDelayed(() -> isOnKeyBacking = false, 2000);
        return true;
    }
}
