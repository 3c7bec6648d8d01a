/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these fields.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

import lombok.Data;

@Data
public class RoomList {

    private List<PersonList> personList;
    private String roomNoName;
    private String roomNo;
}
