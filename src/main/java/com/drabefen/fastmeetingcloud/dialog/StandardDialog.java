/*
 * Builds a message dialog with two buttons. The constructor sizes the window, then calls initViews
 * and initListener, and subclasses may override both. A tap goes to the IButtonClickListener if
 * one is set and closes the dialog if not. The back key goes to OnBackClickListener if one is set.
 * isAttachedActivityRunning lets a caller check the owning activity before using the dialog.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;

/**
 * Message dialog with a left (cancel) and a right (ok) button.
 */
public class StandardDialog extends BaseDialog {
    protected TextView msgTextView;
    protected TextView leftButton;
    protected TextView rightButton;
    private IButtonClickListener buttonClickListener;
    private OnBackClickListener onBackClickListener;

    public StandardDialog(Context context, DialogLayout dialogLayout) {
        super(context, R.style.NormalDialog);
        setContentView(R.layout.hst_dialog_standard);
        Window window = getWindow();
        // Only WRAP_HEIGHT changes the window: a fixed width from resources and a height that
        // wraps the content. Any other value keeps the theme's size.
        if (window != null && dialogLayout == DialogLayout.WRAP_HEIGHT) {
            window.setLayout(context.getResources().getDimensionPixelSize(R.dimen.hst_standard_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These run from the constructor, so a subclass override runs before the subclass's own
        // field initializers have run.
        initViews();
        initListener();
    }

    @Override
    protected void initViews() {
        msgTextView = findViewById(R.id.standard_dialog_msg);
        leftButton = findViewById(R.id.standard_dialog_left);
        rightButton = findViewById(R.id.standard_dialog_right);
    }

    @Override
    protected void initListener() {
        leftButton.setOnClickListener(v -> {
            // With a listener set, a tap no longer closes the dialog by itself, and the listener
            // must dismiss it.
            if (buttonClickListener != null) {
                buttonClickListener.onLeftButtonClick(v);
            } else {
                dismiss();
            }
        });
        rightButton.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onRightButtonClick(v);
            } else {
                dismiss();
            }
        });
    }

    /**
     * This is the only setter that returns the dialog for chaining. The button text setters return
     * void.
     */
    public StandardDialog setMsgText(int resId) {
        msgTextView.setText(resId);
        return this;
    }

    public void setOkButtonText(int resId) {
        rightButton.setText(resId);
    }

    public void setCancelButtonText(int resId) {
        leftButton.setText(resId);
    }

    public void setButtonClickListener(IButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default cancel does not happen and the
        // listener decides. Without a listener, the back key is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && onBackClickListener != null) {
            onBackClickListener.onBackClick(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True while the activity the dialog belongs to is neither finishing nor destroyed.
     */
    public boolean isAttachedActivityRunning() {
        Context ctx = getContext();
        // Walks down the ContextWrapper chain until it reaches an Activity. For example, a theme
        // wrapper around the activity is peeled off in one step.
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // When no Activity is found, the result is true.
        return true;
    }

    public enum DialogLayout {
        /**
         * WRAP_HEIGHT is the only value. Any other value, such as null, leaves the window size
         * alone.
         */
        WRAP_HEIGHT
    }

    public interface IButtonClickListener {
        void onLeftButtonClick(View view);

        void onRightButtonClick(View view);
    }

    /** Listener that only cares about the right (ok) button. */
    public static class SimpleButtonClickListener implements IButtonClickListener {
        /**
         * Both methods are empty. Setting this listener turns off the automatic close, so a tap
         * does nothing unless a subclass overrides a method.
         */
        @Override
        public void onLeftButtonClick(View view) {
        }

        @Override
        public void onRightButtonClick(View view) {
        }
    }

    public interface OnBackClickListener {
        void onBackClick(DialogInterface dialogInterface);
    }
}
