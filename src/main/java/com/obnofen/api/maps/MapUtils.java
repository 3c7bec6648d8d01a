package com.obnofen.api.maps;

import com.obnofen.api.maps.model.LatLng;
import com.obnofen.internal.maps.KMapUtils;
import com.obnofen.internal.maps.model.KLatLng;

/**
 * 地图工具类。封装了多种用于地图开发中常用到的功能。
 * <p>此工具类的使用方法如下所示:
 * <br><code>
 * MapUtils.calculateArea(southwest, northeast);
 * </code>
 * </p>
 */
public class MapUtils {
    /**
     * 获取两点之间距离
     *
     * @param point1 坐标点1，不能为空，{@link LatLng}
     * @param point2 坐标点2，不能为空，{@link LatLng}
     * @return 两点之间直线距离，单位为米
     */
    public static float calculateLineDistance(LatLng point1, LatLng point2) {

        // Both points are converted to the internal type, and a null point is not guarded here.
        KLatLng kLatLng1 = new KLatLng(point1);
        KLatLng kLatLng2 = new KLatLng(point2);
        return KMapUtils.calculateLineDistance(kLatLng1, kLatLng2);
    }

    /**
     * 获取两点之间区域面积
     * 以两点做为区域对角线可以确定一个矩形区域
     *
     * @param point1 坐标点1，不能为空，{@link LatLng}
     * @param point2 坐标点2，不能为空，{@link LatLng}
     * @return 两点之间区域面积，单位为平方米
     */
    public static float calculateArea(LatLng point1, LatLng point2) {
        KLatLng kLatLng1 = new KLatLng(point1);
        KLatLng kLatLng2 = new KLatLng(point2);

        // The two points are treated as opposite corners of a rectangle, and the area is returned
        // in square meters.
        return KMapUtils.calculateArea(kLatLng1, kLatLng2);
    }
}
