/*
 * Adds a single CommunityForm payload, read through a Lombok-generated getter, to the inherited
 * response fields.
 */
package com.caldedex.android.daliandong.network.vo;

import lombok.Data;
import lombok.Getter;

@Data
public class FormDetailResponse extends BaseResponse {
    @Getter
    private CommunityForm data;
}
