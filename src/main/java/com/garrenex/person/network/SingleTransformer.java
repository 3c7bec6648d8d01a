/*
 * Runs a ResponseResult request on the IO scheduler, unwraps it with SingleFunc, and delivers the
 * payload or error on the Android main thread, where LiveData.setValue may be called.
 */
package com.garrenex.person.network;

import com.garrenex.person.response.ResponseResult;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleTransformer<T> implements Single.Transformer<ResponseResult<T>, T> {
    @Override
    public Single<T> call(Single<ResponseResult<T>> responseResultSingle) {
        return responseResultSingle.subscribeOn(Schedulers.io())
                .flatMap(new SingleFunc<>())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
