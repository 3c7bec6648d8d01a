/*
 * Converts between dp, sp and px, reads screen and system bar sizes, shows or hides the soft
 * keyboard, and shows a long toast. The conversions, the toast and the screen size calls given a
 * null context read resources through ContextAllHelper.getAppContext(). The other methods use the
 * Context, Activity or View passed in, and the delayed keyboard methods only schedule the
 * immediate ones.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garrenex.zhxl.videoplay.ContextAllHelper;

import java.lang.reflect.Method;

/**
 * UI辅助类，包含UI尺寸单位的转换页面布局的设置等
 */

public class UiHelper {

    /**
     * dp转px
     */
    public static int dp2px(float dp) {
        Resources resources = ContextAllHelper.getAppContext().getResources();
        final float scale = resources.getDisplayMetrics().density;//屏幕像素因子
        // Adding 0.5 before the int cast rounds to nearest for non-negative values, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(float px) {
        Resources resources = ContextAllHelper.getAppContext().getResources();
        final float scale = resources.getDisplayMetrics().density;//屏幕像素因子
        // Same rounding in reverse: 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
        return (int) (px / scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(float sp) {
        Resources resources = ContextAllHelper.getAppContext().getResources();
        // scaledDensity also carries the user's font scale, so 14sp at density 2 with font scale
        // 1.3 gives 36.4 + 0.5, truncated to 36px.
        final float scaledDensity = resources.getDisplayMetrics().scaledDensity;//文字显示因子
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * 获取设备屏幕宽度
     */
    public static int getScreenWidth(@Nullable Context context) {
        // A null context falls back to the application context.
        if (null == context) {
            context = ContextAllHelper.getAppContext();
        }
        Resources res = context.getResources();
        return res.getDisplayMetrics().widthPixels;
    }

    /**
     * 获取设备屏幕高度
     */
    public static int getScreenHeight(@Nullable Context context) {
        if (null == context) {
            context = ContextAllHelper.getAppContext();
        }
        Resources res = context.getResources();
        return res.getDisplayMetrics().heightPixels;
    }

    /**
     * 判断是否有虚拟按键
     */
    public static boolean isNavigationBarShow(Activity activity) {
        boolean flag;
        if (Build.VERSION.SDK_INT >= 17) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            // Only heights are compared, so a navigation bar that takes width instead leaves flag
            // false.
            flag = realSize.y != size.y;
        } else {
            // Before API 17 there is no real size to compare, so a device with neither a permanent
            // menu key nor a back key is assumed to show on-screen keys.
            boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (hasMenuKey || hasBackKey) {
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system has no such dimension, and the method then
        // returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取虚拟键的高度
     *
     * @param activity activity
     */
    public static int getNavigationBarHeight(Context activity) {
        Resources resources = activity.getResources();
        // There is no check on the id here, so a missing dimension gives 0 and
        // getDimensionPixelSize throws Resources.NotFoundException. The value is the system
        // dimension even when no bar is shown.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取屏幕真实高度（包含虚拟键）
     *
     * @param activity activity
     * @return 屏幕真实高度，获取失败时为0
     */
    public static int getHasVirtualKey(Activity activity) {
        int dpi = 0;

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // getRealMetrics, reached by reflection, fills heightPixels with the full display
            // height including system bars; any failure is printed and dpi stays 0.
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 强制隐藏输入法键盘
     *
     * @param view
     */
    public static void hideInputMethod(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏输入法键盘
     *
     * @param view
     */
    public static void hideInputMethod(final View view, long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputMethod(view);
            }
        }, delayMillis);
    }

    /**
     * 显示输入法键盘
     *
     * @param view
     */
    public static void showInputMethod(View view) {
        if (view == null) return;
        // Only an EditText is given focus first; other views go to showSoftInput as they are.
        if (view instanceof EditText)
            view.requestFocus();

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);// 显示输入法
        }
    }

    /**
     * 显示输入法
     */
    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is visible
        // hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示输入法
     *
     * @param view
     */
    public static void showInputMethod(final View view, long delayMillis) {
        if (view == null) return;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod(view);
            }
        }, delayMillis);

    }

    public static void ToastMessage(String msg) {
        // Each call makes a new toast with no main-thread handoff, so it must run on a thread with
        // a Looper.
        Toast.makeText(ContextAllHelper.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
