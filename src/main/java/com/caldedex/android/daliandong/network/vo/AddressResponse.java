/*
 * Carries a list of Address entries in data, alongside the msg and flag fields inherited from
 * BaseResponse.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

import lombok.Data;

@Data
public class AddressResponse extends BaseResponse {

    /**
     * data : [{"id":"3fc9774c048448d4a3b602daf439c648","neiName":"时代倾城L区","unitName":"666","buildingName":"L区666","householdNo":"二单元斤斤向上"}]
     */

    private List<Address> data;

}
