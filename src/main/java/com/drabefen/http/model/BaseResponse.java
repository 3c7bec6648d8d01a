/*
 * Holds the common fields of a server reply: a numeric result code, a total count, a message,
 * error details and a raw result string. Each field is read and written through plain accessors,
 * and toString joins all five into one line for logging.
 */
package com.drabefen.http.model;

public class BaseResponse {

    private int resCode;

    private int totalCount;

    private String resMessage;

    private String errorInfo;

    private String result;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints every field on one bracketed line, with null strings shown as the text null.
        return "OnlineBaseResponse [resCode=" + resCode + ", totalCount=" + totalCount + ", resMessage=" + resMessage + ", errorInfo=" + errorInfo + ", result="
                + result + "]";
    }

}
