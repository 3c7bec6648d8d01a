package com.garrenex.zhxl.videoplay.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One Toast instance is reused so that repeated calls replace the current text rather than
 * stacking queued toasts.
 */
public class ToastUtils {
    /**
     * This holds the Context from the first call, so pass an application Context to avoid keeping
     * an Activity alive.
     */
    static Toast toast;

    public static void show(Context context, String text) {
//        try到catch，如果线程环境不在主线程中，就交给主线程显示
//        Toast只能在主线程中创建，不然就会报错
        try {
            if (toast != null) {
                toast.setText(text);
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // A thread without a looper cannot make a toast, so the main thread makes and shows it
            // and this thread goes on.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
