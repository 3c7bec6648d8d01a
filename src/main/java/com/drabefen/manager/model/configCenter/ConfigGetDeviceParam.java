/*
 * Answers a client property request by reading the field of a new DeviceInfo whose name equals the
 * requested property, found through reflection. An unknown name or a field that cannot be accessed
 * is logged and gives null. A value equal to the "unknow" marker also gives null; any other value
 * is returned as its string form.
 */
package com.drabefen.manager.model.configCenter;

import com.drabefen.log.Logger;
import com.drabefen.nativeapi.adaptor.GetClientProperty;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ConfigGetDeviceParam implements GetClientProperty {


    @Override
    public String getPropertyValue(String property) {
        DeviceInfo mDeviceInfo = new DeviceInfo();
        Map<String, String> mDeviceParam = new HashMap<>();

        Field declaredField = null;
        try {
            // getDeclaredField finds only fields declared on DeviceInfo itself, not those
            // inherited from a superclass.
            declaredField = DeviceInfo.class.getDeclaredField(property);
        } catch (NoSuchFieldException e) {
            Logger.error("catch exception", "ConfigGetDeviceParam: " + e.getMessage());
        }
        String temp = null;
        if (declaredField != null) {
            try {
                temp = declaredField.get(mDeviceInfo).toString();
            } catch (IllegalAccessException e) {
                Logger.error("catch exception", "ConfigGetDeviceParam: " + e.getMessage());
            }
        }

        Logger.info("Config", "Get Property " + property + ":" + temp);
        // null here covers three cases: no such field, an access failure, or the "unknow" marker
        // value.
        if(temp!=null&&!temp.equals("unknow")) {
            return temp;
        }
        return null;
    }
}
