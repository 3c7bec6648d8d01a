/*
 * Runs the CIS user requests: profile refresh, profile save, avatar download and upload, and
 * password change. Each request reports through its own StatusData, and every request passes
 * through run, which subscribes on the IO scheduler and delivers on the main thread. A refreshed
 * profile is stored in UserCenter before observers hear of it.
 */
package com.caldedex.android.daliandong.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.service.ApiServiceNew;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.UserCenter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * The user's profile on the CIS side: refresh, profile and avatar. A refreshed user info is
 * handed to UserCenter before it is published.
 */
public class UserRepository {

    /**
     * One StatusData per operation, so results of different requests never mix; a repeated request
     * reuses the same holder.
     */
    private final StatusData<UserInfo.Refreshed> userInfoRefreshResult = new StatusData<>();

    private final StatusData<BaseResponseBean> saveUserProfileResult = new StatusData<>();
    private final StatusData<Bitmap> userAvatarResult = new StatusData<>();
    private final StatusData<BaseResponseBean> uploadUserAvatarResult = new StatusData<>();
    private final StatusData<BaseResponseBean> modifyPasswordResult = new StatusData<>();

    /**
     * Looked up on every call rather than cached, so each request uses whatever service
     * RxRequestHelper holds at that moment.
     */
    private ApiServiceNew service() {
        return RxRequestHelper.getInstance().getRxWebServiceNew();
    }

    public StatusData<UserInfo.Refreshed> getUserInfoRefreshResult() {
        return userInfoRefreshResult;
    }

    public void refreshUserInfo() {
        userInfoRefreshResult.notifyLoading();
        // doOnSuccess sits before the observeOn in run, so keep runs on the IO thread and
        // UserCenter holds the new data before the success is published.
        run(service().refreshUserInfo().doOnSuccess(UserRepository::keep), userInfoRefreshResult);
    }

    public StatusData<BaseResponseBean> getSaveUserProfileResult() {
        return saveUserProfileResult;
    }

    public void saveUserProfile(String nickname, String name, String department, String post, String phone,
                                String mobilePhone, String address, String idCard, String deviceNumber) {
        saveUserProfileResult.notifyLoading();
        // mobilePhone fills two parameter slots, and the last slot gets an empty string; the user
        // id is read from UserCenter at call time.
        run(service().saveUserProfile(UserCenter.get().getId(), nickname, name, department, post, phone,
                mobilePhone, address, idCard, deviceNumber, mobilePhone, ""), saveUserProfileResult);
    }

    public StatusData<Bitmap> getUserAvatarResult() {
        return userAvatarResult;
    }

    public void requestUserAvatar() {
        userAvatarResult.notifyLoading();
        // decode runs on the IO thread. If BitmapFactory cannot decode the bytes it returns null,
        // and RxJava 2's map turns a null into an error, so the failure reaches notifyError.
        run(service().getUserAvatar(UserCenter.get().getUserId()).map(UserRepository::decode), userAvatarResult);
    }

    public StatusData<BaseResponseBean> getUploadUserAvatarResult() {
        return uploadUserAvatarResult;
    }

    public void uploadUserAvatar(String dataUri) {
        // Unlike the other requests, no loading state is sent first.
        run(service().uploadUserAvatar(UserCenter.get().getUserId(), dataUri), uploadUserAvatarResult);
    }

    public StatusData<BaseResponseBean> getModifyPasswordResult() {
        return modifyPasswordResult;
    }

    public void modifyPassword(String oldPassword, String newPassword) {
        modifyPasswordResult.notifyLoading();
        run(service().modifyPassword(UserCenter.get().getId(), oldPassword, newPassword), modifyPasswordResult);
    }

    /**
     * Used by refreshUserInfo to store a refreshed profile before it is published.
     */
    private static void keep(UserInfo.Refreshed refreshed) {
        UserCenter.get().saveRefreshedUserInfo(refreshed);
    }

    private static Bitmap decode(ResponseBody body) {
        return BitmapFactory.decodeStream(body.byteStream());
    }

    /**
     * Turns a Single into StatusData updates. A BaseResponseBean whose status differs from SUCCESS
     * becomes an error carrying the server's message, so an HTTP 200 with a failure status still
     * reaches notifyError. Other types, such as Bitmap or Refreshed, are always a success once
     * they arrive.
     */
    private static <T> void run(Single<T> single, StatusData<T> result) {
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(T t) {
                        if (t instanceof BaseResponseBean && !BaseResponseBean.SUCCESS.equals(((BaseResponseBean) t).status)) {
                            result.notifyError(((BaseResponseBean) t).message);
                        } else {
                            result.notifySuccess(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage can be null, so observers may get an error with no text.
                        result.notifyError(e.getMessage());
                    }
                });
    }
}
