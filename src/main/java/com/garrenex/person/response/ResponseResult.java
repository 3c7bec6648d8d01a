package com.garrenex.person.response;

/**
 * Reply of the HR server's calls: status (HTTP_OK = success), the exception text of a failure and
 * the body of a success.
 */
public class ResponseResult<T> {
    /**
     * No setters exist, so the values stay exactly as parsed from the reply.
     */
    private int status;
    private String exception;
    private T body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public T getBody() {
        return body;
    }
}
