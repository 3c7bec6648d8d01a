/*
 * Adds a list of CommunityForm entries, which the Lombok getter returns as stored, to the
 * inherited response fields.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

import lombok.Data;
import lombok.Getter;

@Data
public class FormListResponse extends BaseResponse {
    @Getter
    private List<CommunityForm> data;
}
