/*
 * Serializable snapshot of the device's identity, captured from Build and DeviceUtils when an
 * instance is constructed. equals and hashCode both cover all thirteen string fields, so two
 * snapshots of the same unchanged device compare equal. toString prints every field for logging.
 */
package com.drabefen.manager.model.configCenter;

import android.os.Build;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.DeviceUtils;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    /**
     * Set explicitly, so Java serialization does not compute a UID from the class shape, and
     * changing the fields does not by itself change it.
     */
    public static final long serialVersionUID = 0L;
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

    /**
     * deviceName and deviceModel both take Build.MODEL and cpuModel takes Build.BOARD; the five
     * hardware fields below are fixed to "unknown". If an earlier call throws, the fields after it
     * stay null and the error is only logged.
     */
    public DeviceInfo() {
        try {
            deviceId = DeviceUtils.getDeviceId(BaseApplication.getContext());
            brand = Build.BRAND;
            manufacturer = Build.MANUFACTURER;
            deviceModel = Build.MODEL;
            deviceName = Build.MODEL;
            os = DeviceUtils.getOsWithPrefix();
            osVersion = Build.VERSION.RELEASE;
            cpuModel = Build.BOARD;
            gpuModel = "unknown";
            memoryModel = "unknown";
            soundCardModel = "unknown";
            videoCardModel = "unknown";
            camaraModel = "unknown";
        } catch (Exception e) {
            Logger.error("DeviceInfo", e);
        }
    }

    public boolean equals (Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo info = (DeviceInfo) obj;
        // Calls equals on this object's fields, so it expects all of them to be set; the first
        // mismatch ends the comparison.
        return deviceId.equals(info.deviceId)
                && brand.equals(info.brand)
                && manufacturer.equals(info.manufacturer)
                && deviceModel.equals(info.deviceModel)
                && deviceName.equals(info.deviceName)
                && os.equals(info.os)
                && osVersion.equals(info.osVersion)
                && cpuModel.equals(info.cpuModel)
                && gpuModel.equals(info.gpuModel)
                && memoryModel.equals(info.memoryModel)
                && soundCardModel.equals(info.soundCardModel)
                && videoCardModel.equals(info.videoCardModel)
                && camaraModel.equals(info.camaraModel);
    }

    public int hashCode()  {
        // Sums the field hash codes with int arithmetic, which wraps silently on overflow; because
        // it uses the same fields as equals, equal objects get equal hashes.
        return deviceId.hashCode()
                + brand.hashCode()
                + manufacturer.hashCode()
                + deviceModel.hashCode()
                + deviceName.hashCode()
                + os.hashCode()
                + osVersion.hashCode()
                + cpuModel.hashCode()
                +gpuModel.hashCode()
                + memoryModel.hashCode()
                + soundCardModel.hashCode()
                + videoCardModel.hashCode()
                + camaraModel.hashCode();
    }

    public String toString() {
        // Fields are printed quoted, in declaration order, so a null field appears as 'null'.
        StringBuilder sb = new StringBuilder("DeviceInfo");
        sb.append("{deviceId='").append(deviceId).append('\'');
        sb.append(", deviceName='").append(deviceName).append('\'');
        sb.append(", osVersion='").append(osVersion).append('\'');
        sb.append(", manufacturer='").append(manufacturer).append('\'');
        sb.append(", brand='").append(brand).append('\'');
        sb.append(", deviceModel='").append(deviceModel).append('\'');
        sb.append(", os='").append(os).append('\'');
        sb.append(", cpuModel='").append(cpuModel).append('\'');
        sb.append(", soundCardModel='").append(soundCardModel).append('\'');
        sb.append(", videoCardModel='").append(videoCardModel).append('\'');
        sb.append(", memoryModel='").append(memoryModel).append('\'');
        sb.append(", camaraModel='").append(camaraModel).append('\'');
        sb.append(", gpuModel='").append(gpuModel).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
