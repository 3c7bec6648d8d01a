package com.raltaro.wisdomcity.utils.service;

import java.lang.reflect.Type;

/** What HttpUtil answers to: the type to parse the reply into, the parsed reply, or an error code. */
public interface ResultCallback {
    /**
     * A reflect Type can name generic targets, such as a list of beans.
     */
    Type getType();

    void onDataReceived(Object data);

    void onError(int code);
}
