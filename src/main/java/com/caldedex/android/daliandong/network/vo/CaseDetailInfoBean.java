package com.caldedex.android.daliandong.network.vo;

/**
 * The case info of a detail page, parsed from CaseDetailBean.getCaseInfo(): the same fields as
 * the check and re-handle details' case info.
 */
public class CaseDetailInfoBean extends CheckDetialBean.CaseInfoBean {
}
