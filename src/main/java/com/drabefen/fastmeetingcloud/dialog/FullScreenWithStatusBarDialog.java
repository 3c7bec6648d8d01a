/*
 * Sets its window to fill the screen in both directions and sends the back key to onBack.
 * Subclasses then override onBack, and the back key and their own back buttons end in the same
 * place.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;

/**
 * Dialog that fills the screen below the status bar; the back key calls onBack().
 */
public class FullScreenWithStatusBarDialog extends BaseDialog {
    /**
     * Only the first constructor sets this. The one taking a theme leaves it false.
     */
    protected boolean isPortrait;

    public FullScreenWithStatusBarDialog(Context context, boolean isPortrait) {
        super(context, R.style.dialog_screen_with_status_bar_color_accent_white_style);
        this.isPortrait = isPortrait;
        fillScreen();
    }

    public FullScreenWithStatusBarDialog(Context context, int themeResId) {
        super(context, themeResId);
        fillScreen();
    }

    /**
     * Runs after super(), once the window exists. getWindow can be null, so the layout is skipped
     * in that case.
     */
    private void fillScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void onBack() {
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Without this, the back key would cancel the dialog directly and pass by any onBack
        // override.
        onBack();
    }
}
