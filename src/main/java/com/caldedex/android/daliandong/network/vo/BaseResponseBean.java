/*
 * Holds a status and a message as public fields; SUCCESS holds the same status value as the sample
 * above.
 */
package com.caldedex.android.daliandong.network.vo;

public class BaseResponseBean {

    public static final String SUCCESS = "success";

    /**
     * status : success
     * message : 上报成功
     */

    public String status;
    public String message;

    @Override
    public String toString() {
        // Message is wrapped in single quotes but status is not.
        return "BaseResponseBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
