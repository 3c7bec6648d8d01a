/*
 * Lombok generates accessors for an int status and a BodyBean holding message, success and
 * wg_id_xly, added onto BaseResponse.
 */
package com.caldedex.android.daliandong.network.vo;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class WgidToXlyResponse extends BaseResponse {

    private int status;
    private BodyBean body;

    @Getter
    @Setter
    public static class BodyBean {

        private String message;
        private boolean success;
        private String wg_id_xly;
    }
}
