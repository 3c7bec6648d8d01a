/*
 * Base fragment that seals each Android lifecycle callback and forwards it to an overridable
 * onPage hook. In onCreate it first obtains the ViewModel named by getViewModelClazz, so
 * mViewModel is ready before onPageCreate runs. If that ViewModel is a LoadingViewModel, its
 * LOADING_STATUS drives a shared progress dialog. observeData sends each StatusData state to a
 * Callback, whose default handlers show or hide that same dialog and toast messages.
 * showSupportStaffDialog asks for support staff on the user's grid and shows a dialog when the
 * result arrives.
 */
package com.caldedex.android.daliandong.functions.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SupportStaffDialog;

/**
 * Fragments 基类
 */
public abstract class BaseTileFragment<T extends ViewModel> extends Fragment {

    /**
     * Created on the first showLoading call and reused after that; it stays null until then.
     */
    private ProgressDialog mLoadingDlg;

    /**
     * Created lazily by showSupportStaffDialog with new, not through ViewModelProviders, so it is
     * not kept across configuration changes.
     */
    private LoginViewModel mLoginViewModel;

    /**
     * May return null, in which case no ViewModel is created and mViewModel stays null.
     */
    protected abstract Class<T> getViewModelClazz();

    protected T mViewModel;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        onPageAttached(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("mating"," BaseTileFragment : onCreate()");
        // Runs before onPageCreate so subclasses can use mViewModel there.
        setupViewModel();
        onPageCreate(savedInstanceState);
    }

    private void setupViewModel() {

        final Class<T> targetViewModel = getViewModelClazz();
        if (targetViewModel != null) {
            // Scoped to this fragment, so the same instance comes back after a configuration
            // change.
            mViewModel = ViewModelProviders.of(this).get(targetViewModel);
            // control loading status
            if (mViewModel instanceof LoadingViewModel) {
                ((LoadingViewModel) mViewModel).LOADING_STATUS.observe(this, isLoading -> {
                    // A null value counts as not loading, so the dialog is hidden.
                    if (isLoading != null && isLoading) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                });
            }
        }
    }

    /**
     * Safe before any showLoading call, because nothing is dismissed while the dialog is null.
     */
    protected void hideLoading() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
        }
    }

    /**
     * The first call builds and shows the dialog for the host activity, and later calls only
     * re-show it.
     */
    protected void showLoading() {
        if (mLoadingDlg == null) {
            mLoadingDlg = ProgressDialog.show(getActivity(), null, "loading... ");
        } else {
            mLoadingDlg.show();
        }
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("mating"," BaseTileFragment : onCreateView()");
        // The subclass inflates the view, ButterKnife binds its fields next, and only then does
        // onPageViewCreated run, so fields are bound inside that hook.
        View view = onPageViewCreate(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        onPageViewCreated(inflater, container, view, savedInstanceState);
        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPageHostCreated(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        onPageStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        onPagePause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        onPageStop();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        onPageViewDestroy();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        onPageDestroy();
    }

    /**
     * The only lifecycle override not marked final, so subclasses may override onDetach directly.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        onPageDetached();
    }

    protected void onPageAttached(Context context) {
    }

    protected void onPageCreate(Bundle savedInstanceState) {
    }

    /**
     * By default this returns whatever the plain Fragment implementation gives, so subclasses
     * override it to supply a layout.
     */
    protected View onPageViewCreate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("mating"," BaseTileFragment : onPageViewCreate()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void onPageViewCreated(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    protected void onPageHostCreated(Bundle savedInstanceState) {
    }

    protected void onPageStart() {
    }

    protected void onPageResume() {
    }

    protected void onPagePause() {
    }

    protected void onPageStop() {
    }

    private void onPageViewDestroy() {
    }

    protected void onPageDestroy() {
    }

    protected void onPageDetached() {
    }

    /**
     * An inner, non-static class, so its defaults call this fragment's showLoading and
     * hideLoading.
     */
    public abstract class Callback<DataType> {

        protected Callback() {
        }

        protected void onLoading() {
            showLoading();
        }

        /**
         * Hides the loading dialog and toasts msg only when it is non-empty; override and call
         * super to keep that behaviour.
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

        /**
         * Does nothing by default; it is called for the PROCESS state.
         */
        protected void onProcess() {
        }
    }

    /**
     * The observer is tied to this fragment's lifecycle, and a null result is ignored. For
     * example, a LOADING value calls onLoading, and a later SUCCESS value passes the data and
     * message to onSuccess.
     */
    protected <DataType> void observeData(StatusData<DataType> data, Callback<DataType> callback) {
        data.getLiveData().observe(this, result -> {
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

    protected void showSupportStaffDialog(){
        if (mLoginViewModel == null){
            mLoginViewModel = new LoginViewModel();
            // The observer is added only once, when the ViewModel is first created, and each later
            // result opens a new dialog.
            mLoginViewModel.getSupportStaffLiveData().observe(this, supportStaffBean -> {
                SupportStaffDialog dialog = new SupportStaffDialog(this.getContext(), supportStaffBean.getD());
                dialog.show();
            });
        }
        // A null grid code is sent as an empty string.
        String gridCode = UserCenter.get().getGird().getCode()!= null ? UserCenter.get().getGird().getCode() : "";
        mLoginViewModel.getSupportStaff(gridCode);
    }
}
