// Stands in for Huawei's com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel (ML Kit).
package com.huawei.hms.ml.common.card.icr;

public class IcrDetectorOptionsParcel {
    public String countryCode;
    public String sideType;
}
