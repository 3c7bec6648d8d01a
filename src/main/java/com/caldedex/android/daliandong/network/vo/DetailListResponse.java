package com.caldedex.android.daliandong.network.vo;

/**
 * Empty type with no fields, so mapping a response onto it keeps no data.
 */
public class DetailListResponse {
}
