package com.caldedex.android.daliandong.network.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取社区管理列表
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SqListResponse extends BaseResponse {

    /**
     * data : {"totalAz":0,"totalLd":1,"total":1,"totalCj":0,"totalCz":0,"totalJz":7,"totalSf":6,"totalGz":0,"totalXd":0,"totalDb":0,"totalJsb":0}
     */

    private SqList data;

}
