package com.raltaro.wisdomcity.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.raltaro.wisdomcity.app.AppContext;
import com.raltaro.wisdomcity.app.AppManager;

/**
 * Activity base: sets the layout of {@link #getLayoutId()} and calls {@link #onInitView()} and
 * {@link #onInitData()} in onCreate (0 = the subclass sets its own view in onCreate; then they run
 * once that content exists, in onPostCreate);
 * toast and wait-dialog helpers; registers itself with {@link AppManager}.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /** Log tag of the screen (its class name). */
    protected final String TAG = getClass().getSimpleName();
    private ProgressDialog waitDialog;

    /**
     * 0 means the subclass sets its content itself in onCreate.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else; removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // With a layout, the init hooks run right after the content is set.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            onInitView();
            onInitData();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Without one, the hooks wait until the subclass's onCreate has set its own content.
        if (getLayoutId() == 0) {
            onInitView();
            onInitData();
        }
    }

    public void onInitView() {
    }

    public void onInitData() {
    }

    @Override
    public void onClick(View v) {
        // Only the back view iv_left is handled; subclasses pass other clicks here through super
        // to keep it working.
        if (v.getId() == com.raltaro.wisdomcity.R.id.iv_left) {
            finish();
        }
    }

    public void showToast(String msg, int duration, int gravity) {
        AppContext.showToast(msg, duration, 0, gravity);
    }

    public void showWaitDialog() {
        showWaitDialog("加载中...");
    }

    public void showWaitDialog(String message) {
        // Showing a dialog on a finishing activity would fail with a bad window token.
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            // Not cancelable: only hideWaitDialog or onDestroy dismisses it.
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /** Hides the wait dialog and shows a short toast, on the main thread (for a request's callback). */
    public void hideWaitDialogAndToast(CharSequence message) {
        // Safe to call from a background callback; the work runs on the main thread.
        runOnUiThread(() -> {
            hideWaitDialog();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window is not leaked.
        hideWaitDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
