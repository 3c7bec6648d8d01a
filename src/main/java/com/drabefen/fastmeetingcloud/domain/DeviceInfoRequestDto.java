/*
 * Request body reporting this client's device data. The constructor builds a DeviceInfo, an Event
 * with code POST_CLIENT_DATA and the local time, and a Meeting holding GlobalData's company id.
 * The sign is the uppercased MD5 of app key, app key again, version and the creation timestamp.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.manager.util.MD5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DeviceInfoRequestDto {
    private String appkey = UmsUtils.getAppKey();
    private String version = UmsUtils.getVersionName();

    class Event {
        String code;
        String time;
        Map<String, Object> attaches;

        public Event() {
            code = "POST_CLIENT_DATA";
            // Local time zone and default locale, formatted to whole seconds.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }

    }

    class Meeting {

        String bpartnerName;
        String username;
        String roomName;
        String meetingStatus;

        long bpartnerId = GlobalData.getCompanyId();
        long userId;
        long roomId;
        Map<String, Object> attaches;

        public Meeting() {
        }
    }

    private DeviceInfo device;
    private Event event;
    private Meeting meeting;

    private long timestamp = System.currentTimeMillis();//当前时间
    /**
     * Field initializers run before the constructor body, so sign is computed from appkey, version
     * and timestamp first and only uppercased in the constructor.
     */
    private String sign = MD5Utils.caclMd5(appkey + appkey + version + timestamp);

    public DeviceInfoRequestDto() {
        sign = sign.toUpperCase();
        device = new DeviceInfo();
        event = new Event();
        meeting = new Meeting();
    }
}
