package com.caldedex.android.daliandong.network.func;

/**
 * The common answer of the case API: status ("success" when it worked; some calls send a
 * success flag instead), message and data.
 */
public class ResponseResult<T> {
    /**
     * A call that sends only the flag leaves status null. One that sends only status leaves
     * success false.
     */
    private String status;
    private boolean success;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
