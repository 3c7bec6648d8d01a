/*
 * Unwraps a ResponseResult. Status 200 yields its body as a successful Single. Any other status
 * yields an error carrying the server's exception text, or the fallback 请求出错 when that text is
 * empty.
 */
package com.garrenex.person.network;

import com.garrenex.person.response.ResponseResult;

import java.net.HttpURLConnection;

import rx.Single;
import rx.functions.Func1;

public class SingleFunc<T> implements Func1<ResponseResult<T>, Single<T>> {

    @Override
    public Single<T> call(ResponseResult<T> tResponseResult) {
        if (HttpURLConnection.HTTP_OK == tResponseResult.getStatus()) {
            return Single.just(tResponseResult.getBody());
        } else {
            if (!tResponseResult.getException().isEmpty()) {
                return Single.error(new Exception(tResponseResult.getException()));
            } else {
                return Single.error(new Exception("请求出错"));
            }
        }
    }
}
