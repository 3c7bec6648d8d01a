package com.caldedex.android.daliandong.network.vo;

/**
 * The verify detail: the case info and its workflow links, like the check detail.
 */
public class VerifyDetailBean extends CheckDetialBean {
}
