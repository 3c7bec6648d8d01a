/*
 * Adds a typed view model and a loading dialog to HrBase1Fragment. onCreate asks getViewModelClazz
 * for the class and builds mViewModel with the application-level factory. When the model is a
 * LoadingViewModel, a ProgressDialog is shown or hidden as its LOADING_STATUS changes.
 */
package com.garrenex.person.ui;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrenex.person.MyApplication;
import com.garrenex.person.model.LoadingViewModel;

public abstract class HrModelBase1Fragment<T extends ViewModel> extends HrBase1Fragment{

    public T mViewModel;
    private ProgressDialog mLoadingDlg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }

    private void setupViewModel() {
        Class<T> clazz = getViewModelClazz();
        if (clazz != null) {
            // create is called on the factory directly, not through a ViewModelProvider, so each
            // onCreate builds a new instance that no ViewModelStore keeps.
            mViewModel = new ViewModelProvider.AndroidViewModelFactory((Application) MyApplication.applicationContext).create(clazz);
            if (mViewModel instanceof LoadingViewModel) {
                ((LoadingViewModel) mViewModel).LOADING_STATUS.observe(this,  isLoad -> {
                    // Null counts as not loading and hides the dialog.
                    if (isLoad != null && isLoad) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                });
            }
        }
    }

    protected abstract Class<T> getViewModelClazz();

    protected void hideLoading() {
        if (mLoadingDlg != null) mLoadingDlg.dismiss();
    }

    protected void showLoading() {
        if (mLoadingDlg == null) {
            mLoadingDlg = ProgressDialog.show(getActivity(), null, "loading... ");
        } else {
            // A dialog with no owner activity is replaced by a new one before it is shown.
            if (mLoadingDlg.getOwnerActivity() == null) {
                mLoadingDlg = ProgressDialog.show(getActivity(), null, "loading... ");
            }
            mLoadingDlg.show();
        }
    }

}
