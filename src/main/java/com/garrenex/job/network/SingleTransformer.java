/*
 * Applies the common request pipeline: subscribe on the IO scheduler, unwrap ResponseResult
 * through SingleFunc, then deliver results and errors on the main thread, where LiveData setValue
 * is allowed.
 */
package com.garrenex.job.network;

import com.garrenex.person.response.ResponseResult;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package: com.garrenex.job.network
 * ClassName: SingleTransformer
 */
public class SingleTransformer<T> implements Single.Transformer<ResponseResult<T>, T> {

    @Override
    public Single<T> call(Single<ResponseResult<T>> single) {

        return single.subscribeOn(Schedulers.io())
                .flatMap(new SingleFunc<>())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
