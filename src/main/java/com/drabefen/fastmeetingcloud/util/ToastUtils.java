/*
 * Shows custom-styled toasts inflated from toast_style_layout, using the application context from
 * HstApplication for inflation rather than the caller's context. A short toast that arrives within
 * two seconds of the last shown toast cancels the current one and is reposted on the main looper
 * after a delay, while long toasts show at once. All calls share one static Toast and the
 * firstshowTime stamp set after each show. Below API 26, each toast's internal handler is swapped
 * by reflection for a wrapper that logs and swallows exceptions thrown while it dispatches
 * messages.
 */
package com.drabefen.fastmeetingcloud.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;

import java.lang.reflect.Field;

public class ToastUtils {
    private static Toast toast;

    private static Handler handler;
    private static long firstshowTime;
    private static long secondShowTime;

    /**
     * Reflective handles to Toast's private mTN object and its mHandler field, looked up once in
     * the static block; if lookup fails they stay null, and hook then only logs when its access
     * throws.
     */
    private static Field fieldTN;
    private static Field fieldTNHandler;

    static {
        try {
            fieldTN = Toast.class.getDeclaredField("mTN");
            fieldTN.setAccessible(true);
            fieldTNHandler = fieldTN.getType().getDeclaredField("mHandler");
            fieldTNHandler.setAccessible(true);
        } catch (Exception e) {
            Log.e("ToastUtils", "cant find TN Field.");
        }

    }

    public static void shortToast(Context context,String content){
        // 解决在线程中调用Toast的问题
        if(null == Looper.myLooper()){
            return;
        }
        secondShowTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(content)){
            return;
        }
        // Example: last toast shown at 10,000 ms and this call at 10,500 ms gives 500, so the
        // shown toast is cancelled and replaced by a fresh Toast that showCustomToast will reuse,
        // and the text is posted 500 ms later; at 12,000 ms or later it shows immediately.
        if (secondShowTime - firstshowTime < 2 * 1000) {//两次调用Toast时间小于2秒
            if(null == handler){
                handler = new Handler(Looper.getMainLooper());
            }
            toast.cancel();
            toast = new Toast(context);
            // The delay passed is the elapsed time since the last show, not the rest of the
            // two-second window.
            handler.postDelayed(() -> showCustomToast(HstApplication.getContext(),content, Toast.LENGTH_SHORT),secondShowTime-firstshowTime);
        }else{
            showCustomToast(HstApplication.getContext(),content,Toast.LENGTH_SHORT);
        }

    }

    /**
     * The context argument is not used; the string is resolved and shown through the application
     * context.
     */
    public static void shortToast(Context context,int resId){
        String content=HstApplication.getContext().getString(resId);
        shortToast(HstApplication.getContext(),content);
    }

    public static void shortToast(String content){
        shortToast(HstApplication.getContext(),content);
    }
    public static void shortToast(int resId){
        shortToast(HstApplication.getContext(),resId);
    }

    public static void longToast(Context context,String content){
        if(TextUtils.isEmpty(content)){
            return;
        }
        showCustomToast(HstApplication.getContext(),content,Toast.LENGTH_LONG);
    }

    public static void longToast(Context context,int resId){
        String content=HstApplication.getContext().getString(resId);
        longToast(HstApplication.getContext(),content);
    }

    public static void longToast(String content){
        longToast(HstApplication.getContext(),content);
    }

    public static void longToast(int resId){
        longToast(HstApplication.getContext(),resId);
    }

    /**
     * 自定义Toast样式
     * @param context 上下文
     * @param message toast 提示内容
     */
    @SuppressLint("InflateParams")
    private static void showCustomToast(Context context,String message, int duration){
        View view = LayoutInflater.from(context).inflate(R.layout.toast_style_layout, null);
        TextView tvMessage = view.findViewById(R.id.toast_message);
        tvMessage.setText(message);
        if(null == toast){
            toast = new Toast(context);
        }
        // Placed at the bottom edge and raised by a y offset of 200 pixels.
        toast.setGravity(Gravity.BOTTOM,0,200);
        toast.setDuration(duration);
        toast.setView(view);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            hook(toast);
        }
        toast.show();
        // Stamped after show, so shortToast measures its two-second window from when the previous
        // toast was shown.
        firstshowTime = System.currentTimeMillis();
    }

    private static void hook(Toast toast) {
        try {
            Object tn = fieldTN.get(toast);
            Handler preHandler = (Handler) fieldTNHandler.get(tn);
            fieldTNHandler.set(tn, new SafelyHandlerWarpper(preHandler));
        } catch (Exception e) {
            Log.e("ToastUtils", "cant find TN Field.");
        }
    }

    /**
     * dispatchMessage runs the normal dispatch inside a try/catch, so an exception raised while
     * handling is logged instead of propagating; handleMessage forwards each message to the
     * original handler saved at construction.
     */
    private static class SafelyHandlerWarpper extends Handler {

        private Handler impl;

        public SafelyHandlerWarpper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                Log.e("ToastUtils", "Happen again , but has caught it.");
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);//需要委托给原Handler执行
        }

    }

}
