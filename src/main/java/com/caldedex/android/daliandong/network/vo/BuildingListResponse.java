/*
 * Carries a list of BuildingList entries in data, each grouping a unit with its rooms, plus the
 * inherited msg and flag.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

import lombok.Data;

@Data
public class BuildingListResponse extends BaseResponse {

    /**
     * data : [{"unitName":"L区666","unitNo":"单元编号（楼栋编号）","roomList":[{"roomName":"级级向上房间名称","roomNo":"级级向上房间编号"}],"isExpand":"是否展开（false-未展开 true-已展开）"}]
     */

    private List<BuildingList> data;
}
