/*
 * Base activity that fixes the lifecycle order and forwards each step to an onPage hook, creates
 * an optional ViewModel, and shows one shared progress dialog. onCreate calls ContextHelper.init,
 * sets the layout, builds the ViewModel and only then calls onPageCreate, so the ViewModel is
 * ready in that hook. A LoadingViewModel's LOADING_STATUS drives the dialog. observeData turns a
 * StatusData's status into Callback calls that also show or hide it.
 */
package com.caldedex.android.daliandong.functions.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.utils.ToastUtils;

/**
 * Activities 基类 (the hooks, loading dialog and observeData of BaseTileFragment, for an Activity)
 */
public abstract class BaseTileActivity<T extends ViewModel> extends AppCompatActivity {

    private ProgressDialog mLoadingDlg;

    protected T mViewModel;

    protected abstract Class<T> getViewModelClazz();

    protected abstract int getLayoutId();

    /**
     * Final, like the other lifecycle methods, so subclasses use the onPage hooks and cannot
     * change this order.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.init(this);
        setContentView(getLayoutId());
        setupViewModel();
        onPageCreate(savedInstanceState);
    }

    private void setupViewModel() {
        final Class<T> targetViewModel = getViewModelClazz();
        // A null class means the activity has no ViewModel, and mViewModel then stays null.
        if (targetViewModel != null) {
            mViewModel = ViewModelProviders.of(this).get(targetViewModel);
            if (mViewModel instanceof LoadingViewModel) {
                ((LoadingViewModel) mViewModel).LOADING_STATUS.observe(this, isLoading -> {
                    // A null value counts as not loading and hides the dialog.
                    if (isLoading != null && isLoading) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                });
            }
        }
    }

    protected void hideLoading() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
        }
    }

    protected void showLoading() {
        // A finishing activity gets no new dialog window.
        if (isFinishing()) {
            return;
        }
        // The dialog is made once and reused, so repeated calls show the same dialog rather than a
        // second one.
        if (mLoadingDlg == null) {
            mLoadingDlg = ProgressDialog.show(this, null, "loading... ");
        } else {
            mLoadingDlg.show();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        onPagePause();
    }

    @Override
    protected final void onStop() {
        super.onStop();
        onPageStop();
    }

    @Override
    protected final void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so it is not left attached to
        // it.
        hideLoading();
        super.onDestroy();
        onPageDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onPageSaveInstanceState(outState, null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Calls the one-argument super method directly, so this class's one-argument override does
        // not also run; the hook is called once, with the persistent bundle.
        super.onSaveInstanceState(outState);
        onPageSaveInstanceState(outState, outPersistentState);
    }

    protected void onPageCreate(Bundle savedInstanceState) {
    }

    protected void onPageResume() {
    }

    protected void onPagePause() {
    }

    protected void onPageStop() {
    }

    protected void onPageDestroy() {
    }

    protected void onPageSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * An inner class, so each callback shows and hides this activity's dialog; an override should
     * call super to keep that.
     */
    public abstract class Callback<DataType> {

        protected Callback() {
        }

        protected void onLoading() {
            showLoading();
        }

        /**
         * A null or empty message is not toasted.
         */
        protected void onSuccess(DataType result, String msg) {
            hideLoading();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }

        protected void onError(String msg) {
            hideLoading();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }

        protected void onProcess() {
        }
    }

    protected <DataType> void observeData(StatusData<DataType> data, Callback<DataType> callback) {
        data.getLiveData().observe(this, result -> {
            // A null result calls nothing on the callback.
            if (result != null) {
                switch (result.getStatus()) {
                    case LOADING:
                        callback.onLoading();
                        break;
                    case PROCESS:
                        callback.onProcess();
                        break;
                    case SUCCESS:
                        callback.onSuccess(result.getData(), result.getMessage());
                        break;
                    case ERROR:
                        callback.onError(result.getMessage());
                        break;
                }
            }
        });
    }
}
