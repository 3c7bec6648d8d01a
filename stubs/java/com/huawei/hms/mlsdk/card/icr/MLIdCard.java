// Stands in for Huawei's com.huawei.hms.mlsdk.card.icr.MLIdCard (ML Kit): one reading of an ID
// card. toString gives the read text, so two identical readings give the same string.
package com.huawei.hms.mlsdk.card.icr;

import android.graphics.Bitmap;

import com.huawei.hms.ml.common.card.icr.IcrDetectorParcel;

/**
 * Each getter reads the held decoder parcel, so later changes to that parcel show through;
 * toString leaves out retCode and the bitmap.
 */
public class MLIdCard {
    private final IcrDetectorParcel parcel;

    public MLIdCard(IcrDetectorParcel parcel) {
        this.parcel = parcel;
    }

    public int getRetCode() {
        return parcel.retCode;
    }

    public int getSideType() {
        return parcel.sideType;
    }

    public String getName() {
        return parcel.name;
    }

    public String getSex() {
        return parcel.sex;
    }

    public String getNation() {
        return parcel.nation;
    }

    public String getBirthday() {
        return parcel.birthday;
    }

    public String getAddress() {
        return parcel.address;
    }

    public String getIdNum() {
        return parcel.idNum;
    }

    public String getAuthority() {
        return parcel.authority;
    }

    public String getValidDate() {
        return parcel.validDate;
    }

    public Bitmap getCardBitmap() {
        return parcel.cardBitmap;
    }

    @Override
    public String toString() {
        return parcel.sideType + "|" + parcel.name + "|" + parcel.sex + "|" + parcel.nation + "|" + parcel.birthday
                + "|" + parcel.address + "|" + parcel.idNum + "|" + parcel.authority + "|" + parcel.validDate;
    }
}
