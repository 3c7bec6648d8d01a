package com.caldedex.android.daliandong.network.vo;

import java.util.List;

import lombok.Data;
import lombok.Getter;

/**
 * The persons of one count of the population statistics; data stays null when it is never set.
 */
@Data
public class DetailListResponse extends BaseResponse {
    @Getter
    private List<CommunityForm> data;
}
