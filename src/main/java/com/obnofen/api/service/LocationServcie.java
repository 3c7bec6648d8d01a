/*
 * Builds the JSON requests the location SDK sends: network positioning from Wi-Fi and cell
 * readings, reverse geocoding, geofence lookup, and upload of collected samples. Each public
 * method starts from body(), which holds the API key, adds its own fields, and returns the body
 * wrapped in a JsonHttpTask with a URL from url(). wifis() and cells() turn NetInfo items into the
 * arrays that both the positioning and the upload requests use. On a JSONException the stack trace
 * is printed and the task is still built with the body as filled so far.
 */
package com.obnofen.api.service;

import com.obnofen.api.application.LocationSDK;
import com.obnofen.api.bean.NetInfo;
import com.obnofen.api.bean.UploadDataBean;
import com.obnofen.api.constants.SDKConstant;
import com.obnofen.api.location.option.NetOption;
import com.obnofen.api.requester.request.JsonHttpTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 定位服务的请求：网络定位、逆地理编码、地理围栏检索与采集数据上传。
 * 地址为 SDKConstant.SERVER_URL 加各自端口，请求体为 JSON，带上 apiKey。
 */
public class LocationServcie {

    /**
     * Joins host, port and path. For example, port "8080" and path "/regeo" give SERVER_URL +
     * ":8080/regeo".
     */
    private static String url(String port, String path) {
        return SDKConstant.SERVER_URL + ":" + port + path;
    }

    /**
     * Every request body starts from this object, so the server always gets the API key under
     * "key". A params entry named "key" in RegeoRequest or GeofenceRequest overwrites it.
     */
    private static JSONObject body() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("key", LocationSDK.getApiKey());
        return body;
    }

    /**
     * Makes one object per Wi-Fi item with name, mac (from getWlanId) and rss, in list order. An
     * empty list gives an empty array; a null list throws a NullPointerException in the loop.
     */
    private static JSONArray wifis(List<NetInfo.WifiItem> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (NetInfo.WifiItem item : items) {
            array.put(new JSONObject().put("name", item.getWlanName())
                    .put("mac", item.getWlanId()).put("rss", item.getWlanRss()));
        }
        return array;
    }

    /**
     * Makes one object per cell with mcc, mnc, lac, cid, sid and rss, in list order.
     */
    private static JSONArray cells(List<NetInfo.CellItem> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (NetInfo.CellItem item : items) {
            array.put(new JSONObject().put("mcc", item.getMcc()).put("mnc", item.getMnc())
                    .put("lac", item.getLac()).put("cid", item.getCid())
                    .put("sid", item.getSid()).put("rss", item.getRss()));
        }
        return array;
    }

    /**
     * 网络（基站、Wi-Fi）定位
     */
    public static JsonHttpTask netLocation(NetInfo netInfo, JSONObject deviceInfo, NetOption option,
                                           Map<String, String> macFromIp) {
        // This empty object is what gets sent if body() itself throws.
        JSONObject body = new JSONObject();
        try {
            body = body();
            body.put("device", deviceInfo);
            body.put("nettype", netInfo.getNetType());
            body.put("wifis", wifis(netInfo.getWifiItems()));
            body.put("cells", cells(netInfo.getCellItems()));
            // new JSONObject(Map) copies each macFromIp entry as a string field of the nested
            // "mac" object.
            body.put("mac", new JSONObject(macFromIp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Positioning goes to LON_LNG_PORT, while regeo and geofence share GEO_PORT.
        return new JsonHttpTask(url(SDKConstant.LON_LNG_PORT, "/location"), body);
    }

    /**
     * 逆地理编码，参数 location（"经度,纬度"）与 poiPageIndex
     */
    public static JsonHttpTask RegeoRequest(Map<String, String> params) {
        JSONObject body = new JSONObject();
        try {
            body = body();
            // Every parameter goes in as a string, e.g. location "116.3,39.9" and poiPageIndex
            // "1".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JsonHttpTask(url(SDKConstant.GEO_PORT, "/regeo"), body);
    }

    /**
     * 地理围栏（POI、行政区）检索
     */
    public static JsonHttpTask GeofenceRequest(Map params) {
        JSONObject body = new JSONObject();
        try {
            body = body();
            // The map is raw, so each key is turned into a string with String.valueOf and each
            // value goes in as it is. Numbers therefore stay numbers in the JSON, and a null value
            // leaves the key out.
            for (Object key : params.keySet()) {
                body.put(String.valueOf(key), params.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JsonHttpTask(url(SDKConstant.GEO_PORT, "/geofence"), body);
    }

    /**
     * 上传采集的基站、Wi-Fi 与位置数据
     */
    public static JsonHttpTask uploadLog(NetInfo netInfo, JSONObject deviceInfo, List<UploadDataBean> logs) {
        JSONObject body = new JSONObject();
        try {
            body = body();
            body.put("device", deviceInfo);
            body.put("nettype", netInfo.getNetType());
            JSONArray array = new JSONArray();
            // Each log becomes one object carrying its own wifis and cells arrays built by the
            // same helpers. The top-level device and nettype come from this call, not from the
            // logs.
            for (UploadDataBean log : logs) {
                array.put(new JSONObject().put("useragent", log.getUserAgent())
                        .put("network", log.getNetwork()).put("version", log.getVersion())
                        .put("imei", log.getImei()).put("imsi", log.getImsi())
                        .put("time", log.getTime()).put("latitude", log.getLatitude())
                        .put("longitude", log.getLongitude()).put("altitude", log.getAltitude())
                        .put("wifis", wifis(log.getWlans())).put("cells", cells(log.getCellinfos())));
            }
            body.put("logs", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The upload goes to STUDY_SELF_PROT, a port separate from the positioning and geocoding
        // ones.
        return new JsonHttpTask(url(SDKConstant.STUDY_SELF_PROT, "/upload"), body);
    }
}
