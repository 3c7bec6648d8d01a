/*
 * Keeps an in-memory list of geofences and checks each one against location updates from a
 * CmccLocationClient. Round fences go through AddGeoFenceHandler and checkFenceSetting, and
 * polygon fences are built directly. Keyword, nearby and district fences come back from a
 * GeoFenceTask web request through onResult. Each creation path reports its outcome through
 * sendFinishMessage, which hops to the main looper before calling the GeoFenceListener.
 * createPendingIntent(String) should be called first: it sets the broadcast action used by later
 * fences and starts the location client that drives onLocationChanged and that pause, resume and
 * remove act on.
 */
package com.welbelio.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obnofen.api.fence.DPoint;
import com.obnofen.api.fence.DistrictItem;
import com.obnofen.api.fence.GeoFence;
import com.obnofen.api.fence.GeoFenceListener;
import com.obnofen.api.fence.GeoFenceManagerBase;
import com.obnofen.api.fence.PoiItem;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationClient;
import com.obnofen.api.location.CmccLocationClientOption;
import com.obnofen.api.location.CmccLocationListener;
import com.obnofen.api.location.provider.GeoFenceTask;
import com.obnofen.api.requester.request.JsonHttpTask;
import com.obnofen.api.service.LocationServcie;
import com.welbelio.utils.MD5Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GeoFenceManger implements GeoFenceManagerBase, CmccLocationListener, GeoFenceTask.OnRequestCallback {
    private final Context mContext;
    private String mReceiverAction;
    private PendingIntent mPendingIntent;
    private GeoFenceListener mGeoFenceListener;
    private CreateGeoFenceHandler mCreateGeoFenceHandler;
    private AddGeoFenceHandler mAddGeoFenceHandler;

    /**
     * Activation flags: 1, 2 and 4 are single actions and 3, 5, 6 and 7 are their sums, so one
     * request can yield up to three fences with the same geometry. setActivateAction keeps it
     * within 1 to 7.
     */
    private int mAction = 1;
    private String mKeyword;
    private String mPoiType;
    private String mCity;
    private int mSize;
    /**
     * Custom id of the most recent add call; onResult and addPolygonGeoFence report with it, so
     * overlapping requests share whichever id was set last.
     */
    private String mCustomId;
    private CmccLocationClient locationClient;
    /**
     * Every fence checked on each location update; getAllGeoFence hands out this same list rather
     * than a copy.
     */
    private ArrayList<GeoFence> geoFences = new ArrayList<GeoFence>();
    /**
     * True only between pauseGeoFence and the next resumeGeoFence or removeGeoFence.
     */
    private boolean mIsPause;
    /**
     * Radius from the latest addNearbyGeoFence, applied to POI fences when non-zero; it persists
     * across later searches.
     */
    private double radius = 0;

    /**
     * Latest web request; each request builds a new GeoFenceTask because an AsyncTask instance can
     * run only once.
     */
    private AsyncTask task;

    /**
     * Only the application context is held, so the manager keeps no reference to a shorter-lived
     * context. Results go to a handler on the main looper, while AddGeoFenceHandler is built
     * without a looper and binds to the constructing thread's looper, which must exist.
     */
    public GeoFenceManger(Context context) {
        this.mContext = context.getApplicationContext();
        this.mCreateGeoFenceHandler = new CreateGeoFenceHandler(context.getMainLooper());
        this.mAddGeoFenceHandler = new AddGeoFenceHandler();
    }


    @Override
    public PendingIntent createPendingIntent(String receiverAction) {
        this.mReceiverAction = receiverAction;
        Intent intent = new Intent();
        intent.setPackage(this.mContext.getPackageName());
        intent.setAction(receiverAction);
        this.mPendingIntent = PendingIntent.getBroadcast(this.mContext, 0, intent, 0);
        if (geoFences.size() > 0) {
            for (GeoFence geoFence : geoFences
                    ) {
                geoFence.setPendingIntent(this.mPendingIntent);
                geoFence.setPendingIntentAction(receiverAction);
            }
        }
        // Each call stops any previous location client, builds a new one and replaces the
        // reference held in locationClient.
        startLocation();
        return this.mPendingIntent;
    }

    /**
     * Runs on AddGeoFenceHandler's looper for each addRoundGeoFence. A latitude outside -90 to 90
     * or a longitude outside -180 to 180 reports code 16 and adds nothing; for example, latitude
     * 91.0 fails the first test. A bundle without centerPoint returns with no report at all.
     */
    private void checkFenceSetting(Bundle bundle) {
        GeoFence fence = new GeoFence();

        if (bundle != null && bundle.containsKey("centerPoint")) {
            DPoint centerPoint = bundle.getParcelable("centerPoint");
            if (!(centerPoint.getLatitude() <= 90.0D) || !(centerPoint.getLatitude() >= -90.0D) || !(centerPoint.getLongitude() <= 180.0D) || !(centerPoint.getLongitude() >= -180.0D)) {
                Log.i("geo_fence_error_tag", "地理围栏经纬度设置错误----lat:" + centerPoint.getLatitude() + "lon:" + centerPoint.getLongitude());
                this.sendFinishMessage(16, bundle.getString("customId"));
                return;
            }

            fence.setDPiont(centerPoint);
            fence.setType(0);
            int sizeBefore = geoFences.size();
            addGeoFences(bundle);
            // Success is reported only when a fence was added, so a rejected radius yields
            // code 5 and no code 0.
            if (geoFences.size() > sizeBefore) {
                this.sendFinishMessage(0, bundle.getString("customId"));
            }
        }
    }

    /**
     * Posts the result as what 1000 to CreateGeoFenceHandler, so the listener runs on the main
     * looper whatever thread produced the result.
     */
    private void sendFinishMessage(int resultCode, String customId) {
        Bundle bundle = new Bundle();
        bundle.putString("customId", customId);
        bundle.putInt("geoFenceResultCode", resultCode);
        Message message = this.mCreateGeoFenceHandler.obtainMessage(1000);
        message.setData(bundle);
        this.mCreateGeoFenceHandler.sendMessage(message);
    }

    // mAction combines the single actions 1, 2 and 4; one fence is added per contained action
    private void addGeoFences(Bundle bundle) {
        // A null result means the radius was rejected and code 5 was already sent. Each fence in
        // the switch comes from its own createGeoFence call and so gets a distinct id; for
        // example, mAction 5 adds one fence for action 1 and one for action 4.
        if(createGeoFence(mAction, bundle)!=null){
            switch (mAction) {
                case 1:
                case 2:
                case 4:
                    geoFences.add(createGeoFence(mAction, bundle));
                    break;
                case 3:
                    geoFences.add(createGeoFence(1, bundle));
                    geoFences.add(createGeoFence(2, bundle));
                    break;
                case 5:
                    geoFences.add(createGeoFence(1, bundle));
                    geoFences.add(createGeoFence(4, bundle));
                    break;
                case 6:
                    geoFences.add(createGeoFence(2, bundle));
                    geoFences.add(createGeoFence(4, bundle));
                    break;
                case 7:
                    geoFences.add(createGeoFence(1, bundle));
                    geoFences.add(createGeoFence(2, bundle));
                    geoFences.add(createGeoFence(4, bundle));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a round fence of type 0 from the bundle. A radius key holding 0 reports code 5 and
     * returns null, and a missing radius key leaves the fence's default. The new fence id is
     * written back into the caller's bundle before the intent is made, so the intent's extras
     * carry this fence's id and the next call overwrites the key.
     */
    private GeoFence createGeoFence(int action, Bundle bundle) {
        GeoFence fence = new GeoFence();
        if (bundle.containsKey("radius")) {
            Float radius = bundle.getFloat("radius");
            if (radius == null || radius == 0.0f) {
                Log.i("geo_fence_error_tag", "地理围栏范围设置错误");
                sendFinishMessage(5, bundle.getString("customId"));
                return null;
            }
            fence.setRadius(radius);
        }
        if (bundle.containsKey("customId")) {
            String customId = bundle.getString("customId");
            if (!TextUtils.isEmpty(customId)) {
                fence.setCustomId(customId);
            }
        }

        if (bundle.containsKey("centerPoint")) {
            DPoint centerPoint = bundle.getParcelable("centerPoint");
            if (centerPoint != null) {
                fence.setDPiont(centerPoint);
            }
        }
        fence.setActivatesAction(action);
        fence.setType(0);
        fence.setFrenceId(this.produceFenceId());
        bundle.putString("fenceid", fence.getFenceId());
        // The action is whatever mReceiverAction holds now, so fences built before
        // createPendingIntent(String) get an intent with no action until that call retargets them.
        fence.setPendingIntent(createPendingIntent(mReceiverAction, bundle));
        return fence;
    }

    /**
     * FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new extras instead of
     * keeping the old ones.
     */
    private PendingIntent createPendingIntent(String action, Bundle extras) {
        Intent intent = new Intent();
        intent.setPackage(this.mContext.getPackageName());
        intent.setAction(action);
        intent.putExtras(extras);
        // The request code comes from the fence id, so each fence keeps its own intent and extras
        // (customId, fenceid).
        return PendingIntent.getBroadcast(this.mContext, extras.getString("fenceid").hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds a polygon fence of type 1, which onLocationChanged routes to the polygon check. The
     * point list is wrapped as the only entry of a list of lists, and a fresh bundle carries
     * customId and the fence id into the fence's own intent.
     */
    private GeoFence createGeoFence(int action, String customId, List<DPoint> polyline) {
        GeoFence fence = new GeoFence();
        if (!TextUtils.isEmpty(customId)) {
            fence.setCustomId(customId);
        }

        fence.setActivatesAction(action);
        List points = new ArrayList();
        points.add(polyline);
        fence.setDPoints(points);
        String fenceId = this.produceFenceId();
        fence.setFrenceId(fenceId);
        fence.setType(1);
        Bundle bundle = new Bundle();
        bundle.putString("customId", fence.getCustomId());
        bundle.putString("fenceid", fence.getFenceId());
        fence.setPendingIntent(createPendingIntent(mReceiverAction, bundle));
        return fence;
    }

    /**
     * Builds a round fence around a POI from search results. Unlike the other builders, it uses
     * the shared mPendingIntent instead of a per-fence intent, and it writes mPoiType onto the POI
     * item itself.
     */
    private GeoFence createGeoFence(PoiItem poiItem, int action) {
        GeoFence fence = new GeoFence();
        fence.setPoiItem(poiItem);
        DPoint point = new DPoint(poiItem.getLat(), poiItem.getLon());
        fence.setDPiont(point);
        // radius stays 0 until an addNearbyGeoFence call, and in that case the fence keeps its
        // default radius.
        if (radius != 0) {
            fence.setRadius((float) radius);
        }
        poiItem.setPoiType(mPoiType);
        fence.setActivatesAction(action);
        fence.setPendingIntent(this.mPendingIntent);
        fence.setType(0);
        if (!TextUtils.isEmpty(mCustomId)) {
            fence.setCustomId(mCustomId);
        }
        fence.setFrenceId(this.produceFenceId());
        return fence;
    }

    /**
     * Hashes a random UUID, so ids are fixed-length and practically unique; the id also seeds the
     * request code of the fence's PendingIntent.
     */
    private String produceFenceId() {
        return MD5Tool.toMD5(UUID.randomUUID().toString(), true);
    }

    @Override
    public void setActivateAction(int action) {
        // Anything outside 1 to 7 falls back to 1: for example, 0 or 8 becomes 1, while 6 keeps
        // actions 2 and 4.
        if (action > 7 || action <= 0) {
            action = 1;
        }
        this.mAction = action;
    }

    @Override
    public void setGeoFenceListener(GeoFenceListener listener) {
        // callback uses this listener without a null check, so it must be set before any add
        // call's result is handled.
        this.mGeoFenceListener = listener;
    }

    @Override
    public void addRoundGeoFence(DPoint point, float radius, String customId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("centerPoint", point);
        bundle.putFloat("radius", radius);
        bundle.putString("customId", customId);
        Message message = this.mAddGeoFenceHandler.obtainMessage(1);
        message.setData(bundle);
        this.mAddGeoFenceHandler.sendMessage(message);
    }

    @Override
    public void addPolygonGeoFence(List<DPoint> points, String customId) {
        this.mCustomId = customId;
        if (points == null || points.size() <= 0) {
            Log.i("geo_fence_error_tag", "未传入围栏经纬度");
            this.sendFinishMessage(16, customId);
        } else {
            GeoFence fence = new GeoFence();
            ArrayList polygon = new ArrayList();
            polygon.add(points);
            fence.setDPoints(polygon);
            if (TextUtils.isEmpty(mCustomId)) {
                fence.setCustomId(mCustomId);
            }

            addGeoFences(points, customId);
            sendFinishMessage(0, this.mCustomId);
        }
    }

    /**
     * Same action expansion as the round variant; each fence produced here wraps the same point
     * list instance.
     */
    private void addGeoFences(List<DPoint> polylines, String customId) {
        if (polylines != null && polylines.size() > 0) {
            switch (mAction) {
                case 1:
                case 2:
                case 4:
                    geoFences.add(createGeoFence(mAction, customId, polylines));
                    break;
                case 3:
                    geoFences.add(createGeoFence(1, customId, polylines));
                    geoFences.add(createGeoFence(2, customId, polylines));
                    break;
                case 5:
                    geoFences.add(createGeoFence(1, customId, polylines));
                    geoFences.add(createGeoFence(4, customId, polylines));
                    break;
                case 6:
                    geoFences.add(createGeoFence(2, customId, polylines));
                    geoFences.add(createGeoFence(4, customId, polylines));
                    break;
                case 7:
                    geoFences.add(createGeoFence(1, customId, polylines));
                    geoFences.add(createGeoFence(2, customId, polylines));
                    geoFences.add(createGeoFence(4, customId, polylines));
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void addNearbyGeoFence(String keyword, String poiType, DPoint point, float aroundRadius, int size, String customId) {
        if (aroundRadius <= 0.0f) {
            aroundRadius = 3000.0f;
        }
        this.radius = aroundRadius;
        if (this.radius >= 50000.0f) {
            this.radius = 50000.0f;
        }
        this.mCustomId = customId;
        this.requestGeoAroundFence(keyword, point.getLatitude() + "", point.getLongitude() + "", size + "");
    }

    @Override
    public void addKeywordGeoFence(String keyword, String poiType, String city, int size, String customId) {
        if (size <= 0) {
            size = 10;
        }
        if (size > 25) {
            size = 25;
        }
        this.mKeyword = keyword;
        this.mPoiType = poiType;
        this.mCity = city;
        this.mSize = size;
        this.mCustomId = customId;
        this.requestGeoKeyWordFence(keyword, city, size + "");
    }

    @Override
    public void addDistrictGeoFence(String keyword, String customId) {
        this.mCustomId = customId;
        this.requestGeoDistrictFence(keyword);
    }

    @Override
    public void removeGeoFence() {
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
        }
        geoFences.clear();
        this.mIsPause = false;

    }

    @Override
    public boolean removeGeoFence(GeoFence fence) {
        if (geoFences.contains(fence)) {
            return this.geoFences.remove(fence);
        }
        return false;
    }

    @Override
    public List<GeoFence> getAllGeoFence() {
        return geoFences;
    }

    @Override
    public void setGeoFenceAble(String fenceId, boolean able) {
        Iterator iterator = this.geoFences.iterator();
        while (iterator.hasNext()) {
            GeoFence fence = (GeoFence) iterator.next();
            if (fenceId.equals(fence.getFenceId())) {
                fence.setAble(able);
            }
        }
    }

    @Override
    public void pauseGeoFence() {
        if (this.locationClient != null) {
            this.mIsPause = true;
            this.locationClient.stopLocation();
        }
    }

    @Override
    public void resumeGeoFence() {
        if (this.locationClient != null) {
            this.mIsPause = false;
            this.locationClient.startLocation();
        }
    }

    @Override
    public boolean isPause() {
        return this.mIsPause;
    }

    @Override
    public void onResult(List<GeoFence> geoFences) {
        if (geoFences != null && geoFences.size() > 0) {
            for (GeoFence geoFence : geoFences) {
                PoiItem poiItem = geoFence.getPoiItem();
                if (poiItem != null) {
                    addGeoFences(poiItem);
                }
                List<DistrictItem> districtItemList = geoFence.getDistrictItemList();
                if (districtItemList != null && districtItemList.size() > 0) {
                    addGeoFences(districtItemList);
                }
            }
            sendFinishMessage(0, mCustomId);
        } else {
            Log.i("geo_fence_error_tag", "未搜索到关键字");
            sendFinishMessage(1, mCustomId);
        }
    }

    /**
     * Only the first district is used; onResult calls this only when the list is non-empty.
     */
    private void addGeoFences(List<DistrictItem> list) {
        addGeoFences(list.get(0).getPolyline(), mCustomId);
    }

    /**
     * Same expansion of mAction as the other add paths; for example, 7 yields three fences for one
     * POI.
     */
    private void addGeoFences(PoiItem poiItem) {
        switch (mAction) {
            case 1:
            case 2:
            case 4:
                geoFences.add(createGeoFence(poiItem, mAction));
                break;
            case 3:
                geoFences.add(createGeoFence(poiItem, 1));
                geoFences.add(createGeoFence(poiItem, 2));
                break;
            case 5:
                geoFences.add(createGeoFence(poiItem, 1));
                geoFences.add(createGeoFence(poiItem, 4));
                break;
            case 6:
                geoFences.add(createGeoFence(poiItem, 2));
                geoFences.add(createGeoFence(poiItem, 4));
                break;
            case 7:
                geoFences.add(createGeoFence(poiItem, 1));
                geoFences.add(createGeoFence(poiItem, 2));
                geoFences.add(createGeoFence(poiItem, 4));
                break;
            default:
                break;
        }
    }

    /**
     * pageSize is sent as page_num; results return through onResult because this manager is the
     * task's callback.
     */
    public void requestGeoKeyWordFence(String keyword, String city, String pageSize) {
        Map params = new HashMap();
        params.put("keywords", keyword);
        params.put("city", city);
        params.put("page_num", pageSize);
        JsonHttpTask request = LocationServcie.GeofenceRequest(params);
        task = new GeoFenceTask(request, this);
        executeTask(task);
    }

    /**
     * Runs the task with a single null argument.
     */
    public static final void executeTask(AsyncTask<Void, ? extends Object, ? extends Object> asyncTask) {
        asyncTask.execute(new Void[]{null});
    }

    /**
     * Longitude goes in x and latitude in y. The range sent is always 3000, whatever radius
     * addNearbyGeoFence received; that radius only sizes the resulting fences.
     */
    public void requestGeoAroundFence(String keyword, String lat, String lons, String pageSize) {
        Map params = new HashMap();
        params.put("keywords", keyword);
        params.put("x", lons);
        params.put("y", lat);
        params.put("range", "3000");
        params.put("query_type", "RQBXY");
        params.put("page_num", pageSize);
        JsonHttpTask request = LocationServcie.GeofenceRequest(params);
        task = new GeoFenceTask(request, this);
        executeTask(task);
    }

    /**
     * Sends the keyword with fixed extra parameters and a page size of 10.
     */
    public void requestGeoDistrictFence(String keyword) {
        Map params = new HashMap();
        params.put("keywords", keyword);
        params.put("cutom", "EX046:1");
        params.put("page_num", "10");
        JsonHttpTask request = LocationServcie.GeofenceRequest(params);
        task = new GeoFenceTask(request, this);
        executeTask(task);
    }

    /**
     * Runs on the main looper and passes the full fence list, not just the new fences, along with
     * the result code and custom id.
     */
    private void callback(Bundle bundle) {
        mGeoFenceListener.onGeoFenceCreateFinished(geoFences, bundle.getInt("geoFenceResultCode"), bundle.getString("customId"));
    }


    /**
     * Any earlier client is stopped and replaced by one with default options and this manager as
     * listener.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        locationClient = new CmccLocationClient(this.mContext);
        CmccLocationClientOption option = new CmccLocationClientOption();
        this.locationClient.setLocationOption(option);
        this.locationClient.setLocationListener(this);
        this.locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(CmccLocation location) {
        if (location != null && location.getErrorCode() == CmccLocation.LOCATION_SUCCESS) {
            if (mInstance == null) {
                mInstance = GeoFenceHandler.instance();
            }
            for (GeoFence geoFence : geoFences) {
                if (geoFence.getType() != 0)
                    mInstance.handlePolygonGeoFence(location, geoFence);
                else {
                    mInstance.handleNormalGeoFence(location, geoFence);
                }
            }
        }
    }

    /**
     * Delivers finish results on the looper passed in, the main looper, and ignores every message
     * other than what 1000.
     */
    class CreateGeoFenceHandler extends Handler {
        public CreateGeoFenceHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message message) {
            if (message.what == 1000) {
                callback(message.getData());
            }
        }
    }

    /**
     * Bound to the constructing thread's looper; it handles only what 1, posted by
     * addRoundGeoFence.
     */
    class AddGeoFenceHandler extends Handler {
        public void handleMessage(Message message) {
            if (message.what == 1) {
                checkFenceSetting(message.getData());
            }
        }
    }

    /**
     * Cached GeoFenceHandler, set on the first successful location fix.
     */
    GeoFenceHandler mInstance;

}
