/*
 * Progress dialog for update checks. show skips an Activity that is no longer active and logs
 * rather than throws when showing fails. The back button can be blocked or rerouted to a callback.
 * show clears the canceling flag every time, so setCanceling(true) has to come after show to block
 * back.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.drabefen.log.Logger;
import com.drabefen.manager.util.UiHelper;

public class CheckUpdateProgressDialog extends ProgressDialog {
    private static final String TAG = "CheckUpdateProgressDialog";
    private boolean mCanceling = false;
    private Context context;
    private OnBackPressedCallback mCallback;

    /**
     * Interface definition for callbacks to be invoked when the back button is pressed.
     */
    public interface OnBackPressedCallback {
        void onBackPressed();
    }

    public CheckUpdateProgressDialog(Context context) {
        super(context);
        this.context = context;
        // Touches outside never cancel it; only the back handling below can.
        setCanceledOnTouchOutside(false);
    }

    public void setOnBackPressedCallback(OnBackPressedCallback callback) {
        mCallback = callback;
    }

    // While set, the back button is ignored
    public void setCanceling(boolean cancel) {
        mCanceling = cancel;
    }

    @Override
    public void show() {
        setCanceling(false);
        try {
            // A non-Activity context is shown without the activity check.
            if (context instanceof Activity) {
                if (UiHelper.isActivityActive((Activity) context)) {
                    super.show();
                } else {
                    Logger.info(TAG, "the activity is finishing return, do not call show");
                }
            } else {
                super.show();
            }
        } catch (Exception e) {
            Logger.error(TAG, "show dialog exception", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Blocked while canceling. Otherwise a registered callback replaces the default cancel,
        // and only without one does back cancel the dialog.
        if (mCanceling) {
            return;
        }
        if (null != mCallback) {
            mCallback.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
