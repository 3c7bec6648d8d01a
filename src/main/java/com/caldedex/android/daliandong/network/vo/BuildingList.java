package com.caldedex.android.daliandong.network.vo;

import java.util.List;

import lombok.Data;

/**
 * 楼号
 */
@Data
public class BuildingList {

    /**
     * unitName : L区666
     * unitNo : 单元编号（楼栋编号）
     * roomList : []
     * isExpand : 是否展开（false-未展开 true-已展开）
     */

    private String unitName;
    private String unitNo;
    private List<RoomList> roomList;
    /**
     * UI expand state kept on the data object; a primitive defaults to false.
     */
    private boolean isExpand;

}
