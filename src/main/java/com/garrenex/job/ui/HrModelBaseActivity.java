/*
 * A subclass supplies the view model class and initData. Returning null from getViewModelClazz
 * leaves mViewModel null and skips the loading observer. A single ProgressDialog is built on first
 * need and then shown and dismissed again.
 */
package com.garrenex.job.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrenex.job.model.LoadingViewModel;
import com.garrenex.person.ui.HrBaseActivity;

/**
 * An HR screen with a view model: the title bar and content of HrBaseActivity, mViewModel made
 * from getViewModelClazz before initView, a loading dialog while a LoadingViewModel loads, then
 * initData.
 */
public abstract class HrModelBaseActivity<T extends ViewModel> extends HrBaseActivity {
    public T mViewModel;
    private ProgressDialog mLoadingDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Class<T> clazz = getViewModelClazz();
        if (clazz != null) {
            // The activity is the ViewModelStoreOwner, so the same instance survives a rotation.
            // AndroidViewModelFactory can also create AndroidViewModel subclasses that take the
            // Application.
            mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(clazz);
            if (mViewModel instanceof LoadingViewModel) {
                ((LoadingViewModel) mViewModel).LOADING_STATUS.observe(this, isLoad -> {
                    // A null value counts as not loading and hides the dialog.
                    if (isLoad != null && isLoad) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                });
            }
        }
        // Comes after the view model setup, so code run from HrBaseActivity.onCreate can already
        // use mViewModel.
        super.onCreate(savedInstanceState);
        initData();
    }

    protected abstract Class<T> getViewModelClazz();

    protected abstract void initData();

    protected void hideLoading() {
        // Does nothing before the first showLoading, since no dialog exists yet.
        if (mLoadingDlg != null) mLoadingDlg.dismiss();
    }

    protected void showLoading() {
        if (mLoadingDlg == null) {
            // ProgressDialog.show creates and shows the dialog in one call; later calls reuse this
            // instance.
            mLoadingDlg = ProgressDialog.show(this, null, "loading... ");
        } else {
            mLoadingDlg.show();
        }
    }
}
