/*
 * Answers property queries by reflection on a new DeviceInfo: the property name is looked up as a
 * declared field, that field's value is converted to text, and null is returned when the field is
 * missing, cannot be read, or holds the text "unknow".
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import com.drabefen.fastmeetingcloud.domain.DeviceInfo;
import com.drabefen.log.Logger;
import com.drabefen.nativeapi.adaptor.GetClientProperty;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ConfigGetDeviceParam implements GetClientProperty {

    @Override
    public String getPropertyValue(String property) {
        Field temp = null;
        DeviceInfo deviceInfo = new DeviceInfo();
        Map<String, String> map = new HashMap<>();
        try {
            temp = deviceInfo.getClass().getDeclaredField(property);

        } catch (NoSuchFieldException e) {
            Logger.error("catch exception", "ConfigGetDeviceParam: " + e.getMessage());
        }

        String result = null;
        if (temp != null) {
            try {
                result = temp.get(deviceInfo).toString();
            } catch (IllegalAccessException e) {
                Logger.error("catch exception", "ConfigGetDeviceParam: " + e.getMessage());
            }
        }

        Logger.info("Config", "Get Property " + property + ":" + result);
        // Both a failed lookup and the literal "unknow" reach the caller as null, so it cannot
        // tell them apart.
        return result == null || result.equals("unknow") ? null : result;
    }

}
