/*
 * Holds static helpers for opening the dialer, finishing an activity with a fixed transition, and
 * hiding or showing the soft keyboard; the private constructor prevents instances.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.log.Logger;

/**
 * Android在UI方面的一些工具类
 */
public final class AndroidUiHelper {

    private AndroidUiHelper() {}

    /**
     * Opens the dialer with num filled in but does not place the call. A null context or an empty
     * number does nothing.
     */
    public static void turnToPhone(Context context, String num) {
        if (context == null || TextUtils.isEmpty(num)) {
            return;
        }

        try {
            Intent call = new Intent();
            call.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + num);
            // 给这个Intent设置Flag属性，这里的意思为在新任务中启动Activity
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            call.setData(data);
            context.startActivity(call);
        } catch (ActivityNotFoundException e) {
            // When no app handles ACTION_DIAL, the error is logged under the caller's class name
            // and a failure toast is shown.
            Logger.error(context.getClass().getSimpleName(), e);
            ToastUtils.shortToast(R.string.hst_call_phone_fail);
        }
    }


    /**
     * 调用此方法结束Activity并播放切换动画，如果所有的Activity切换动画需要效果一样可以重写这个方法，实现全局更改
     */
    public static void finishWithLeftEnterAndQuitAnimation(Activity activity){
        if(activity != null){
            activity.finish();
            // Called right after finish, so these enter and exit animations replace the default
            // for this transition; a null activity is ignored.
            activity.overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
        }
    }

    /**
     *  隐藏键盘
     */
    public static void hideKeyBoard(Context context, View editText){
        // The view's window token identifies which window's keyboard to hide.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // 把软键盘隐藏
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
        }
    }

    /**
     *  显示键盘
     */
    public static void showKeyBoard(Context context, View editText){
        // Focus is requested first because showSoftInput acts on the view that currently has input
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            //获取焦点
            editText.requestFocus();
            //显示键盘
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

}
