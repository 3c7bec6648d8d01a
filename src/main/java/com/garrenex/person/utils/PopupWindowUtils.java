/*
 * Builds ready-to-show popup windows with the shared popup background. One overload fills the
 * window with a vertical list for the given adapter, and the other wraps any view. Neither shows
 * the window, so the caller positions and displays the returned object.
 */
package com.garrenex.person.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.person.R;
import com.garrenex.person.adapter.CommAdapter;
import com.garrenex.person.bean.SelectListBean;

public class PopupWindowUtils {

    public static PopupWindow getPopupWindow(Context context,
                                             CommAdapter<SelectListBean.ItemListBean> adapter,
                                             int width, int height) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list fills the popup, so the width and height passed in decide how much of it shows
        // and when it scrolls.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setAdapter(adapter);

        PopupWindow window = new PopupWindow(recyclerView, width, height);
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_bg));
        // Focusable plus outside-touchable lets a touch outside the window, or the back key, close
        // it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> window.dismiss());
        return window;
    }


    public static PopupWindow getPopupWindow(Context context,
                                             View view,
                                             int width, int height) {

        PopupWindow window = new PopupWindow(view, width, height);
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_bg));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> window.dismiss());
        return window;
    }

}
