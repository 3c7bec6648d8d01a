/*
 * Positions the dialog window at absolute screen coordinates by switching its gravity to START|TOP
 * and writing x and y into the window layout params. One variant derives those coordinates so the
 * dialog sits centred above a target view. show(View) must show first and reposition after layout,
 * because the decor view's size is only known once it has been laid out; show(x, y) can set the
 * position before showing.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.ScreenUtils;

/**
 * 可移动的类
 */

public abstract class RemovableDialog extends BaseDialog {

    private static final String TAG = "RemovableDialog";



    public RemovableDialog(Context context) {
        super(context);

    }

    /**
     * 在指定View的上方显示
     *
     * @param view 指定位置的View
     */
    public void updatePosition(View view) {

        if (view == null) {
            return;
        }

        Window window = getWindow();
        if (window == null) {
            return;
        }


        int[] locationInScreen = new int[2];
        view.getLocationOnScreen(locationInScreen);

        Logger.info(TAG, "locationInScreen[0] = " + locationInScreen[0] + ", locationInScreen[1] = " + locationInScreen[1]);

        // Centres the dialog over the view: a view at x 100 with width 200 and a decor width of
        // 300 gives 100 + 100 - 150 = 50.
        int x = locationInScreen[0] + view.getWidth() / 2 - window.getDecorView().getWidth() / 2;
        // Puts the dialog's bottom at the view's top, less the status bar: a view top of 800,
        // decor height 200 and status bar 60 give 540.
        int y = locationInScreen[1] - window.getDecorView().getHeight() - ScreenUtils.getStatusBarHeightWithDefaultValue();
        updatePosition(x, y);
    }

    /**
     * 指定在屏幕中的位置显示
     *
     * @param x 左边距离
     * @param y 顶部距离
     */
    public void updatePosition(int x, int y) {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // 这里的Gravity一定要设置，否则无效，在屏幕坐标指定显示位置后，重写计算
        window.setGravity(Gravity.START | Gravity.TOP);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = x;
        layoutParams.y = y;

        window.setAttributes(layoutParams);
    }

    /**
     * 显示在指定view的上方
     */
    public void show(View view) {
        // Showing first lets the decor view be laid out, so the listener below sees its real size.
        show();
        updatePosAfterLayout(view);
    }

    public void show(int x, int y) {
        updatePosition(x, y);
        show();
    }

    /**
     * 等待弹窗布局显示后，重新计算弹窗位置
     */
    private void updatePosAfterLayout(View targetView) {
        final Window window = getWindow();
        if (window == null) {
            return;
        }

        // The listener removes itself on its first callback, so the position is recomputed once
        // per show rather than on every later layout.
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，避免重复回调
                window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 更新位置
                updatePosition(targetView);
            }
        });
    }
}
