/*
 * Carries a snapshot of location quality: a GPS status code, a satellite count, a Wi-Fi flag and a
 * network type string. It can travel through an Android Parcel or be copied with clone. The Parcel
 * constructor and writeToParcel must keep the same field order: int, int, then byte. The network
 * type is in neither the parcel nor the clone, so both copies come back with an empty string.
 */
package com.obnofen.api.location;

import android.os.Parcel;
import android.os.Parcelable;

public class CmccLocationQualityReport implements  Cloneable,Parcelable {
    /**
     * Status codes returned by getGPSStatus; a new report starts at 0, which is GPS_STATUS_OK.
     */
    public final static int GPS_STATUS_OK = 0;
    public final static int GPS_STATUS_NOGPSPROVIDER = 1;
    public final static int GPS_STATUS_OFF = 2;
    public final static int GPS_STATUS_MODE_SAVING = 3;
    public final static int GPS_STATUS_NOGPSPERMISSION = 4;

    public static final Parcelable.Creator<CmccLocationQualityReport> CREATOR = new Parcelable.Creator<CmccLocationQualityReport>() {
        @Override
        public CmccLocationQualityReport createFromParcel(Parcel source) {
            return new CmccLocationQualityReport(source);
        }

        @Override
        public CmccLocationQualityReport[] newArray(int size) {
            return new CmccLocationQualityReport[size];
        }
    };

    private int mGPSStatus=0;
    private int mGPSSatellites=0;
    private boolean mWifiAble=false;

    private String mNetType="";

    public CmccLocationQualityReport(){

    }
    protected CmccLocationQualityReport(Parcel parcel){
        mGPSStatus=parcel.readInt();
        mGPSSatellites=parcel.readInt();
        // Reads back in writeToParcel's order; any non-zero byte means true, and the writer only
        // ever writes 1 or 0.
        mWifiAble=parcel.readByte()!=0;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mGPSStatus);
        dest.writeInt(mGPSSatellites);
        dest.writeByte((byte) (mWifiAble?1:0));
    }
    public int getGPSStatus() {
        return mGPSStatus;
    }

    public void setGPSStatus(int gPSStatus) {
        mGPSStatus = gPSStatus;
    }

    public int getGPSSatellites() {
        return mGPSSatellites;
    }

    public void setGPSSatellites(int gPSSatellites) {
        mGPSSatellites = gPSSatellites;
    }

    public void setNetType(String netType){
        mNetType=netType;
    }

    public String getNetWorkType(){
        return  mNetType;
    }

    public boolean isWifiAble() {
        return mWifiAble;
    }

    public void setWifiAble(boolean mWifiAble) {
        this.mWifiAble = mWifiAble;
    }

    @Override
    protected CmccLocationQualityReport clone() {
        try {
            super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The object from super.clone is discarded, and a fresh instance gets the three parcelled
        // fields copied by hand.
        CmccLocationQualityReport clone = new CmccLocationQualityReport();
        clone.mGPSStatus = this.mGPSStatus;
        clone.mGPSSatellites=this.mGPSSatellites;
        clone.mWifiAble=this.mWifiAble;
        return clone;
    }
}
