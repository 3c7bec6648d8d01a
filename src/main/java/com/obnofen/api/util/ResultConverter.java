/*
 * Turns JSON responses into library objects: a network location result into a CmccLocation, a POI
 * search response into GeoFence entries with a boundary polyline, and a reverse-geocode response
 * into address fields on an existing CmccLocation. Each method fills and returns the object or
 * list the caller passes in, so parse failures leave partly filled or error-marked results instead
 * of new objects. strToDPointArray is the shared parser that splits a coordinate string into
 * DPoint values.
 */
package com.obnofen.api.util;

import android.text.TextUtils;

import com.obnofen.api.fence.DPoint;
import com.obnofen.api.fence.DistrictItem;
import com.obnofen.api.fence.GeoFence;
import com.obnofen.api.fence.PoiItem;
import com.obnofen.api.location.CmccLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultConverter {

    /**
     * Only a code of 1000 is treated as success; a missing code reads as 0 through optInt and
     * takes the failure branch.
     */
    public static final CmccLocation netResultToCmccLocation(JSONObject jsonObject, CmccLocation locaion){

        try{
            if(jsonObject.optInt("code")==1000){
                // getJSONObject throws when "result" is missing or not an object, which ends in
                // the parser error below.
                JSONObject j=jsonObject.getJSONObject("result");
                // opt getters never throw: a missing string becomes "" and a missing number
                // becomes NaN, so absent fields end up empty rather than failing the parse.
                locaion.setProvider(j.optString("provider"));
                locaion.setLatitude(j.optDouble("latitude"));
                locaion.setLongitude(j.optDouble("longitude"));
                locaion.setAltitude(j.optDouble("altitude"));
                locaion.setAccuracy((float)j.optDouble("accuracy"));
                locaion.setAddress(j.optString("address"));
                locaion.setCountry(j.optString("country"));
                locaion.setProvince(j.optString("province"));
                locaion.setCity(j.optString("city"));
                locaion.setDistrict(j.optString("district"));
                locaion.setStreet(j.optString("street"));
                locaion.setStreetNum(j.optString("streetNum"));
                locaion.setCityCode(j.optString("cityCode"));
                locaion.setAdCode(j.optString("adCode"));
                locaion.setPoiName(j.optString("poiName"));
                locaion.setAoiName(j.optString("aoiName"));
                locaion.setDescription(j.optString("description"));
            }else {
                locaion.setErrorCode(CmccLocation.ERROR_CODE_FAILURE_LOCATION);
                locaion.setErrorInfo(ErrorInfoUtil.codeToInfo(CmccLocation.ERROR_CODE_FAILURE_LOCATION));
            }

        }catch (JSONException e){
            locaion.setErrorCode(CmccLocation.ERROR_CODE_FAILURE_PARSER);
            locaion.setErrorInfo(ErrorInfoUtil.codeToInfo(CmccLocation.ERROR_CODE_FAILURE_PARSER));
        }

        return locaion;
    }

    /**
     * Appends parsed fences to dataList and returns that same list; JSONExceptions are printed and
     * stop parsing, keeping whatever was already added.
     */
    public static List<GeoFence> resultToGeoFence(final JSONObject obj,
                                                    final List<GeoFence> dataList) throws Exception {
        try {
            String status = obj.getString("info");
            // Any info value other than "OK" returns the list unchanged.
            if (status == null || !status.equals("OK")) {
                return dataList;
            }
            // getString throws when "infocode" is missing, so such a response is returned without
            // any POIs even though the value is not used afterwards.
            String infocode = obj.getString("infocode");
            if (obj.has("poi")) {
                JSONArray poi = obj.getJSONArray("poi");
                if (poi != null) {
                    for (int i = 0, Len = poi.length(); i < Len; i++) {
                        JSONObject singlePoi = poi.getJSONObject(i);
                        // Exceptions other than JSONException, such as a bad number in the
                        // boundary string, propagate out to the caller.
                        GeoFence poiItem = parseJSONToGeoFence(singlePoi);
                        dataList.add(poiItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataList;
    }

    /**
     * Builds one GeoFence holding a PoiItem and a single DistrictItem in its district list; a null
     * input returns null.
     */
    private static GeoFence parseJSONToGeoFence(JSONObject singlePoi) throws Exception {
        GeoFence poiItem = null;
        if (singlePoi != null) {
            poiItem = new GeoFence();
            PoiItem item = new PoiItem();
            DistrictItem district = new DistrictItem();
            if (singlePoi.has("NAME")) {
                String pname = singlePoi.optString("NAME");
                item.setPoiName(pname);
            }
            if (singlePoi.has("CITY_NAME")) {
                String pcode = singlePoi.optString("CITY_NAME");
                item.setCity(pcode);

            }

            if (singlePoi.has("ADDRESS")) {
                String address = singlePoi.optString("ADDRESS");
                item.setAddress(address);
            }
            if (singlePoi.has("TELEPHONE")) {
                String tel = singlePoi.optString("TELEPHONE");
                item.setTel(tel);
            }

            if (singlePoi.has("X")) {
                String longstr = singlePoi.optString("X");
                // The emptiness check stops a blank X from being stored; a non-numeric X still
                // becomes NaN through optDouble.
                if (!longstr.equals("")) {
                    double x = singlePoi.optDouble("X");
                    item.setLon(x);
                }
            }
            if (singlePoi.has("Y")) {
                String latstr = singlePoi.optString("Y");
                if (!latstr.equals("")) {
                    double lat = singlePoi.optDouble("Y");
                    item.setLat(lat);
                }
            }
            if (singlePoi.has("POIID")) {
                String poiid = singlePoi.optString("POIID");
                item.setPoiId(poiid);
            }
            if (singlePoi.has("ADMIN_NAME")) {
                String adname = singlePoi.optString("ADMIN_NAME");
                item.setAdname(adname);
            }
            if (singlePoi.has("PROVINCE_NAME")) {
                String provice = singlePoi.optString("PROVINCE_NAME");
                item.setProvince(provice);
            }
            poiItem.setPoiItem(item);

            if (singlePoi.has("citycode")) {
                String code = singlePoi.optString("citycode");
                district.setCityCode(code);
            }

            if (singlePoi.has("adcode")) {
                String acode = singlePoi.optString("adcode");
                district.setAdCode(acode);
            }

            // ADMIN_NAME feeds both the PoiItem's adname and the district name.
            if (singlePoi.has("ADMIN_NAME")) {
                String adname = singlePoi.optString("ADMIN_NAME");
                district.setDistrictName(adname);
            }

            if(singlePoi.has("EX033")){
                if(!TextUtils.isEmpty(singlePoi.getString("EX033"))){
                    // The boundary uses ";" between points and "|" between longitude and latitude;
                    // "|" is escaped because split takes a regex. "116.3|39.9;116.4|40.0" gives
                    // two points.
                    ArrayList<DPoint> dList = strToDPointArray(singlePoi.optString("EX033"),"\\|",";");
                    district.setPolyline(dList);
                }
            }

            List<DistrictItem> disList = new ArrayList<DistrictItem>();
            disList.add(district);
            poiItem.setDistrictItems(disList);
        }

        return poiItem;
    }

    /**
     * 转换为DPoint
     *
     * @param coord String
     * @param singleSplit 单对点分隔符
     * @param doubleSplit 多对点分隔符
     * @return 区域边界点列表
     */
    public static ArrayList<DPoint> strToDPointArray(String coord,String singleSplit,String doubleSplit) throws Exception {
        // Empty separators and empty input are rejected with a plain Exception before any
        // splitting.
        if ("".equals(singleSplit)) {
            throw new Exception("empty single split string");
        }

        if ("".equals(doubleSplit)) {
            throw new Exception("empty double split string");
        }

        if ("".equals(coord)) {
            throw new Exception("empty input str");
        }

        // 判断单对点分隔符和多对点分隔符是否相同
        boolean singleEqualsDouble = singleSplit.equals(doubleSplit);

        ArrayList<DPoint> dPointList = new ArrayList<DPoint>();
        String[] lonlatStrs;
        double lon;
        double lat;

        // With one shared separator values alternate longitude, latitude: "1,2,3,4" with "," gives
        // DPoint(2,1) and DPoint(4,3); a trailing odd value is dropped.
        if (singleEqualsDouble) {
            String[] lonlats  = coord.split(doubleSplit);
            lon = 0.0;
            for (int i = 0; i < lonlats.length; i++) {
                // 标识经度或者纬度，偶数为经度，奇数为纬度
                if (i % 2 == 0) {
                    lon = Double.parseDouble(lonlats[i]);
                } else {
                    lat = Double.parseDouble(lonlats[i]);
                    dPointList.add(new DPoint(lat, lon));
                }
            }
        } else {
            String[] lonlats = coord.split(doubleSplit);
            for (String str1 : lonlats) {
                lonlatStrs = str1.split(singleSplit);
                // Pieces with fewer than two parts are skipped and parts beyond the second are
                // ignored; a non-numeric part throws NumberFormatException.
                if (lonlatStrs.length >= 2) {
                    lon = Double.parseDouble(lonlatStrs[0]);
                    lat = Double.parseDouble(lonlatStrs[1]);
                    // DPoint takes latitude first, so the swap from the input's longitude-first
                    // order happens here.
                    dPointList.add(new DPoint(lat, lon));
                }
            }
        }

        return dPointList;
    }

    /**
     * Fills address fields on the given location and returns it; a status of "0" returns it
     * untouched and JSON errors are printed, leaving it partly filled.
     */
    public static CmccLocation resultToLocation(JSONObject responseObj,CmccLocation location){
        try {
            String status  = responseObj.getString("status");
            if(status.equals("0")){
                return location;
            }
            if(responseObj.has("regeocode")){
                if(responseObj.getJSONObject("regeocode")!=null){
                    JSONObject regeocode = responseObj.getJSONObject("regeocode");
                    String address = regeocode.optString("formatted_address");
                    location.setAddress(address);

                    if(regeocode.has("addressComponent")){
                        String addComponent = regeocode.optString("addressComponent");
                        // optString renders a JSON null as the text "null", so this skips a null
                        // component instead of parsing it.
                        if(!"null".equals(addComponent)){
                            JSONObject addCompJson= new JSONObject(addComponent);
                            if(addCompJson.has("adcode")){
                                String adCode = addCompJson.optString("adcode");
                                location.setAdCode(adCode);
                            }
                            if(addCompJson.has("city")){
                                String city  = addCompJson.optString("city");
                                location.setCity(city);
                            }
                            if(addCompJson.has("citycode")){
                                String cityCode  = addCompJson.optString("citycode");
                                location.setCityCode(cityCode);
                            }
                            if(addCompJson.has("district")){
                                String district  = addCompJson.optString("district");
                                location.setDistrict(district);
                            }
                            if(addCompJson.has("province")){
                                String province  = addCompJson.optString("province");
                                location.setProvince(province);
                            }
                            // The country is set to a fixed value whenever an addressComponent was
                            // parsed, whatever the response says.
                            location.setCountry("中国");

                            if(addCompJson.has("aoiName")){
                                // The component's aoiName is stored as the location's POI name.
                                String poiName  = addCompJson.optString("aoiName");
                                location.setPoiName(poiName);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return location;
    }

}
