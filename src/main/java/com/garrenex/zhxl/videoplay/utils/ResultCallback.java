package com.garrenex.zhxl.videoplay.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reply handler of HttpUtil: the body is parsed with Gson into the type argument of the anonymous
 * subclass (getType) and handed to onDataReceived; a failed request reaches onError.
 */
public abstract class ResultCallback<T> {

    /**
     * Works only for a direct subclass with a concrete type argument. Otherwise the cast fails.
     */
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onDataReceived(T response);

    public void onError(int errorCode) {
    }
}
