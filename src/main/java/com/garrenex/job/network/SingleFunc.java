/*
 * Turns a ResponseResult into the Single that subscribers see. A status equal to HTTP_OK emits the
 * body. Any other status becomes an error carrying the server's exception text, or a fixed
 * fallback message when that text is empty.
 */
package com.garrenex.job.network;

import com.garrenex.person.response.ResponseResult;

import java.net.HttpURLConnection;

import rx.Single;
import rx.functions.Func1;

/**
 * Description: 处理响应结果 转换为Object
 */
public class SingleFunc<T> implements Func1<ResponseResult<T>, Single<T>> {

    @Override
    public Single<T> call(ResponseResult<T> response) {

        if (HttpURLConnection.HTTP_OK == response.getStatus()) return Single.just(response.getBody());
        else {
            if (!response.getException().isEmpty())
                return Single.error(new Exception(response.getException()));
            else return Single.error(new Exception("请求出错"));
        }
    }
}
