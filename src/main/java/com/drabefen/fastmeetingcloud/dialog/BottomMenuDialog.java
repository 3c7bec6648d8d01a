/*
 * Base for menus pinned to the bottom of the window: show(boolean) sizes the window for the
 * orientation and then shows the dialog, leaving layout and init hooks to subclasses.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.drabefen.fastmeetingcloud.R;

/**
 * Description： 底部菜单的dialog
 */
public abstract class BottomMenuDialog extends RemovableDialog {

    public BottomMenuDialog(Context context) {
        super(context);
    }

    public void updateLayoutByOrientation(boolean isLand) {
        Window window = getWindow();
        // Without a window the size is left unchanged, but show(boolean) still shows the dialog.
        if (window == null) {
            return;
        }
        int width = isLand ? ViewGroup.LayoutParams.MATCH_PARENT
                : getContext().getResources().getDimensionPixelOffset(R.dimen.menu_width);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void show(boolean isLand) {
        updateLayoutByOrientation(isLand);
        show();
    }
}
