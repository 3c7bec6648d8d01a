/*
 * Immutable pair of a response code and typed data. JsonHttpTask returns -1 with null data on
 * failure.
 */
package com.obnofen.api.requester.response;

/**
 * 一次 HTTP 请求的结果：响应码（200 为成功，连接失败为 -1）与解析后的数据
 */
public class DataResponse<T> {
    private final int respCode;
    private final T resultData;

    public DataResponse(int respCode, T resultData) {
        this.respCode = respCode;
        this.resultData = resultData;
    }

    public int getRespCode() {
        return respCode;
    }

    public T getResultData() {
        return resultData;
    }
}
