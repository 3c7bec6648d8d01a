package com.caldedex.android.daliandong.network.vo;

import lombok.Data;

/**
 * 楼号辅助类
 */
@Data
public class Building {

    /**
     * buildingId : 楼栋ID buildId
     * buildingName : L区666
     */

    private String buildingId;
    /**
     * Holds the display name of a building, for example L区666.
     */
    private String buildingName;
}
