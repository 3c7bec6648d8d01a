package com.obnofen.api.maps;

import android.content.Context;

import com.obnofen.api.maps.model.LatLng;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KLatLng;

/**
 * 坐标转换类。
 * <p><li>在开发中,此类是用于将其他地图供应商的坐标系转换成移动地图专用坐标系的工具类。
 * <li>在地图 SDK 中, 使用 {@link CameraUpdateFactory#changeLatLng(LatLng)} 可以改变地图
 *     中心点, 使用 {@link Projection#toScreenLocation(LatLng)} 可以进行坐标
 *     转换。其中， {@link LatLng} 参数皆为中心坐标系。<br/>
 * <p>此类的使用方法如下所示:
 * <pre><code>
 *  LatLng latLng = new LatLng(52.321, 116.321);
 *  LatLng s_latlng = new CoordinateConverter(context)
 *       .from(CoordType.GPS)
 *       .coord(latLng)
 *       .convert();
 * </code></pre>
 * </p>
 */

public class CoordinateConverter {
    private Context mContext;

    public CoordinateConverter(Context context) {
        mContext = context;
    }

    /**
     * 待转换的坐标点类型
     */
    public enum CoordType {
        GPS
    }

    /**
     * Both settings persist between calls, so one converter can be reused by changing only the
     * coordinate.
     */
    private CoordType mType = null;
    private LatLng mSrcCoord = null;

    /**
     * 设置待转换的坐标点类型，{@link CoordType}
     *
     * @param type 待转换的坐标点类型
     * @return {@link CoordinateConverter}
     */
    public CoordinateConverter from(CoordType type) {

        mType = type;
        return this;
    }

    /**
     * 设置待转换的坐标。
     *
     * @param coord 待转换坐标
     * @return {@link CoordinateConverter}
     */
    public CoordinateConverter coord(LatLng coord) {
        mSrcCoord = coord;
        return this;
    }

    /**
     * 执行转换
     *
     * @return 转换后的坐标，{@link LatLng}
     */
    public LatLng convert() {
        // Returns null when no source type has been set with from().
        if (null == mType) {
            return null;
        }
        // Returns null when no coordinate has been set with coord().
        if (null == mSrcCoord) {
            return null;
        }
        // Stays null for any type the switch does not handle.
        LatLng coord = null;

        switch (mType) {
            case GPS:
                KLatLng kLatLng = new KLatLng(mSrcCoord);
                // A GPS coordinate goes through the map core's conversion, and the result is
                // copied into a new public LatLng.
                KLatLng kLatLng1 = MapCore.StandardToLocatePosition(kLatLng);
                coord = new LatLng(kLatLng1.latitude, kLatLng1.longitude);
                break;
        }

        return coord;
    }
}
