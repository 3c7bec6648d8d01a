package com.caldedex.android.daliandong.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The answer of an HttpUtils call: the parsed body of type T, or an error code (-1 = failed).
 */
public abstract class ResultCallback<T> {

    public abstract void onDataReceived(T data);

    public void onError(int code) {
    }

    /** The T of the subclass, for Gson. */
    public Type getType() {
        // Only a direct subclass with a concrete T, such as an anonymous ResultCallback<Foo>,
        // yields Foo; any other subclass yields Object.
        Type superclass = getClass().getGenericSuperclass();
        return superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }
}
