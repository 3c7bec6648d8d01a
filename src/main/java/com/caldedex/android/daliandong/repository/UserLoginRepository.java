/*
 * Runs the login request, the session cookie check and the support staff lookup, and posts each
 * result to its own LiveData for the UI to observe. login also drives the loading flag the caller
 * passes in and stores the answer in UserCenter before publishing. Every result is observed on the
 * main thread, as setValue requires. Calls are not cancelled or de-duplicated, so two quick calls
 * post twice.
 */
package com.caldedex.android.daliandong.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.func.ResponseTransformer;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.SupportStaffBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.UserCenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Login, the session check and the grid's support staff.
 */
public class UserLoginRepository {

    private static final String TAG = "UserLoginRepository";

    /**
     * Owned by the caller, who passes it in, so a screen can share one spinner flag; only login
     * changes it.
     */
    private final MutableLiveData<Boolean> loadStatus;
    private final MutableLiveData<Boolean> isLogin = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkCookieLiveData = new MutableLiveData<>();
    private final MutableLiveData<SupportStaffBean> supportStaffLiveData = new MutableLiveData<>();
    private final ApiService apiService;

    public UserLoginRepository(MutableLiveData<Boolean> loading) {
        this.loadStatus = loading;
        apiService = RxRequestHelper.getInstance().getRxWebService();
    }

    /**
     * setValue needs the main thread, so this must be called there. Unlike the other requests it
     * sets no subscribeOn here.
     */
    public void login(String user, String pwd) {
        loadStatus.setValue(true);
        apiService.login(user, pwd)
                .compose(new ResponseTransformer<UserInfo>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // Saved first, so isLogin() below reads the new session; swapping these
                        // lines would publish the old state.
                        UserCenter.get().saveUserInfo(userInfo);
                        loadStatus.setValue(false);
                        // The value comes from UserCenter, not from the arrival of an answer, so a
                        // reply that leaves UserCenter without a login still posts false.
                        isLogin.setValue(UserCenter.get().isLogin());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "login failed: " + e.getMessage());
                        // Both flags are reset, so the spinner stops and observers see a failed
                        // login.
                        loadStatus.setValue(false);
                        isLogin.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void checkCookie() {
        // Sends the stored cookie; it does not touch the loading flag.
        apiService.checkCookie(UserCenter.get().getCookie())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponseBean response) {
                        // Only the exact status "true" counts as valid; a null status, any other
                        // text or a network error (below) all post false.
                        checkCookieLiveData.setValue("true".equals(response.status));
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkCookieLiveData.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getSupportStaff(String gridCode) {
        apiService.getSupportStaff(gridCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SupportStaffBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SupportStaffBean bean) {
                        supportStaffLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged, so observers get no signal and keep any earlier value.
                        Log.e(TAG, "support staff failed: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Exposed as read-only LiveData, while the other two getters hand out the mutable objects.
     */
    public LiveData<Boolean> isLogin() {
        return isLogin;
    }

    public MutableLiveData<Boolean> getCheckCookieLiveData() {
        return checkCookieLiveData;
    }

    public MutableLiveData<SupportStaffBean> getSupportStaffLiveData() {
        return supportStaffLiveData;
    }
}
