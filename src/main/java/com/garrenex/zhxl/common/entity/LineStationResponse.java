/*
 * Extends BaseResponse with a LineStation payload held in data, reached through a plain getter and
 * setter.
 */
package com.garrenex.zhxl.common.entity;

import com.caldedex.android.daliandong.network.vo.BaseResponse;

public class LineStationResponse extends BaseResponse {
    private LineStation data;

    public LineStation getData() {
        return data;
    }

    public void setData(LineStation data) {
        this.data = data;
    }
}
