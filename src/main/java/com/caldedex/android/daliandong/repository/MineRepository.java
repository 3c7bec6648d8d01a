/*
 * Logs the user out through ApiService and reports the result through one StatusData object.
 * Before the request goes out, the object is told a load has started. It then receives either a
 * success carrying true or false, or an error carrying the exception message. A Single is used, so
 * exactly one of onSuccess or onError runs for each call.
 */
package com.caldedex.android.daliandong.repository;

import android.util.Log;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.StatusData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineRepository {

    private static final String TAG = "MineRepository";

    private ApiService apiService;

    private StatusData<Boolean> isLogoutLiveData;

    public MineRepository() {
        this.isLogoutLiveData = new StatusData<Boolean>();
        apiService = RxRequestHelper.getInstance().getRxWebService();
    }

    public void logout() {
        // This marks the loading state synchronously, before the request is subscribed.
        isLogoutLiveData.notifyLoading();
        apiService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        // Calling equals on the literal means a null status goes to the false
                        // branch instead of throwing.
                        if ("true".equals(baseResponseBean.status)) {
                            Log.e(TAG, " 退出登录成功" );
                            isLogoutLiveData.notifySuccess(true);
                        } else {
                            Log.e(TAG, " 退出登录失败");
                            isLogoutLiveData.notifySuccess(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 退出登录成功" + e.getMessage());
                        // The message from getMessage may be null for some exceptions, and it is
                        // passed on unchanged.
                        isLogoutLiveData.notifyError(e.getMessage());
                    }
                });
    }

    /**
     * This returns the single StatusData instance, so observers see every logout attempt made
     * through this repository.
     */
    public StatusData<Boolean> getLogoutResult() {
        return isLogoutLiveData;
    }
}
