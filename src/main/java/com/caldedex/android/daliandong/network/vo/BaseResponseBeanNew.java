/*
 * Holds a boolean success flag and a message as public fields.
 */
package com.caldedex.android.daliandong.network.vo;

public class BaseResponseBeanNew {

    public boolean success;
    public String message;

    @Override
    public String toString() {
        // A null message prints as 'null'.
        return "BaseResponseBean{" +
                "success=" + success +
                ", message='" + message + '\'' +
                '}';
    }
}
