/*
 * Builds focusable popup windows that share one background drawable and close on a touch outside
 * them. One overload wraps a list adapter in a vertical RecyclerView and the other wraps a view
 * the caller supplies. Both return the window unshown, so placing and showing it is left to the
 * caller.
 */
package com.garrenex.job.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.job.R;
import com.garrenex.job.adapter.CommAdapter;
import com.garrenex.job.bean.SelectListBean;

public class PopupWindowUtils {

    /**
     * The width and height go straight to the PopupWindow constructor as the popup's size.
     */
    public static PopupWindow getPopupWindow(Context context, CommAdapter<SelectListBean.ItemListBean> mAdapter, int width, int height) {
        RecyclerView mRecyclerView = new RecyclerView(context);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The list fills the popup, whose bounds come from width and height.
        mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mRecyclerView.setAdapter(mAdapter);

        PopupWindow window = new PopupWindow(mRecyclerView, width, height);
        // The background is set together with outside-touch, because on some platform releases
        // outside touches only dismiss a popup that has a background.
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_bg));
        window.setFocusable(true);
        window.setOutsideTouchable(true);//点击外部消失

        window.setOnDismissListener(() -> {
            window.dismiss();
        });

        return window;
    }

    /**
     * This uses the same window settings as the list overload, but the caller's view becomes the
     * content directly and is sized by its own layout params within the given bounds.
     */
    public static PopupWindow getPopupWindow(Context context, View mView, int width, int height) {

        PopupWindow window = new PopupWindow(mView, width, height);
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_bg));
        window.setFocusable(true);
        window.setOutsideTouchable(true);//点击外部消失

        window.setOnDismissListener(() -> {
            window.dismiss();
        });

        return window;
    }
}
