package com.garrenex.zhxl.common.entity;

/**
 * Reply of the station detail call (CAR_STATION): the lines through the station (getLines()).
 */
public class StationInfo extends LineInfo {
}
