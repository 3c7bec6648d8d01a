/*
 * Tracks one request's state and publishes the object itself through its own MutableLiveData. Each
 * notify method updates the fields, then calls postValue(this), so observers receive this same
 * mutable instance; postValue hands delivery to the main thread, and quick successive posts can
 * collapse so only the latest state is seen.
 */
package com.caldedex.android.daliandong.network.vo;

import androidx.lifecycle.MutableLiveData;

public class StatusData<T> {
    private MutableLiveData<StatusData<T>> liveData;
    private Status status;

    private T data;
    private String message;

    public StatusData() {
        liveData = new MutableLiveData<>();
        status = Status.NONE;
    }

    public void notifyLoading() {
        status = Status.LOADING;
        liveData.postValue(this);
    }

    public void notifyProcess() {
        status = Status.PROCESS;
        liveData.postValue(this);
    }

    public void notifySuccess(T data) {
        notifySuccess(data, null);
    }

    public void notifySuccess(T data, String message) {
        status = Status.SUCCESS;
        this.data = data;
        this.message = message;
        liveData.postValue(this);
    }

    /**
     * Leaves data from an earlier success in place; only status and message change.
     */
    public void notifyError(String message) {
        status = Status.ERROR;
        this.message = message;
        liveData.postValue(this);
    }

    public enum Status {
        LOADING, PROCESS, SUCCESS, ERROR, NONE
    }

    public MutableLiveData<StatusData<T>> getLiveData() {
        return liveData;
    }

    public Status getStatus() {
        return this.status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return this.status == Status.SUCCESS;
    }

}
