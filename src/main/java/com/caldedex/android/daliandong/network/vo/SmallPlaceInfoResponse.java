/*
 * Carries one SmallPlaceInfo as data; equality compares only data, ignoring inherited BaseResponse
 * fields.
 */
package com.caldedex.android.daliandong.network.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SmallPlaceInfoResponse extends BaseResponse {

    private SmallPlaceInfo data;

}
