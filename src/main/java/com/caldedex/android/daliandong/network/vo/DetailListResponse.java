package com.caldedex.android.daliandong.network.vo;

/**
 * The persons of one count of the population statistics: the same answer as a form list.
 */
public class DetailListResponse extends FormListResponse {
}
