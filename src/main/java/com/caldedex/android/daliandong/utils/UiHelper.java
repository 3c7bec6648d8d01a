/*
 * Static helpers for Android screen measurement and soft-keyboard control. Unit conversions scale
 * by the display density from a Context's resources and round to the nearest whole pixel. Screen,
 * status bar and navigation bar sizes come from DisplayMetrics, Display and system dimen
 * resources. Keyboard methods look up InputMethodManager from the given View's Context, and each
 * delayed variant posts a Runnable that later calls the matching immediate variant. No state is
 * kept between calls.
 */
package com.caldedex.android.daliandong.utils;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

/**
 * UI界面计算，布局工具类
 */
public class UiHelper {

    // 单位转换
    public static int dp2px(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(float px, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // This is the same rounding in reverse: 28px at density 2.75 is 10.18, and adding 0.5 then
        // truncating gives 10.
        return (int) (px / density + 0.5f);
    }

    public static int sp2px(float sp, Context context) {
        // scaledDensity includes the user's font-size setting, so sp sizes follow that setting
        // while dp sizes do not.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }


    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(@Nullable Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(@Nullable Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //获取是否存在NavigationBar
    public static boolean isNavigationBarShow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            // getSize leaves out system decorations such as a navigation bar, while getRealSize
            // does not, so a height difference means a bar is shown; only heights are compared, so
            // a bar that takes width instead is not counted.
            return realSize.y != size.y;
        } else {
            // Before API 17 there is no real size to compare, so a device with a hardware menu or
            // back key is taken to have no on-screen navigation bar.
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }

    //    获取statusBar高度：
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The framework's own dimen is looked up by name; an id of 0 means it was not found, and
        // the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //获取NavigationBar的高度：
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getHasVirtualKey(Activity activity) {
        int dpi = 0;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // Display.getRealMetrics is called by reflection and fills displayMetrics with the
            // full display size, system bars included.
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is the real display height in pixels, or 0 if the reflective call threw.
        return dpi;
    }


    /**
     * 隐藏软键盘
     *
     * @param view 当前Activity的任意View
     */
    public static void hideInputMethod(View view) {
        try {
            Context context = view.getContext();
            // Exceptions, such as the one a null view causes, are caught and printed rather than
            // thrown to the caller.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param view  当前Activity的任意View
     * @param delay 延时毫秒
     */
    public static void hideInputMethod(final View view, long delay) {
        // new Handler() binds to the calling thread's Looper, so the caller must be on a thread
        // that has one, such as the main thread; the hide then runs on that thread after delay
        // milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputMethod(view);
            }
        }, delay);
    }

    /**
     * 显示软键盘
     *
     * @param view 当前获得焦点的View
     */
    public static void showInputMethod(View view) {
        if (view == null) return;
        // Only an EditText is asked for focus first, because showSoftInput acts on a view that has
        // focus.
        if (view instanceof EditText) view.requestFocus();

        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system
            // may decline it or hide the keyboard more readily.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }  /**
     * 切换软键盘的显示状态
     */
    public static void showInputMethod(final Context context) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than shows: if the keyboard is already visible, the call hides it,
        // subject to the HIDE_NOT_ALWAYS flag.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * 显示软键盘
     *
     * @param view  当前获得焦点的View
     * @param delay 延时毫秒
     */
    public static void showInputMethod(final View view, long delay) {
        if (view == null) return;
        // Unlike the delayed hide, this posts through the view itself, so the Runnable runs on the
        // UI thread.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod(view);
            }
        }, delay);
    }
}
