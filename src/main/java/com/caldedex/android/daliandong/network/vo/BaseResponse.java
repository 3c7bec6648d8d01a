package com.caldedex.android.daliandong.network.vo;

import lombok.Data;

/**
 * A primitive flag reads false when the field is absent from the reply.
 */
@Data
public class BaseResponse {

    /**
     * msg : 返回提示信息
     * flag : 返回判断true or false
     */

    private String msg;
    private boolean flag;

}
