/*
 * Request body for posting client data, built completely in the constructor. It holds the app key
 * and version, a timestamp and the same upper-cased MD5 signature scheme as ConfigNetRequestDto,
 * plus a fresh DeviceInfo, a POST_CLIENT_DATA event and a meeting that carries only the business
 * partner id.
 */
package com.drabefen.manager.model.configCenter;

import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.MD5Utils;
import com.drabefen.manager.util.ManifestUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DeviceInfoRequestDto {

    private String appkey;
    private String version;

    private long timestamp;
    private String sign;
    private DeviceInfo device;

    private Event event;
    private Meeting meeting;


    class Event {
        String code;
        String time;
        Map<String, Object> attaches;

        public Event () {
            code = "POST_CLIENT_DATA";
            // The time is formatted in the device's default time zone, as the date followed by
            // 24-hour time to the second.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = dateFormat.format(new Date());
        }
    }

    class Meeting {
        Map<String, Object> attaches;
        long bpartnerId;
        String bpartnerName;
        long roomId;
        long userId;

        String meetingStatus;
        String roomName;
        String username;

        /**
         * Only bpartnerId is set; the other fields keep Java defaults, null or 0.
         */
        public Meeting(long bpartnerId) {
            this.bpartnerId = bpartnerId;
        }


    }

    public DeviceInfoRequestDto(long bpartnerId) {
        appkey = ManifestUtils.getUmsAppKey();
        version = AppUtils.getAppVersionName();
        timestamp = System.currentTimeMillis();
        sign = MD5Utils.caclMd5(appkey + appkey + version + timestamp);
        sign = sign.toUpperCase();

        device = new DeviceInfo();
        event = new Event();
        meeting = new Meeting(bpartnerId);
    }
}
