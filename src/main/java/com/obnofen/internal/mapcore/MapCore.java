/*
 * Bridges the map SDK to a native engine through one entry point, MapJni.JNIAPI. Each method packs
 * its arguments into a byte array with ByteUlit, advancing a KInt cursor, and passes that array
 * with a command code. Query methods then read the reply back from the same array, usually after
 * rewinding to offset 0. Degrees travel as whole units of 1/1024 arc-second (degrees times
 * 1024*3600), and zoom travels as 19 minus the level. initialize registers callByC first, and
 * native code calls it back to ask for redraws and downloads, which are posted to Android handlers
 * and throttled by two request tables.
 */
package com.obnofen.internal.mapcore;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obnofen.api.maps.model.LatLngBounds;
import com.obnofen.api.maps.model.MyTrafficStyle;
import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.driver.base.HttpTool;
import com.obnofen.internal.driver.base.MapTool;
import com.obnofen.internal.driver.broadcastReceiver.NetWorkMonitorReceiver;
import com.obnofen.internal.driver.gesture.MapGestureManager;
import com.obnofen.internal.maps.KCameraUpdate;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KPoi;
import com.obnofen.internal.maps.model.MyLocationStyle;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is static, so the class holds no per-instance state. What it shares across calls is
 * the two request tables, the cached network status and whatever the native side keeps.
 */
@SuppressLint("NewApi")
public class MapCore {

    /**
     * Maps each download to when FindReq last let it through. Keys match through KHttpData's
     * equals and hashCode. An entry is never dropped, only restamped, so the map keeps one entry
     * per distinct request.
     */
    private static Map<KHttpData, Date> m_lst_httpReq = new HashMap<KHttpData, Date>();

    /**
     * Returns true when the same request was let through less than ten seconds ago, which marks it
     * as a duplicate. Otherwise it stamps the current time and returns false. Example: first seen
     * at t=0 gives false; again at t=4 s gives true and keeps the t=0 stamp; at t=12 s it gives
     * false and restamps, so the next window runs to t=22 s.
     */
    static boolean FindReq(KHttpData data) {
        Date curDate = new Date();

        if (m_lst_httpReq.containsKey(data)) {
            Date date = m_lst_httpReq.get(data);
            long requestInterval = curDate.getTime() - date.getTime();

            // A hit inside the window leaves the old stamp alone. Repeated calls therefore cannot
            // stretch the window: it is measured from the last call that returned false.
            if (requestInterval < 10 * 1000) {
                return true;
            } else {
                m_lst_httpReq.remove(data);
                m_lst_httpReq.put(data, curDate);
                return false;
            }
        } else {
            m_lst_httpReq.put(data, curDate);
        }

        return false;
    }


    /**
     * Each APITYPE value is the command code given as the first argument to MapJni.JNIAPI. The
     * numbers do not follow declaration order; for example, screen-to-coordinate is 6 and
     * coordinate-to-screen is 7. When matching a command, go by the value, not its position in
     * this list.
     */
    static int APITYPE_Initialize = 1;

    static int APITYPE_SaveUserData = 2;
    static int APITYPE_Refresh = 3;
    static int APITYPE_SetMapViewport = 4;
    static int APITYPE_GetMapViewport = 5;
    static int APITYPE_CoordToScreenPoint = 7;
    static int APITYPE_ScreenPointToCoord = 6;
    static int APITYPE_OverViewMap = 69;
    static int APITYPE_OverViewMapEx = 84;
    static int APITYPE_OverViewMapExFree = 102;
    static int APITYPE_ZoomInAndKeepingScreenRelativePosition = 85;
    static int APITYPE_SelectPOI = 70;

    static int APITYPE_CalcPixelZoom = 89;
    static int APITYPE_SetSensorAngle = 68;
    static int APITYPE_UpdateUserShapeParam = 106;
    static int APITYPE_OnOverLayClick = 105;


    static int APITYPE_SetCoordArea = 8;
    static int APITYPE_SetDPI = 9;
    static int APITYPE_SetConfiguration = 10;
    static int APITYPE_GetConfiguration = 11;
    static int APITYPE_SetMapDispMode = 12;
    static int APITYPE_GetMapDispMode = 13;
    static int APITYPE_SetMapDrawMode = 14;
    static int APITYPE_GetMapDrawMode = 15;
    static int APITYPE_SetMapScaleValue = 16;
    static int APITYPE_GetMapScaleValue = 17;
    static int APITYPE_GetScaleLevelMapping = 18;
    static int APITYPE_SetMapScaleLevel = 19;
    static int APITYPE_GetMapScaleLevel = 20;

    static int APITYPE_SetMaxScale = 21;
    static int APITYPE_GetMaxScale = 22;
    static int APITYPE_SetMinScale = 23;
    static int APITYPE_GetMinScale = 24;
    static int APITYPE_SetMapCenter = 25;
    static int APITYPE_GetMapCenter = 26;
    static int APITYPE_MoveToScreenPt = 27;
    static int APITYPE_GetMapScaleMeterPixel = 28;

    static int APITYPE_AddUserShape = 29;
    static int APITYPE_UpdateUserShape = 33;
    static int APITYPE_DelUserShape = 34;

    static int APITYPE_SetNetworkData = 35;
    static int APITYPE_SetCachePath = 36;
    static int APITYPE_ClearCache = 37;
    static int APITYPE_GetCurCacheSize = 38;
    static int APITYPE_InitializeRender = 39;

    static int APITYPE_SetEnableCache = 42;
    static int APITYPE_GetEnableCache = 43;
    static int APITYPE_SetMaxSize = 44;
    static int APITYPE_GetMaxSize = 45;
    static int APITYPE_GetStorageType = 46;
    static int APITYPE_GetCacheStorageUsageHint = 47;
    static int APITYPE_JniLOG = 48;

    static int APITYPE_GetServiceUrl = 41;
    static int APITYPE_GetScalePerPixel = 52;
    static int APITYPE_GetDataVersion = 50;
    static int APITYPE_UpdateRTICData = 51;

    static int APITYPE_UpDateCamera = 66;
    static int APITYPE_SetLocLayerEnable = 58;
    static int APITYPE_GetLocLayerEnable = 59;
    static int APITYPE_SetTrafficStyle = 62;
    static int APITYPE_GetTrafficStyle = 63;
    static int APITYPE_SetMapTextZIndex = 64;
    static int APITYPE_GetMapTextZIndex = 65;

    static int APITYPE_GetMapRotateCenter = 86;
    static int APITYPE_SetLocation = 67;
    static int APITYPE_SetMapRoute = 54;
    static int APITYPE_SetMapGuideInfo = 55;
    static int APITYPE_ClearMapRoute = 56;
    static int APITYPE_ClearMapGuideInfo = 57;
    static int APITYPE_SetLocationStyle = 60;
    static int APITYPE_GetLocationStyle = 61;
    static int APITYPE_SetRTICUse = 71;
    static int APITYPE_GetRTICUse = 72;
    static int APITYPE_StandardToLocatePosition = 80;
    static int APITYPE_GetAddressCode = 82;
    static int APITYPE_SetTileUrl = 83;
    static int APITYPE_GetMapScope = 87;
    static int APITYPE_GetMaxMapScope = 88;

    static int APITYPE_SetNet = 91;
    static int APITYPE_GetNet = 90;
    static int APITYPE_SetFastRefreshMap = 92;

    static int APITYPE_IsPtInPoly = 93;
    static int APITYPE_SetMapSwitch = 94;
    static int APITYPE_GetMapSwitch = 95;
    static int APITYPE_SelectPolyline = 96;
    static int APITYPE_SetNetworkStatus = 97;

    static int APITYPE_GetSDKVersion = 98;
    static int APITYPE_ClearTileCache = 99;
    static int APITYPE_SetAuthInfo = 100;
    static int APITYPE_SetRunType = 101;

    static int APITYPE_GetMaxScaleValue = 103;
    static int APITYPE_GetMinScaleValue = 104;

    static int APITYPE_GetMapContentApprovalNumber = 107;
    static int APITYPE_SetTextSizeZoomRate = 108;

    static int APITYPE_CalcDistance = 81;

    //网络状态
    static int iNetworkStatus = 1;


//----------------------------------------------  Init  ----------------------------------------------

    public static int initialize(String password, String AuthInfo, String sAppfilePath) {

        // The callback is registered before the native initialize command, so callByC is already
        // reachable from native code while initialization runs.
        registerCallback();

        byte[] password_Arr = null;
        byte[] AuthInfo_Arr = null;
        byte[] sAppfilePath_Arr = null;
        byte[] Model_Arr = null;
        // UTF-8 is a charset every Java platform must support, so this catch is not expected to
        // run. If it ever did, the arrays would stay null and the length sum below would throw.
        try {
            password_Arr = password.getBytes("UTF-8");
            AuthInfo_Arr = AuthInfo.getBytes("UTF-8");
            sAppfilePath_Arr = sAppfilePath.getBytes("UTF-8");
            Model_Arr = (android.os.Build.MODEL).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Allows 4 header bytes for each of the four strings plus their UTF-8 byte counts. Sizing
        // by bytes rather than by String.length matters for non-ASCII text, where one character
        // can take up to three bytes.
        int nlen = 4 * 4 + AuthInfo_Arr.length + password_Arr.length + sAppfilePath_Arr.length + Model_Arr.length;
        byte[] p = new byte[nlen];

        KInt index;
        index = new KInt(0);
        // The four strings go in a fixed order: password, auth info, app path, then device model.
        // The buffer size above assumes exactly these four.
        ByteUlit.SerializeString(p, password, index);
        ByteUlit.SerializeString(p, AuthInfo, index);
        ByteUlit.SerializeString(p, sAppfilePath, index);
        ByteUlit.SerializeString(p, android.os.Build.MODEL, index);

        // The native code is logged and returned unchanged.
        int iResult = MapJni.JNIAPI(APITYPE_Initialize, nlen, p);
        Log.d("MapJni", "APITYPE_Initialize  = " + iResult);

        return iResult;
    }

    public static native void        setLowMemory(boolean bLowMemory);

    public static int saveUserData() {
        int uiParamLen = 0;
        byte[] pParam = null;
        // Sends the command with no payload: length zero and a null array.
        return MapJni.JNIAPI(APITYPE_SaveUserData, uiParamLen, pParam);
    }

    public static int refresh(int nMode) {
        final int nLen = 8 * 64;
        byte[] p = new byte[nLen];
        KInt index = new KInt(0);
        // The buffer has 512 bytes, but the length passed is the cursor position. That covers only
        // what was written, here the single 4-byte mode.
        ByteUlit.putLong4(p, nMode, index);

        return MapJni.JNIAPI(APITYPE_Refresh, index.IntVal(), p);
    }

    public static int setMapViewport(KRect rcViewport, int byDataToSet, int byDataToSetById,
                              float fZoomLevel, float fMapCenterPitchAngle, boolean bSendRefreshRequest) {
        rcViewport.getSize();
        final int nLen = 512;

        byte[] p = new byte[nLen];
        KInt index = new KInt(0);
        // The rectangle goes first, then the two data flags, the zoom level, the pitch angle, and
        // the refresh flag as a 4-byte 0 or 1. As in refresh, the length sent is the cursor
        // position, not 512.
        rcViewport.Serialize(p, index);

        ByteUlit.putLong4(p, byDataToSet, index);
        ByteUlit.putLong4(p, byDataToSetById, index);
        ByteUlit.putFloat(p, fZoomLevel, index);
        ByteUlit.putFloat(p, fMapCenterPitchAngle, index);
        ByteUlit.putLong4(p, bSendRefreshRequest ? 1 : 0, index);

        return MapJni.JNIAPI(APITYPE_SetMapViewport, index.IntVal(), p);
    }

    public static int GetMapViewport(KRect rcViewport) {
        // The buffer is sized to the rectangle's serialized form and sent empty. Native code fills
        // it, and the rectangle is read back from offset 0 into the caller's object, which is the
        // real output.
        int nLen = rcViewport.getSize();

        byte[] p = new byte[nLen];
        KInt index = new KInt(0);

        int iResult = MapJni.JNIAPI(APITYPE_GetMapViewport, nLen, p);

        rcViewport.Derialize(p, index);

        return iResult;
    }

    /**
     * The point is written into a buffer sized only for the point. The coordinate is then read
     * back from the same buffer, so its serialized form has to fit in the point's size. A new
     * cursor is made because serializing moved the first one to the end.
     */
    public static int ScreenPointToCoord(KPoint pt, KGEOCOORD coord) {
        int iResult = 0;
        int nLen = pt.getSize();
        byte[] p = new byte[nLen];
        KInt index;
        index = new KInt(0);
        pt.Serialize(p, index);

        iResult = MapJni.JNIAPI(APITYPE_ScreenPointToCoord, nLen, p);
        index = new KInt(0);
        coord.Derialize(p, index);

        return iResult;
    }

    /**
     * The reverse of ScreenPointToCoord: coordinate in, point out through the same buffer, with
     * the same need for the output to fit within the input's size.
     */
    public static int CoordToScreenPoint(KGEOCOORD coord, KPoint pt) {
        int iResult = 0;
        int nLen = coord.getSize();
        byte[] p = new byte[nLen];
        KInt index = new KInt(0);
        coord.Serialize(p, index);

        iResult = MapJni.JNIAPI(APITYPE_CoordToScreenPoint, nLen, p);

        index = new KInt(0);
        pt.Derialize(p, index);

        return 	iResult;
    }

    /**
     * Sends both rectangles. The reply starts at offset 0 with a native level as a float, turned
     * into zoom as 19 minus it, followed by the center coordinate; a native 4.0 gives zoom 15.0.
     * The buffer is sized only for the two rectangles, so the reply has to fit inside it.
     */
    public static int SetCoordArea(KRect rcScreen, KRect rcGeo, KFloat fZoom, KGEOCOORD center) {
        int iResult = 0;
        int nLen = rcScreen.getSize() + rcGeo.getSize();
        byte[] p = new byte[nLen];
        KInt index = new KInt(0);
        rcScreen.Serialize(p, index);
        rcGeo.Serialize(p, index);
        iResult = MapJni.JNIAPI(APITYPE_SetCoordArea, nLen, p);
        // Rewinds the shared cursor so the reply is read from the start, over the request bytes.
        index.PutVal(0);
        fZoom.PutVal(19 - ByteUlit.getFloat(p, index));
        center.Derialize(p, index);

        return iResult;
    }

    public static int SetDPI(float fDPI) {
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putFloat(p, fDPI, index);

        return MapJni.JNIAPI(APITYPE_SetDPI, uiParamLen, p);
    }

    public static int SetConfiguration(NE_MapParam_Object objectType, float dwValue) {

        // Holds the 4-byte code from NE_MapParam_Object followed by the float value.
        int uiParamLen = 12;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, objectType.value(), index);
        ByteUlit.putFloat(p, dwValue, index);


        return MapJni.JNIAPI(APITYPE_SetConfiguration, uiParamLen, p);
    }

    /**
     * The code goes out in the first 4 bytes, and the float reply comes back at offset 0,
     * replacing it. Unlike SetConfiguration, this takes the raw int code rather than the enum.
     */
    public static int GetConfiguration(int objectType, KFloat dwValue) {
        int iResult = 0;
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index;
        index = new KInt(0);
        ByteUlit.putLong4(p, objectType, index);

        iResult = MapJni.JNIAPI(APITYPE_GetConfiguration, uiParamLen, p);

        index = new KInt(0);
        dwValue.PutVal(ByteUlit.getFloat(p, index));

        return iResult;
    }

    public static int SetMapDrawMode(int drawModel) {
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, drawModel, index);

        return MapJni.JNIAPI(APITYPE_SetMapDrawMode, uiParamLen, p);
    }

    public static int GetMapDrawMode(KInt pdwDrawMode) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // Nothing is sent. Native code writes the 4-byte mode into the empty buffer, which is read
        // from offset 0.
        iResult = MapJni.JNIAPI(APITYPE_GetMapDrawMode, uiParamLen, p);
        pdwDrawMode.PutVal(ByteUlit.getLong4(p, index));

        return iResult;
    }


    public static int SetMapScaleValue(int nValue, boolean bPerspective) {
        // Reserves 8 bytes for the 4-byte scale value followed by the perspective flag.
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, nValue, index);
        ByteUlit.putboolean(p, bPerspective, index);

        return MapJni.JNIAPI(APITYPE_SetMapScaleValue, uiParamLen, p);
    }

    public static int SetFastRefreshMap(boolean fastRefreshMap) {
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // Only the flag is written; the rest of the buffer stays zero.
        ByteUlit.putboolean(p, fastRefreshMap, index);

        return MapJni.JNIAPI(APITYPE_SetFastRefreshMap, uiParamLen, p);
    }

    public static int GetMapScaleValue(KInt pnValue) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI(APITYPE_GetMapScaleValue, uiParamLen, p);
        pnValue.PutVal( ByteUlit.getLong4(p, index));
        return iResult;
    }

    public static int GetMapScope(KInt minScale,KInt maxScale) {
        int iResult = 0;
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // The two bounds come back back to back, minimum first and then maximum, each as a 4-byte
        // value.
        iResult = MapJni.JNIAPI(APITYPE_GetMapScope, uiParamLen, p);
        minScale.PutVal(ByteUlit.getLong4(p, index));
        maxScale.PutVal(ByteUlit.getLong4(p, index));

        return iResult;
    }

    /**
     * Returns nothing and does not check the native code. The four edges arrive as 4-byte values
     * in left, top, right, bottom order and are stored straight into the caller's rectangle.
     */
    public static void GetMaxMapScope(KRect rcGeo) {
        int uiParamLen = 16;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        MapJni.JNIAPI(APITYPE_GetMaxMapScope, uiParamLen, p);
        rcGeo.iLeft = ByteUlit.getLong4(p, index);
        rcGeo.iTop = ByteUlit.getLong4(p, index);
        rcGeo.iRight = ByteUlit.getLong4(p, index);
        rcGeo.iBottom = ByteUlit.getLong4(p, index);

    }

    /**
     * The reply is a count followed by that many records of level, value, distance and name, all
     * read in order from the fixed 1024-byte buffer. Records are appended, so anything already in
     * the caller's vector stays.
     */
    public static int GetMapScaleLevelMapping(Vector<NE_ScaleProp> vecScaleProp) {
        int iResult = 0;
        final int nLen = 1024;
        byte[] p = new byte[nLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI( APITYPE_GetScaleLevelMapping, nLen, p);
        int n = (int) ByteUlit.getLong4(p, index);
        for (int i = 0; i < n; i++) {
            NE_ScaleProp sp = new NE_ScaleProp();
            sp.m_scale_level = (int) ByteUlit.getLong4(p, index);
            sp.m_scale_value = (int) ByteUlit.getLong4(p, index);
            sp.m_scale_distance = (int) ByteUlit.getLong4(p, index);
            sp.m_scale_Name = ByteUlit.DerializeString(p, index);
            // Counts the three 4-byte integers (12 bytes) plus the name's character count, not its
            // byte count. A name such as "5km" gives 15.
            sp.iSize = 12+sp.m_scale_Name.length();
            vecScaleProp.add(sp);
        }

        return iResult;
    }

    /**
     * The native level runs opposite to zoom and is stored as 19 minus the zoom. Zoom 15 is sent
     * as 4.0, and zoom 19 as 0.
     */
    public static int SetMapScaleLevel(float fLevel) {
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putFloat(p, 19 - fLevel, index);

        return MapJni.JNIAPI(APITYPE_SetMapScaleLevel, uiParamLen, p);
    }

    /**
     * Reads the native float and applies the same 19-minus conversion, so a stored 4.0 comes back
     * as zoom 15.0.
     */
    public static int GetMapScaleLevel(KFloat fLevel) {
        int iResult = 0;
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI(APITYPE_GetMapScaleLevel, uiParamLen, p);

        fLevel.PutVal(ByteUlit.getFloat(p, index));
        fLevel.PutVal(19 - fLevel.FloatVal());

        return iResult;
    }

    /**
     * Because the native value is 19 minus the zoom, the largest zoom is the smallest native
     * value. The maximum zoom is therefore sent under the min-scale command; max zoom 18 goes out
     * as 1.
     */
    public static int SetMaxScale(int nMaxZoom) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, 19 - nMaxZoom, index);

        iResult = MapJni.JNIAPI(APITYPE_SetMinScale, uiParamLen, p);

        return iResult;
    }

    /**
     * The starting value 2 is always overwritten by the reply. The min-scale value is converted
     * back, so a native 1 returns zoom 18. The native code itself is not returned.
     */
    public static int GetMaxScale() {
        int nMaxZoom = 2;
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI(APITYPE_GetMinScale, uiParamLen, p);

        nMaxZoom = (int) ByteUlit.getLong4(p, index);
        nMaxZoom = 19 - nMaxZoom;

        return nMaxZoom;
    }

    /**
     * Mirrors SetMaxScale. The smallest zoom is the largest native value, so it is sent under the
     * max-scale command; min zoom 3 goes out as 16.
     */
    public static int SetMinScale(int nMinZoom) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, 19 - nMinZoom, index);

        iResult = MapJni.JNIAPI(APITYPE_SetMaxScale, uiParamLen, p);

        return iResult;
    }

    /**
     * Reads the max-scale value and converts it back, so a native 16 returns zoom 3.
     */
    public static int GetMinScale() {
        int nMinZoom = 2;
        int iResult = 0;

        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI(APITYPE_GetMaxScale, uiParamLen, p);
        nMinZoom = (int) ByteUlit.getLong4(p, index);
        nMinZoom = 19 - nMinZoom;

        return nMinZoom;
    }

    /**
     * Longitude then latitude, each as a 4-byte value. Both are used as given, with no conversion
     * from degrees here.
     */
    public static int SetMapCenter(long lon, long lat) {
        int iResult = 0;

        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, lon, index);
        ByteUlit.putLong4(p, lat, index);

        iResult = MapJni.JNIAPI(APITYPE_SetMapCenter, uiParamLen, p);


        return iResult;
    }

    public static int GetMapCenter(KGEOCOORD pMapCenterCoord) {
        int iResult = 0;

        // The buffer is sized to the coordinate and sent empty. Native code fills it, and it is
        // read from offset 0.
        int nLen = pMapCenterCoord.getSize();

        byte[] p = new byte[nLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI(APITYPE_GetMapCenter, nLen, p);
        pMapCenterCoord.Derialize(p, index);

        return iResult;
    }

    public static int MoveToScreenPt(int xPixel, int yPixel, boolean bAnimate) {
        int iResult = 0;

        int uiParamLen = 12;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // Writes x, then y, then the animate flag.
        ByteUlit.putLong4(p, xPixel, index);
        ByteUlit.putLong4(p, yPixel, index);
        ByteUlit.putboolean(p, bAnimate, index);

        return MapJni.JNIAPI(APITYPE_MoveToScreenPt, uiParamLen, p);
    }

    /**
     * The reply holds the unit string first and the meters-per-pixel value after it, so the two
     * reads must stay in this order. The unit is appended, so a reused StringBuffer collects text
     * from each call.
     */
    public static int GetMapScaleMeterPixel(KInt dwMeterPixel, StringBuffer strUnit) {
        int iResult = 0;

        KInt index = new KInt(0);
        int nlen = 1024;
        byte[] p = new byte[nlen];
        iResult = MapJni.JNIAPI(APITYPE_GetMapScaleMeterPixel, nlen, p);
        strUnit.append(ByteUlit.DerializeString(p, index));
        dwMeterPixel.PutVal(ByteUlit.getLong4(p, index));


        return iResult;
    }

//----------------------------------------------  OverLayer ----------------------------------------

    public static int AddUserShape(MapOverLayShapeCircle pUserShape) {

        // Every AddUserShape overload sizes the buffer with the shape's getSize, lets the shape
        // serialize itself and sends the whole array. All overloads use one shared command code,
        // so only the serialized bytes tell circle, polygon and the other kinds apart.
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }

    public static int AddUserShape(MapOverLayShapePolygon pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }

    public static int AddUserShape(MapOverLayShapePolyLine pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }

    public static int AddUserShape(MapOverLayShapeArc pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }

    public static int AddUserShape(MapOverLayShapeGround pUserShape) {
        KInt index = new KInt(0);

        int uiParamLen = pUserShape.getSize();
        // A shape reporting size 0 is not sent. The method returns 1 at once, with no native call,
        // so callers see a non-zero code.
        if (uiParamLen == 0) {
            return 1;
        }
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);
        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);

    }

    public static int AddUserShape(MapOverLayShapePoints pUserShape) {
        KInt index = new KInt(0);

        int uiParamLen = pUserShape.getSize();
        // Same empty-size guard as the ground overlay: 1 and no native call.
        if (uiParamLen == 0) {
            return 1;
        }
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);
        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }


//------------------------------

    public static int UpdateUserShape(MapOverLayShapeCircle pUserShape) {
        // The update overloads mirror the add overloads, with the same serialization but the
        // update command code.
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    public static int UpdateUserShape(MapOverLayShapePolygon pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    public static int UpdateUserShape(MapOverLayShapePolyLine pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    public static int UpdateUserShape(MapOverLayShapeArc pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    public static int UpdateUserShape(MapOverLayShapeGround pUserShape) {
        KInt index = new KInt(0);

        int uiParamLen = pUserShape.getSize();
        // An empty shape returns 1 without a native call.
        if (uiParamLen == 0) {
            return 1;
        }
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);
        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    public static int UpdateUserShape(MapOverLayShapePoints pUserShape) {
        KInt index = new KInt(0);

        int uiParamLen = pUserShape.getSize();
        if (uiParamLen == 0) {
            return 1;
        }
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);
        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    /**
     * Sends only the base part of the shape, through getSizeBase and SerializeBase, under its own
     * command, rather than the full serialized form. An empty base returns 1 without a native
     * call.
     */
    public static int UpdateUserShapeParam(MapOverLayShape pUserShape) {
        Log.i("xxx","KShapeParam update shape "+pUserShape.m_updateMask);
        KInt index = new KInt(0);

        int uiParamLen = pUserShape.getSizeBase();
        if (uiParamLen == 0) {
            return 1;
        }
        byte[] p = new byte[uiParamLen];
        pUserShape.SerializeBase(p, index);
        return MapJni.JNIAPI(APITYPE_UpdateUserShapeParam, p.length, p);
    }

    /**
     * Holds the rule code, the id count, then each id as 4 bytes. Example: rule NE_UserShape_IDs
     * with ids {7, 9} gives 16 bytes holding 4, 2, 7, 9. A null array is sent with count 0 and no
     * ids.
     */
    public static int DelUserShape(NE_UserShape_DelRule eDelRule, int[] v_pDelUid) {
        KInt index = new KInt(0);

        int uiParamLen = 4 * 2;
        if (v_pDelUid != null) {
            uiParamLen += 4 * v_pDelUid.length;
        }
        byte[] p = new byte[uiParamLen];

        ByteUlit.putLong4(p, eDelRule.value(), index);
        int uiArrayLen = 0;
        if (v_pDelUid != null) {
            uiArrayLen = v_pDelUid.length;
        }
        ByteUlit.putLong4(p, uiArrayLen, index);
        for (int i = 0; i < uiArrayLen; i++) {
            ByteUlit.putLong4(p, v_pDelUid[i], index);
        }
        return MapJni.JNIAPI(APITYPE_DelUserShape, p.length, p);
    }

    //----------------------------------------------  Cache  --------------------------------------------------

    public static int SetCachePath(String strdir, KInt dwMaxMBSize) {
        int iResult = 0;

        byte[] strdirArr = null;
        try {
            strdirArr = strdir.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Made of the directory string's header and UTF-8 bytes, then the size limit in MB. The
        // KInt is only read here, never written.
        int nlen = 4 + 4 + strdirArr.length;
        byte[] p = new byte[nlen];

        KInt index;
        index = new KInt(0);
        ByteUlit.SerializeString(p, strdir, index);
        ByteUlit.putLong4(p, dwMaxMBSize.IntVal(), index);

        iResult = MapJni.JNIAPI(APITYPE_SetCachePath, nlen, p);


        return iResult;
    }

    public static int ClearCache() {
        int iResult = 0;
        // Sends no payload.
        int nlen = 0;
        byte[] p = null;
        iResult = MapJni.JNIAPI(APITYPE_ClearCache, nlen, p);
        return iResult;
    }

    public static void SetTextSizeZoomRate(float rate) {
        int nlen = 8;
        byte[] p = new byte[nlen];
        KInt index = new KInt(0);
        // Only the float is written, and the native code is discarded.
        ByteUlit.putFloat(p, rate, index);
        MapJni.JNIAPI(APITYPE_SetTextSizeZoomRate, nlen, p);
    }

    public static int GetCurCacheSize(KInt pdwSizeMB) {
        int iResult = 0;
        int nlen = 4;
        byte[] p = new byte[nlen];
        KInt index = new KInt(0);
        // The size in MB comes back in the first 4 bytes.
        iResult = MapJni.JNIAPI(APITYPE_GetCurCacheSize, nlen, p);
        pdwSizeMB.PutVal(ByteUlit.getLong4(p, index));
        return iResult;
    }

//----------------------------------------------  InitializeRender  ---------------------------------------------------

    public static int InitializeRender() {
        int iResult = 0;

        int uiParamLen = 0;
        byte[] p = null;
        // Sends no payload and returns the native code unchanged.
        iResult = MapJni.JNIAPI(APITYPE_InitializeRender, uiParamLen, p);
        return iResult;
    }

//---------------------------------------------- utils ----------------------------------------------------

    public static byte[] SerialString(String str) {
        // Builds a standalone length-prefixed string: a 4-byte count of UTF-8 bytes, then the
        // bytes, in ByteBuffer's default big-endian order. Example: "ab" becomes 00 00 00 02 61
        // 62. It returns null only if encoding fails.
        byte[] buff = null;
        try {
            buff = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        if (buff != null) {
            int nlen = buff.length;
            ByteBuffer tbuff = ByteBuffer.allocate(nlen + 4);
            tbuff.putInt(nlen);
            tbuff.put(buff);
            return tbuff.array();
        } else {
            return null;
        }
    }


    //--------------------------------------------------------------------------------------------

    // 外界把数据回传给C代码接口
    public static int SetNetworkData(KHttpData pData) {
        int nLen = pData.getSize();
        // Hands over the KHttpData's own m_data array as the payload, with getSize as the length.
        // No framing is added here.
        return MapJni.JNIAPI(APITYPE_SetNetworkData, nLen, pData.m_data);
    }

    public static int SetEnableCache(boolean bCache) {
        int iResult = 0;
        int uiParamLen = 1;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // One byte holds the flag.
        ByteUlit.putboolean(p, bCache, index);
        iResult = MapJni.JNIAPI(APITYPE_SetEnableCache, uiParamLen, p);
        return iResult;
    }

    public static boolean GetEnableCache() {
        boolean bCache = false;
        int iResult ;
        int uiParamLen = 1;
        byte[] p = new byte[uiParamLen];

        KInt index = new KInt(0);
        // The native code is dropped; only the flag byte at offset 0 is returned.
        iResult = MapJni.JNIAPI(APITYPE_GetEnableCache, uiParamLen, p);
        bCache = ByteUlit.getboolean(p, index);

        return bCache;
    }

    public static int SetMaxSize(int dwMaxSizeMB) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, dwMaxSizeMB, index);
        iResult = MapJni.JNIAPI(APITYPE_SetMaxSize, uiParamLen, p);
        return iResult;
    }

    public static int GetMaxSize(KInt pdwSize) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI(APITYPE_GetMaxSize, uiParamLen, p);
        // The 4-byte reply at offset 0 goes into the caller's KInt.
        pdwSize.PutVal(ByteUlit.getLong4(p, index));
        return iResult;
    }

    public static int GetStorageType(KInt pdwSize) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // Same pattern as GetMaxSize: the 4-byte value at offset 0 goes into the KInt.
        iResult = MapJni.JNIAPI(APITYPE_GetStorageType, uiParamLen, p);
        pdwSize.PutVal(ByteUlit.getLong4(p, index));
        return iResult;
    }

    public static int GetCacheStorageUsageHint(KInt pdwSize) {
        int iResult = 0;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        iResult = MapJni.JNIAPI(APITYPE_GetCacheStorageUsageHint, uiParamLen, p);
        pdwSize.PutVal(ByteUlit.getLong4(p, index));
        return iResult;
    }

    public static native void  clearMapText();

    public static int WriteLog(NE_LOG_TYPE logType, String strText) {
        int iResult = 0;
        byte[] buff = null;
        try {
            buff = strText.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Holds 4 bytes for the NE_LOG_TYPE code, 4 for the string header and the text's UTF-8
        // bytes, with the level written before the text.
        int nLen = 4 + 4 + buff.length;
        byte[] p = new byte[nLen];
        KInt index;
        index = new KInt(0);
        ByteUlit.putLong4(p, logType.value(), index);
        ByteUlit.SerializeString(p, strText, index);

        iResult = MapJni.JNIAPI(APITYPE_JniLOG, nLen, p);


        return iResult;
    }

    public static String GetDataVersion() {
        byte[] p = new byte[128];
        KInt index = new KInt(0);
        // The version string is read from offset 0 of the 128-byte buffer, and the native code is
        // ignored.
        MapJni.JNIAPI(APITYPE_GetDataVersion, 0, p);
        String strVersion = ByteUlit.DerializeString(p, index);

        return strVersion;
    }

    public static int UpdateRTICData(byte[] pData) {
        // Passes the raw bytes through without framing.
        return MapJni.JNIAPI(APITYPE_UpdateRTICData, pData.length, pData);
    }

    public static float GetScalePerPixel() {
        float fScale = 1;
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        MapJni.JNIAPI(APITYPE_GetScalePerPixel, uiParamLen, p);
        // The default 1 is always replaced by the float read at offset 0.
        fScale = ByteUlit.getFloat(p, index);

        return fScale;
    }

    public static int updateCamera(KCameraUpdate KCameraUpdate){
        int uiParamLen = 36;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // Multiplying degrees by 1024*3600 gives units of 1/1024 arc-second, and the cast drops
        // any fraction toward zero. Example: longitude 116.5 becomes 429,465,600. Even 180 degrees
        // is 663,552,000, so any valid degree fits in 4 bytes.
        long lon = (long)(KCameraUpdate.targetPosition.target.longitude*1024*3600);
        long lat = (long)(KCameraUpdate.targetPosition.target.latitude*1024*3600);

        // Writes longitude, latitude, bearing, tilt, 19 minus zoom and the update type. The method
        // returns 0 whatever the native code is.
        ByteUlit.putLong4(p, lon, index);
        ByteUlit.putLong4(p, lat, index);
        ByteUlit.putFloat(p, KCameraUpdate.targetPosition.bearing, index);
        ByteUlit.putFloat(p, KCameraUpdate.targetPosition.tilt, index);
        ByteUlit.putFloat(p, 19-KCameraUpdate.targetPosition.zoom, index);
        ByteUlit.putLong4(p, KCameraUpdate.m_byUpdateType, index);

        MapJni.JNIAPI(APITYPE_UpDateCamera, uiParamLen, p);

        return 0;
    }

    public static int SetLocationEnable(boolean bEnable) {
        int uiParamLen = 1;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // One byte holds the flag.
        ByteUlit.putboolean(p, bEnable, index);
        return MapJni.JNIAPI(APITYPE_SetLocLayerEnable, uiParamLen, p);
    }

    public static boolean GetLocationEnable(){

        int uiParamLen = 1;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // The native code is ignored, and the flag byte at offset 0 is the result.
        MapJni.JNIAPI(APITYPE_GetLocLayerEnable, uiParamLen, p);

        return ByteUlit.getboolean(p, index);
    }

    public static void SetLocationStyle(MyLocationStyle style){
    }

    public static MyLocationStyle GetLocationStyle(){
        return null;
    }

    public static void SetTrafficStyle(MyTrafficStyle style){
        int uiParamLen = 64;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // parseColor splits each of the four colors, and each is written as four 4-byte values in
        // r, g, b, a order. The 64 bytes thus hold congested, serious, slow and smooth, in that
        // order; GetTrafficStyle reads them back in the same order.
        KRECOLOR congested = parseColor(style.getCongestedColor());
        ByteUlit.putLong4(p, congested.r, index);
        ByteUlit.putLong4(p, congested.g, index);
        ByteUlit.putLong4(p,congested.b , index);
        ByteUlit.putLong4(p,congested.a, index);
        KRECOLOR seriousCongested = parseColor(style.getSeriousCongestedColor());
        ByteUlit.putLong4(p, seriousCongested.r, index);
        ByteUlit.putLong4(p, seriousCongested.g, index);
        ByteUlit.putLong4(p, seriousCongested.b, index);
        ByteUlit.putLong4(p, seriousCongested.a, index);
        KRECOLOR slow = parseColor(style.getSlowColor());
        ByteUlit.putLong4(p, slow.r, index);
        ByteUlit.putLong4(p, slow.g, index);
        ByteUlit.putLong4(p,slow.b, index);
        ByteUlit.putLong4(p, slow.a, index);
        KRECOLOR smooth= parseColor(style.getSmoothColor());
        ByteUlit.putLong4(p, smooth.r, index);
        ByteUlit.putLong4(p, smooth.g, index);
        ByteUlit.putLong4(p, smooth.b, index);
        ByteUlit.putLong4(p, smooth.a, index);
        MapJni.JNIAPI(APITYPE_SetTrafficStyle, uiParamLen, p);
    }

    public static MyTrafficStyle GetTrafficStyle(){
        MyTrafficStyle pobj =  new MyTrafficStyle();
        int uiParamLen = 64;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        MapJni.JNIAPI(APITYPE_GetTrafficStyle, uiParamLen, p);
        int r = (int)ByteUlit.getLong4(p, index);
        int g = (int)ByteUlit.getLong4(p, index);
        int b = (int)ByteUlit.getLong4(p, index);
        int a = (int)ByteUlit.getLong4(p, index);
        // Rebuilds the color as alpha<<24 + red<<16 + green<<8 + blue. Example: a=255, r=0, g=255,
        // b=0 gives 0xFF00FF00. With alpha above 127 the int is negative, but the bit pattern is
        // the same one parseColor split.
        int sum = (a<<24)+(r<<16)+(g<<8)+b;
        pobj.setCongestedColor(sum);
        r = (int)ByteUlit.getLong4(p, index);
        g = (int)ByteUlit.getLong4(p, index);
        b = (int)ByteUlit.getLong4(p, index);
        a = (int)ByteUlit.getLong4(p, index);
        sum = (a<<24)+(r<<16)+(g<<8)+b;
        pobj.setSeriousCongestedColor(sum);
        r = (int)ByteUlit.getLong4(p, index);
        g = (int)ByteUlit.getLong4(p, index);
        b = (int)ByteUlit.getLong4(p, index);
        a = (int)ByteUlit.getLong4(p, index);
        sum = (a<<24)+(r<<16)+(g<<8)+b;
        pobj.setSlowColor(sum);
        r = (int)ByteUlit.getLong4(p, index);
        g = (int)ByteUlit.getLong4(p, index);
        b = (int)ByteUlit.getLong4(p, index);
        a = (int)ByteUlit.getLong4(p, index);
        sum = (a<<24)+(r<<16)+(g<<8)+b;
        pobj.setSmoothColor(sum);
        return  pobj;
    }

    public static void SetMapTextZIndex(float zIndex)
    {
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putFloat(p, zIndex, index);
        MapJni.JNIAPI(APITYPE_SetMapTextZIndex, uiParamLen, p);
    }

    public  static float GetMapTextZindex() {
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        MapJni.JNIAPI(APITYPE_GetMapTextZIndex, uiParamLen, p);
        return ByteUlit.getFloat(p, index);
    }

    public static void GetMapRotateCenter(KInt dwX,KInt dwY)
    {
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        MapJni.JNIAPI(APITYPE_GetMapRotateCenter, uiParamLen, p);

        // Two 4-byte pixel values come back, x then y.
        dwX.PutVal(ByteUlit.getLong4(p, index));
        dwY.PutVal(ByteUlit.getLong4(p, index));
    }

    public static void SetLocation(Location aLocation) {

        int uiParamLen = 40;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // Uses the same 1/1024 arc-second units; latitude 39.9 becomes 147,087,360. Accuracy,
        // bearing and speed follow as floats, then the fix time from Location.getTime
        // (milliseconds since the epoch) via putLong.
        long lon = (long)(aLocation.getLongitude()*1024*3600);
        long lat = (long)(aLocation.getLatitude()*1024*3600);
        Log.i("SetLocation","SetLocation Lon:"+lon+"Lat:"+lat);
        ByteUlit.putLong4(p, lon, index);
        ByteUlit.putLong4(p, lat, index);
        ByteUlit.putFloat(p, aLocation.getAccuracy(), index);
        ByteUlit.putFloat(p, aLocation.getBearing(), index);
        ByteUlit.putFloat(p, aLocation.getSpeed(), index);
        ByteUlit.putLong(p, aLocation.getTime(), index);

        MapJni.JNIAPI(APITYPE_SetLocation, uiParamLen, p);
    }

    public static void SetSensorAngle(float dAngle) {

        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // The angle is sent as a float.
        ByteUlit.putFloat(p, dAngle, index);
        MapJni.JNIAPI(APITYPE_SetSensorAngle, uiParamLen, p);

    }


    public static void OverviewMap(){
        // Sends no payload.
        MapJni.JNIAPI(APITYPE_OverViewMap, 0, null);

    }

    /**
     * Bounds are written as lon SW, lon NE, lat NE, lat SW, then three pixel margins. The reply
     * reuses the buffer from offset 0. The zoom is inverted against 19, as in updateCamera.
     */
    public static KCameraPosition OverviewMapEx(LatLngBounds bounds, int top,int right, int bottom){

        int uiParamLen = 512;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // The cast drops any fraction below one unit of 1/1024 arc-second.
        long lon1 = (long)(bounds.southwest.longitude*1024*3600); // 西南
        long lon2 = (long)(bounds.northeast.longitude*1024*3600); // 东北
        long lat1 = (long)(bounds.northeast.latitude*1024*3600); //东北
        long lat2 = (long)(bounds.southwest.latitude*1024*3600); //西南

        ByteUlit.putLong4(p, lon1, index);
        ByteUlit.putLong4(p, lon2, index);
        ByteUlit.putLong4(p, lat1, index);
        ByteUlit.putLong4(p, lat2, index);
        ByteUlit.putLong4(p, top, index);
        ByteUlit.putLong4(p, right, index);
        ByteUlit.putLong4(p, bottom, index);

        int iRet = MapJni.JNIAPI(APITYPE_OverViewMapEx, uiParamLen, p);

        // A nonzero native code gives null instead of a camera.
        if(iRet==0){
            index.PutVal(0);
            KCameraPosition mCameraPosition = new KCameraPosition();

            long lon = ByteUlit.getLong4(p, index);
            long lat = ByteUlit.getLong4(p, index);

            mCameraPosition.target.longitude = (double)lon/1024/3600; //经度
            mCameraPosition.target.latitude  = (double)lat/1024/3600; //纬度
            mCameraPosition.bearing = ByteUlit.getFloat(p, index); //航向角度
            mCameraPosition.tilt  = ByteUlit.getFloat(p, index); //俯仰角度
            mCameraPosition.zoom = 19 - ByteUlit.getFloat(p, index); //缩放级别
            return mCameraPosition;
        }
        return null;
    }

    public static boolean ZoomInAndKeepingScreenRelativePosition(int x, int y,boolean bDirection){

        int uiParamLen = 512;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // Sends x, y and the direction as 0 or 1. The result is true only for native code 0.
        ByteUlit.putLong4(p, x, index);
        ByteUlit.putLong4(p, y, index);
        ByteUlit.putLong4(p, bDirection?1:0, index);

        int iRet = MapJni.JNIAPI(APITYPE_ZoomInAndKeepingScreenRelativePosition, uiParamLen, p);

        if(iRet==0){
            return true;
        }
        return false;
    }

    public static int CalcPixelZoom(int xPixel, int yPixel, float fLevel, KLatLng pDevicePos){

        int iRet = 0;

        int uiParamLen = 512;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, xPixel, index);
        ByteUlit.putLong4(p, yPixel, index);
        // Sends the pixel and the level converted as 19 minus it. The coordinate reply at offset 0
        // is turned back into degrees by dividing by 1024 and 3600. It is stored even when the
        // native code is nonzero, so check the returned code before trusting pDevicePos.
        ByteUlit.putFloat(p, 19 - fLevel, index);

        iRet = MapJni.JNIAPI(APITYPE_CalcPixelZoom, uiParamLen, p);

        index.PutVal(0);
        long lon = ByteUlit.getLong4(p, index);
        long lat = ByteUlit.getLong4(p, index);
        pDevicePos.longitude = (double)(lon)/1024/3600;
        pDevicePos.latitude = (double)(lat)/1024/3600;

        return iRet;
    }


    public static boolean SelectPOI(KPoi poi, KLatLng pos) {

        int uiParamLen = 512;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        long lon = (long) (pos.longitude * 1024 * 3600);
        long lat = (long) (pos.latitude * 1024 * 3600);

        // Sends the position in 1/1024 arc-second units. On native code 0, the reply at offset 0
        // holds longitude, latitude, then the POI name. A nonzero code returns false and leaves
        // poi untouched.
        ByteUlit.putLong4(p, lon, index);
        ByteUlit.putLong4(p, lat, index);
        int iRet = MapJni.JNIAPI(APITYPE_SelectPOI, uiParamLen, p);

        if (iRet != 0)
            return false;

        index.PutVal(0);

        double dMapCenterRotateX = ByteUlit.getLong4(p, index) / 1024.0 / 3600.0;
        double dMapCenterRotateY = ByteUlit.getLong4(p, index) / 1024.0 / 3600.0;

        // The first value read mirrors the longitude written, and the second the latitude. KLatLng
        // receives the second one first, the same order StandardToLocatePosition uses.
        KLatLng ptCoord = new KLatLng(dMapCenterRotateY, dMapCenterRotateX);
        poi.SetCoordnate(ptCoord);

        String szName =  ByteUlit.DerializeString(p, index);

        poi.SetName(szName);

        return true;
    }

    /**
     * Splits an ARGB int into bytes with shifts and 0xFF masks. Example: 0x80FF0000 gives a=128,
     * r=255, g=0, b=0. The mask keeps the sign bits of the arithmetic shift out of alpha.
     */
    private static KRECOLOR parseColor(int color)
    {
        KRECOLOR krecolor = new KRECOLOR();
        int[] rgba = new int[4];
        rgba[0] = (color>>24) & 0xFF;
        rgba[1] = (color>>16) & 0xFF;
        rgba[2] = (color>>8) & 0xFF;
        rgba[3] = (color>>0) & 0xFF;
        krecolor.a = rgba[0];
        krecolor.r = rgba[1];
        krecolor.g = rgba[2];
        krecolor.b = rgba[3];
        return krecolor;
    }

    public  static int SetRTICUse(boolean bOrNot) {

        int uiParamLen = 1;
        byte[] p = new byte[uiParamLen];
        // Writes the flag byte directly instead of through ByteUlit.
        p[0] = (byte)(bOrNot?0x01:0x00);
        int iResult = MapJni.JNIAPI(APITYPE_SetRTICUse, uiParamLen, p);

        return iResult;
    }

    public static int GetRTICUse(boolean[] bOrNot) {
        int uiParamLen = 1;
        byte[] p = new byte[uiParamLen];
        int iResult = MapJni.JNIAPI(APITYPE_GetRTICUse, uiParamLen, p);

        // The result goes into bOrNot[0], so the array needs at least one element. Any nonzero
        // byte counts as true.
        bOrNot[0] = p[0] == 0 ? false : true;

        return iResult;
    }

    /**
     *    标准坐标转换为定位坐标
     */
    public static KLatLng StandardToLocatePosition(KLatLng pos)
    {
        int uiParamLen = 512;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // The cast here is to int rather than long. For any longitude within plus or minus 180
        // degrees, the value stays below the int limit.
        int lon = (int) (pos.longitude * 1024 * 3600);
        int lat = (int) (pos.latitude * 1024 * 3600);

        ByteUlit.putLong4(p, lon, index);
        ByteUlit.putLong4(p, lat, index);
        int iRet = MapJni.JNIAPI(APITYPE_StandardToLocatePosition, uiParamLen, p);

        // A nonzero native code returns null.
        if (iRet != 0)
            return null;

        index.PutVal(0);

        double dMapCenterRotateX = ByteUlit.getLong4(p, index)/1024.0/3600.0;
        double dMapCenterRotateY = ByteUlit.getLong4(p, index)/1024.0/3600.0;

        return new KLatLng(dMapCenterRotateY, dMapCenterRotateX);
    }

    public static int UpdateUserShape(MapOverLayShapeNavigateArrow pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    public static int AddUserShape(MapOverLayShapeNavigateArrow pUserShape) {

        KInt index = new KInt(0);
        // Unlike the ground, points and marker overloads, this one has no empty-size guard.
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);
        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }

    public enum NAVI_MessageType {

        /**
         * 30001 is the same code callByC treats as a map refresh.
         */
        KMESSAGE_MP_REFRESH_MAP(30001); //地图刷新消息

        private int _value;
        private NAVI_MessageType(int Value) {
            this._value = Value;
        }
        public int value() {
            return _value;
        }
    }

    /**
     * WriteLog writes these level codes as its first 4 bytes.
     */
    public enum NE_LOG_TYPE {
        NE_LLL_ERR(0),
        NE_LLL_WARN(1),
        NE_LLL_NOTICE(2),
        NE_LLL_INFO(3),
        NE_LLL_DEBUG(4),
        NE_LLL_VERBOSE(5);

        private int _value;
        private NE_LOG_TYPE(int Value) {
            this._value = Value;
        }
        public int value() {
            return _value;
        }
    }

    /**
     * SetConfiguration writes these codes as its first 4 bytes.
     */
    public enum NE_MapParam_Object {
        NE_Map_MapCenterCursor(0),
        NE_Map_Text(1),
        NE_Map_TextSize(2),
        NE_Map_ShowMap(3),
        NE_Map_Theme(4),
        NE_Map_PitchAngle(5),
        NE_Map_RotateAngle(6),
        NE_Map_LocType(7);

        private int _value;
        private NE_MapParam_Object(int Value) {
            this._value = Value;
        }
        public int value() {
            return _value;
        }
    }

    /**
     * DelUserShape sends these rule codes as its first field.
     */
    public enum NE_UserShape_DelRule {
        NE_UserShape_ALL(0),
        NE_UserShape_ALLCircle(1),
        NE_UserShape_AllLine(2),
        NE_UserShape_AllPolygon(3),
        NE_UserShape_IDs(4),
        NE_UserShape_Not_IDs(5),
        NE_UserShape_Zindex(6),
        NE_UserShape_Not_Zindex(7);

        private int _value;
        private NE_UserShape_DelRule(int Value) {
            this._value = Value;
        }
        public int value() {
            return _value;
        }
    }

    /**
     * Moves and scales the map around a touch point. It reads the viewport height and the rotation
     * center and shifts the center by the touch offset divided by fScale. It then either sets the
     * given level or divides the current scale value by fScale.
     */
    public static void mapMoveScale( float xPixel, float YPixel, float fScale,int nLevel){

        KRect rc = new KRect();
        GetMapViewport(rc);

        KInt  cx_pixel = new KInt(0);
        KInt  cy_pixel = new KInt(0);

        MapCore.GetMapRotateCenter(cx_pixel,cy_pixel);
        // The height, top minus bottom, is used to flip the y axis before calling MoveToScreenPt.
        int nMaxy = (int)rc.iTop - (int)rc.iBottom;

        // Example: center (540, 960), touch (340, 760) and fScale 2 give offsets of 100 and 100.
        // With a height of 1920, the map moves to (440, 1060).
        int device_x = (int)((cx_pixel.IntVal() - xPixel)/fScale);
        int device_y = (int)((cy_pixel.IntVal() - YPixel)/fScale);

        MapCore.MoveToScreenPt(cx_pixel.IntVal() - device_x,nMaxy - cy_pixel.IntVal() + device_y,false);

        // An nLevel of 0 or more is used as a level, through SetMapScaleLevel's 19-minus
        // conversion. A negative nLevel means scaling by fScale instead; for example, a value of
        // 5000 with fScale 2 becomes 2500.
        if (nLevel >= 0){
            Log.i("scale","set_level" +nLevel );
            MapCore.SetMapScaleLevel(nLevel);
        }else {

            KInt dwDevScale = new KInt(0);
            MapCore.GetMapScaleValue(dwDevScale);
            Log.i("scale","getScale" +dwDevScale.IntVal() );

            int set_scale = (int)(dwDevScale.IntVal()/fScale);

            Log.i("scale","setScale" +set_scale );

            MapCore.SetMapScaleValue(set_scale,false);
        }
    }

    // 计算两点间的距离
    public static int calcDistance(KLatLng pBegin, KLatLng pEnd, KFloat fMeterDistance) {
        int uiParamLen = 16;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // Both points go out as longitude then latitude in 1/1024 arc-second units. The distance
        // in meters comes back as a float at offset 0, and the method returns 0 whatever the
        // native code is.
        long lon1 = (long)(pBegin.longitude*1024*3600);
        long lat1 = (long)(pBegin.latitude*1024*3600);
        long lon2 = (long)(pEnd.longitude*1024*3600);
        long lat2 = (long)(pEnd.latitude*1024*3600);


        ByteUlit.putLong4(p, lon1, index);
        ByteUlit.putLong4(p, lat1, index);
        ByteUlit.putLong4(p, lon2, index);
        ByteUlit.putLong4(p, lat2, index);

        int iResult = MapJni.JNIAPI(APITYPE_CalcDistance, uiParamLen, p);

        index.PutVal(0);
        fMeterDistance.PutVal(ByteUlit.getFloat(p, index));
        return 0;
    }


    public static int GetAddressCode( short[] pAreaCode)
    {
        int iResult = 0;

        int uiParamLen = 4*100;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        iResult  = MapJni.JNIAPI(APITYPE_GetAddressCode, uiParamLen, p);
        // The reply starts with a 2-byte count followed by 2-byte codes. Copying stops at the
        // smaller of that count and the array length, so a short array drops the rest without
        // error.
        int wNum = ByteUlit.getShort2(p, index);

        for (int ii=0; ii<wNum && ii<pAreaCode.length; ii++)
        {
            pAreaCode[ii] =  (short) ByteUlit.getShort2(p, index);
        }
        return iResult;
    }

    public static int AddUserShape(MapOverLayShapeMarker pUserShape) {
        int uiParamLen = pUserShape.getSize();
        // An empty marker returns 1 without a native call.
        if(uiParamLen ==0)
            return 1;

        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }

    public static int UpdateUserShape(MapOverLayShapeMarker pUserShape) {
        int uiParamLen = pUserShape.getSize();
        // Same empty guard as the add overload.
        if(uiParamLen==0)
            return 1;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }

    public static void setTileUrl(String  szUrl,int zoom,int x, int y) {

        byte[] strdirArr = null;

        try {
            strdirArr = szUrl.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Holds 4 bytes for the URL header, three 4-byte ints for zoom, x and y, and the URL's
        // UTF-8 bytes.
        int nLen = 4 +4+4+4+ strdirArr.length;
        byte[] p = new byte[nLen];
        KInt index = new KInt(0);
        ByteUlit.SerializeString(p,szUrl,index);
        ByteUlit.putLong4(p,zoom, index);
        ByteUlit.putLong4(p,x, index);
        ByteUlit.putLong4(p,y, index);

        MapJni.JNIAPI(APITYPE_SetTileUrl, nLen, p);
    }

    public static int getNet() {
        int uiParamLen = 12;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        ByteUlit.putFloat(p,12, index);

        // The native code itself is the value returned.
        return MapJni.JNIAPI(APITYPE_GetNet, uiParamLen, p);
    }

    public static int setNet(int iNet) {
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // The network value is sent as a 4-byte int.
        ByteUlit.putLong4(p, iNet, index);
        Log.i("setNet", "setNet:" + iNet);
        return MapJni.JNIAPI(APITYPE_SetNet, uiParamLen, p);
    }

    public static boolean isPtInPoly(List<KLatLng> pos, KLatLng coord) {

        // The layout is the vertex count, each vertex as longitude then latitude through
        // MapTool.doubleToLong, then the test point, so 12 + 8n bytes fit exactly; a triangle
        // needs 36. Only a native return of 1 means inside; any other value gives false.
        int uiParamLen = 12 + pos.size() * 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // 图形点个数
        ByteUlit.putLong4(p, pos.size(), index);
        for (KLatLng point : pos) {
            ByteUlit.putLong4(p, MapTool.doubleToLong(point.longitude), index);
            ByteUlit.putLong4(p, MapTool.doubleToLong(point.latitude),  index);
        }
        // 点坐标
        ByteUlit.putLong4(p, MapTool.doubleToLong(coord.longitude), index);
        ByteUlit.putLong4(p, MapTool.doubleToLong(coord.latitude),  index);

        if (MapJni.JNIAPI(APITYPE_IsPtInPoly, uiParamLen, p) == 1)
            return true;
        else
            return false;
    }

    public enum MP_ENUM_SWITCH
    {
        MP_SHOW_BUILDING(0),
        MP_SHOW_TEXT(1),
        MP_SHOW_SKY(2);

        private int _value;
        private MP_ENUM_SWITCH(int Value){
            this._value = Value;
        }
        public int value(){
            return _value;
        }

    }

    public static int SetMapSwitch(MP_ENUM_SWITCH eObjectType, boolean bShow)
    {
        // Holds a 4-byte object code plus one flag byte.
        int uiParamLen = 5;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        ByteUlit.putLong4(p, eObjectType.value(), index);
        ByteUlit.putboolean(p, bShow, index);

        return MapJni.JNIAPI(APITYPE_SetMapSwitch, uiParamLen, p);
    }

    public static boolean GetMapSwitch(MP_ENUM_SWITCH eObjectType)
    {
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        // The code goes out in the first 4 bytes, and the flag is read at offset 0 with a fresh
        // cursor, over those bytes. The native code is ignored.
        ByteUlit.putLong4(p, eObjectType.value(), index);
        MapJni.JNIAPI(APITYPE_GetMapSwitch, uiParamLen, p);

        KInt index1 = new KInt(0);
        return  ByteUlit.getboolean(p,index1);
    }

    public static boolean SelectPolyline( Point ptPixel, KInt dwArrayIndex)
    {
        int uiParamLen = 8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        ByteUlit.putLong4(p, ptPixel.x, index);
        ByteUlit.putLong4(p, ptPixel.y, index);

        // On native code 0, the 4-byte index at offset 0 is stored and true returned. Otherwise
        // dwArrayIndex is left unchanged.
        int iRet = MapJni.JNIAPI(APITYPE_SelectPolyline, uiParamLen, p);
        if(iRet==0)
        {
            KInt index1 = new KInt(0);
            dwArrayIndex.PutVal(ByteUlit.getLong4(p, index1));
            return true;
        }
        return false ;
    }

    public static boolean selectOverlay(Point ptPixel,int iIndex){
        int uiParamLen = 12;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        ByteUlit.putLong4(p, ptPixel.x, index);
        ByteUlit.putLong4(p, ptPixel.y, index);
        // Sends x, y and the index. The result is true only for native code 0.
        ByteUlit.putLong4(p, iIndex, index);

        int iRet = MapJni.JNIAPI(APITYPE_OnOverLayClick, uiParamLen, p);
        if(iRet==0)
        {
            return true;
        }
        return false ;
    }



    public static int AddUserShape(MapOverlayShapeTile pUserShape) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_AddUserShape, p.length, p);
    }

    public static int UpdateUserShape( MapOverlayShapeTile pUserShape ) {
        KInt index = new KInt(0);
        int uiParamLen = pUserShape.getSize();
        byte[] p = new byte[uiParamLen];
        pUserShape.Serialize(p, index);

        return MapJni.JNIAPI(APITYPE_UpdateUserShape, p.length, p);
    }


    public static int setNetworkStatus(int nStatus) {
        // The Java copy is updated before the native call, so getNetworkStatus shows the new value
        // even if that call fails. A nonzero status also asks the gesture handler to redraw, when
        // one exists.
        iNetworkStatus = nStatus;
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.putLong4(p, nStatus, index);

        int iRet = MapJni.JNIAPI(APITYPE_SetNetworkStatus, uiParamLen, p);

        if(nStatus != 0 && MapGestureManager.s_handler != null) {
            MapGestureManager.s_handler.sendEmptyMessage(MapGestureManager.GL_REFRESH_MAP);
        }

        return iRet;
    }

    public static int getNetworkStatus(){
        // Returns the cached value, which starts at 1 until setNetworkStatus is called.
        return iNetworkStatus;
    }

    /**
     * 获取SDK版本信息
     * @return
     */
    public static String getSDKVersion(){
        int uiParamLen = 200;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        MapJni.JNIAPI(APITYPE_GetSDKVersion, uiParamLen, p);
        // The string is read from offset 0 of the 200-byte buffer, and the native code is ignored.
        return ByteUlit.DerializeString(p, index);
    }

    /**
     * 获取实际缩放级别的最大值
     * @return
     */
    public static int getMaxScaleValue(){
        int uiParamLen = 200;
        byte[] p = new byte[uiParamLen];
        // The native return value itself is the answer; the buffer is never read.
        return MapJni.JNIAPI(APITYPE_GetMaxScaleValue, uiParamLen, p);
    }

    /**
     * 获取实际缩放级别的最小值
     * @return
     */
    public static int getMinScaleValue(){
        int uiParamLen = 200;
        byte[] p = new byte[uiParamLen];
        return MapJni.JNIAPI(APITYPE_GetMinScaleValue, uiParamLen, p);
    }

    /**
     * 清除地图瓦片的缓存信息
     */
    public static void clearTileCache(int zoom){
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // The zoom is sent as a 4-byte int.
        ByteUlit.putLong4(p, zoom, index);
        MapJni.JNIAPI(APITYPE_ClearTileCache, uiParamLen, p);
    }
    /**
     * 隐私授权
     */
    public static void setAuthInfo(String strExamInfo){
        // Sizes the buffer as 4 plus the UTF-8 byte length of the text.
        byte[] strExamInfoArr = null;
        try {
            strExamInfoArr = strExamInfo.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        int uiParamLen = 4+strExamInfoArr.length;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        ByteUlit.SerializeString(p, strExamInfo,index);
        MapJni.JNIAPI(APITYPE_SetAuthInfo, uiParamLen, p);
    }
    /**
     * 设置运行模式
     * @return
     */
    public static int setRunType(int dwType){
        int uiParamLen = 4;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        // The type is sent as a 4-byte int.
        ByteUlit.putLong4(p, dwType, index);
        return MapJni.JNIAPI(APITYPE_SetRunType, uiParamLen, p);
    }


    public static KCameraPosition OverviewMapEx(LatLngBounds bounds, int top,int right, int bottom,int left){

        // Works like the three-margin overload but adds a left margin and uses a separate command.
        // The 32 bytes hold exactly the eight 4-byte values, and the camera reply is read from the
        // same buffer.
        int uiParamLen = 4*8;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);

        long lon1 = (long)(bounds.southwest.longitude*1024*3600); // 西南
        long lon2 = (long)(bounds.northeast.longitude*1024*3600); // 东北
        long lat1 = (long)(bounds.northeast.latitude*1024*3600); //东北
        long lat2 = (long)(bounds.southwest.latitude*1024*3600); //西南

        ByteUlit.putLong4(p, lon1, index);
        ByteUlit.putLong4(p, lon2, index);
        ByteUlit.putLong4(p, lat1, index);
        ByteUlit.putLong4(p, lat2, index);
        ByteUlit.putLong4(p, top, index);
        ByteUlit.putLong4(p, right, index);
        ByteUlit.putLong4(p, bottom, index);
        ByteUlit.putLong4(p, left, index);

        int iRet = MapJni.JNIAPI(APITYPE_OverViewMapExFree, uiParamLen, p);

        if(iRet==0){
            index.PutVal(0);
            KCameraPosition mCameraPosition = new KCameraPosition();

            long lon = ByteUlit.getLong4(p, index);
            long lat = ByteUlit.getLong4(p, index);

            mCameraPosition.target.longitude = (double)lon/1024/3600; //经度
            mCameraPosition.target.latitude  = (double)lat/1024/3600; //纬度
            mCameraPosition.bearing = ByteUlit.getFloat(p, index); //航向角度
            mCameraPosition.tilt  = ByteUlit.getFloat(p, index); //俯仰角度
            mCameraPosition.zoom = 19 - ByteUlit.getFloat(p, index); //缩放级别
            return mCameraPosition;
        }
        return null;
    }

    static public String getMapContentApprovalNumber(){
        int uiParamLen = 200;
        byte[] p = new byte[uiParamLen];
        KInt index = new KInt(0);
        MapJni.JNIAPI(APITYPE_GetMapContentApprovalNumber, uiParamLen, p);
        // The text is decoded with DerializeGBKString, not the DerializeString used by the other
        // string replies.
        return ByteUlit.DerializeGBKString(p, index);
    }

    public static native byte[] genMD5(byte data[]);
    public static native int setMapRotateCenter(int xScreen,int yScreen,int isUseGps);

    //----------------------------------------------  Network request  ---------------------------------

    static ConcurrentHashMap<KHttpData,Integer> mRequestDatas = new ConcurrentHashMap<KHttpData,Integer>();

    /**
     * Returns false when offline. Otherwise it counts attempts per request: calls 1 to 16 store
     * counts 1 to 16 and post, the 17th sees 16, clears the entry and returns false, and an 18th
     * starts again at 1. The count rises before the handler check, so a missing handler still uses
     * up an attempt.
     */
    public static boolean requestData(KHttpData data){
        if(NetWorkMonitorReceiver.NetType == NetWorkMonitorReceiver.NET_TYPE.no_net){
            return false;
        }
        Integer iCounter = mRequestDatas.get(data);
        if(iCounter==null){
            mRequestDatas.put(data, 1);
        }
        else{
            if(iCounter>15){
                mRequestDatas.remove(data);
                return false;
            }
            else{
                iCounter++;
                mRequestDatas.replace(data, iCounter);
            }
        }
        Handler mapHandler = GlobalSettings.getInstance().getMainThreadHandler();
        if(mapHandler!=null){
            try {
                // Blocks the calling thread for one second before posting the request as message
                // MESSAGE_NETWORK.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message m_Msg = Message.obtain();
            m_Msg.obj = data;
            m_Msg.what = GlobalSettings.MESSAGE_NETWORK;
            mapHandler.sendMessage(m_Msg);
            return true;
        }
        return false;
    }

    public static void deleteRequest(KHttpData data){
        // Clearing the entry resets the attempt count, so the next requestData for this request
        // starts at 1.
        mRequestDatas.remove(data);
    }

    // 由C代码回调：30001 刷新地图，30002 请求网络数据，30003 取消请求
    public static int callByC(int type, byte parames[], int returnval) {

        // Always returns 0. Code 30002 decodes the bytes into a KHttpData and posts it as
        // MESSAGE_NETWORK, or releases it when offline. Code 30003 posts a close message whatever
        // the network state. Nothing is posted when the main-thread handler is null, and unknown
        // codes are ignored.
        Message m_Msg;

        switch(type){
            case 30001:
            {
                if(MapGestureManager.s_handler!=null){
                    MapGestureManager.s_handler.sendEmptyMessage(MapGestureManager.GL_REFRESH_MAP);
                }
                break;
            }
            case 30002:
            {
                Handler mapHandler = GlobalSettings.getInstance().getMainThreadHandler();
                if (mapHandler != null) {
                    m_Msg = Message.obtain();
                    m_Msg.obj = HttpTool.encodeHttpData(parames);
                    // The request is logged before the network check, so dropped requests show up
                    // in the log too.
                    Log.i("download", String.format("callByC.getNetWorkData Type=%d,lv=%d,URL=%s",
                            ((KHttpData)m_Msg.obj).m_data_type, ((KHttpData)m_Msg.obj).m_iLevel, ((KHttpData)m_Msg.obj).m_str_url));
                    if(NetWorkMonitorReceiver.NetType != NetWorkMonitorReceiver.NET_TYPE.no_net)
                    {
                        m_Msg.what = GlobalSettings.MESSAGE_NETWORK;
                        mapHandler.sendMessage(m_Msg);
                    }
                    else
                    {
                        ((KHttpData) m_Msg.obj).release();
                    }
                }
                break;
            }
            case 30003:
            {
                Handler mapHandler = GlobalSettings.getInstance().getMainThreadHandler();
                if (mapHandler !=null){
                    m_Msg = Message.obtain();
                    m_Msg.obj = HttpTool.encodeHttpData(parames);
                    m_Msg.what = GlobalSettings.MESSAGE_NETWORK_CLOSE;
                    mapHandler.sendMessage(m_Msg);
                }
                break;
            }
            default:
                break;
        }
        return 0;
    }

    //注册回调函数
    public static int registerCallback(){
        // "(I[BI)I" is the JNI signature of a static method taking int, byte[] and int and
        // returning int, which matches callByC. The class path and method name are passed as
        // strings, so renaming or moving callByC breaks the lookup.
        return MapJni.registerStaticCallback("com/obnofen/internal/mapcore/MapCore", "callByC", "(I[BI)I", 5);
    }

    public static byte[]  GetServiceUrl( StringBuffer szValue,  KInt dwSize) {
        int uiParamLen = 512;
        byte[] p = new byte[512];
        byte[] psxValue = null;
        KInt index = new KInt(0);
        // dwSize first receives the native return value. The reply is a string, then a 4-byte data
        // length, then that many bytes, which are copied out.
        dwSize.PutVal(MapJni.JNIAPI(APITYPE_GetServiceUrl, uiParamLen, p)) ;
        szValue.append(ByteUlit.DerializeString(p, index));
        int nDataSize = (int)ByteUlit.getLong4(p, index);
        psxValue = new byte[nDataSize];
        // If the data would run past the 512-byte buffer, dwSize becomes 1 and null is returned.
        // Example: with the cursor at 44 and a length of 600, 644 exceeds 512.
        if(index.IntVal()+nDataSize>uiParamLen)
        {
            dwSize.PutVal(1);
            return null;
        }
        for(int i=0;i<nDataSize;i++)
        {
            psxValue[i] = p[index.IntVal()+i];
        }
        return psxValue;
    }

}
