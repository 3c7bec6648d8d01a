/*
 * Unwraps a ResponseResult stream into its data on the io scheduler. A success result emits its
 * data and completes, and a failure becomes an error carrying the result's message.
 */
package com.caldedex.android.daliandong.network.func;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public class ResponseTransformer<T> implements ObservableTransformer<ResponseResult<T>, T> {
    @Override
    public ObservableSource<T> apply(Observable<ResponseResult<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .concatMap(result -> {
                    // A non-null status decides on its own, and only "success" passes; without a
                    // status, the isSuccess flag decides.
                    if (result.getStatus() != null) {
                        if ("success".equals(result.getStatus())) {
                            return createData(result.getData());
                        } else {
                            return Observable.error(new Exception(result.getMessage()));
                        }
                    } else {
                        if (result.isSuccess()) {
                            return createData(result.getData());
                        } else {
                            return Observable.error(new Exception(result.getMessage()));
                        }
                    }

                });
    }

    /**
     * Null data completes without emitting, so subscribers see onComplete with no onNext.
     */
    private ObservableSource<? extends T> createData(T data) {
        return Observable.create(emitter -> {
            try {
                if (data != null) {
                    emitter.onNext(data);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }

        });
    }
}
