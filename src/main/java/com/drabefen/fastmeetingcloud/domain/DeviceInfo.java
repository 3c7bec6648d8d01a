/*
 * Serializable snapshot of the running device, filled in by the no-argument constructor from
 * android.os.Build, DeviceUtils and GlobalData's company id. Hardware fields with no source here
 * are set to "unknown". An exception while collecting is logged, and the fields not yet assigned
 * keep their defaults, null for strings and 0 for bpartnerId. equals compares all fourteen fields
 * and hashCode sums the hashes of the same fourteen, so objects that equals treats as equal get
 * the same hash.
 */
package com.drabefen.fastmeetingcloud.domain;

import android.os.Build;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.DeviceUtils;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Company id copied from GlobalData; stays 0 until setPartnerId runs, and GlobalData itself
     * reports 0 before any company is set.
     */
    public int bpartnerId = 0;

    public String deviceId;
    public String deviceName;
    public String osVersion;
    public String manufacturer;
    public String brand;
    public String deviceModel;
    public String os;
    public String cpuModel;
    public String soundCardModel;
    public String videoCardModel;
    public String memoryModel;
    public String camaraModel;
    public String gpuModel;

    public DeviceInfo() {

        try {
            deviceId = DeviceUtils.getDeviceId(BaseApplication.getContext());

            brand = Build.BRAND;//手机品牌
            manufacturer = Build.MANUFACTURER;//设备厂家
            deviceModel = Build.MODEL;//设备型号
            // deviceName reuses Build.MODEL, so it always matches deviceModel when the constructor
            // completes.
            deviceName = Build.MODEL;
            os = DeviceUtils.getOsWithPrefix();
            osVersion = Build.VERSION.RELEASE;
            // Build.BOARD, the board name, is what gets reported as the CPU model.
            cpuModel = Build.BOARD;

            gpuModel = "unknown";
            memoryModel = "unknown";
            soundCardModel = "unknown";
            videoCardModel = "unknown";
            camaraModel = "unknown";

            setPartnerId();
        } catch (Exception e) {
            Logger.error("DeviceInfo", e);
        }
    }

    /**
     * Copies GlobalData's company id as it is at call time; the field does not follow later
     * changes unless this is called again.
     */
    public void setPartnerId() {
        this.bpartnerId = GlobalData.getCompanyId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeviceInfo)) {
            return false;
        }

        DeviceInfo other = (DeviceInfo) obj;
        // Each string field of this object is dereferenced with String.equals, so they must be
        // non-null for the comparison to complete.
        return this.deviceId.equals(other.deviceId)
                && this.bpartnerId == other.bpartnerId
                && this.brand.equals(other.brand)
                && this.manufacturer.equals(other.manufacturer)
                && this.deviceModel.equals(other.deviceModel)
                && this.deviceName.equals(other.deviceName)
                && this.os.equals(other.os)
                && this.osVersion.equals(other.osVersion)
                && this.cpuModel.equals(other.cpuModel)
                && this.gpuModel.equals(other.gpuModel)
                && this.memoryModel.equals(other.memoryModel)
                && this.soundCardModel.equals(other.soundCardModel)
                && this.videoCardModel.equals(other.videoCardModel)
                && this.camaraModel.equals(other.camaraModel);
    }

    @Override
    public int hashCode() {
        // bpartnerId is hashed through its decimal string form; the int sum may overflow, which
        // simply wraps and keeps the result consistent with equals.
        return deviceId.hashCode()
                + String.valueOf(bpartnerId).hashCode()
                + brand.hashCode()
                + manufacturer.hashCode()
                + deviceModel.hashCode()
                + deviceName.hashCode()
                + os.hashCode()
                + osVersion.hashCode()
                + cpuModel.hashCode()
                + gpuModel.hashCode()
                + memoryModel.hashCode()
                + soundCardModel.hashCode()
                + videoCardModel.hashCode()
                + camaraModel.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", bpartnerId=" + bpartnerId +
                ", deviceName='" + deviceName + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", brand='" + brand + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", os='" + os + '\'' +
                ", cpuModel='" + cpuModel + '\'' +
                ", soundCardModel='" + soundCardModel + '\'' +
                ", videoCardModel='" + videoCardModel + '\'' +
                ", memoryModel='" + memoryModel + '\'' +
                ", camaraModel='" + camaraModel + '\'' +
                ", gpuModel='" + gpuModel + '\'' +
                '}';
    }
}
