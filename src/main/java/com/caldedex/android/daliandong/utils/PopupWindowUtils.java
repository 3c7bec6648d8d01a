/*
 * Builds a PopupWindow around a caller's view with the app's popup background, focus and
 * outside-touch dismissal; callers still position and show it themselves.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.caldedex.android.daliandong.R;

public class PopupWindowUtils {

    public static PopupWindow getPopupWindow(Context context, View contentView, int width, int height) {
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        // A background drawable is set along with outside touch so that taps outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_bg));
        popupWindow.setFocusable(true);//获得焦点
        popupWindow.setOutsideTouchable(true);//外部可触摸，但没有焦点
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }
}
