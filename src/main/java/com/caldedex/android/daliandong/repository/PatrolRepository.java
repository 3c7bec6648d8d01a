/*
 * Holds the state of a daily inspection round: the list of inspection items, which of them were
 * done today, the distance walked, and the outcome of each patrol request. Each request method
 * subscribes on the io scheduler, observes on the main thread, and pushes its outcome into its own
 * StatusData or LiveData, which callers read through the matching getter. Completed item ids and
 * the running distance are also stored in SPUtils as Gson JSON and loaded back in the constructor,
 * so a restart on the same day keeps them. recordInspectorItemComplete and
 * refreshInspectorDistance add to that state during a round, and a successful finishInspector
 * uploads it and then clears both.
 */
package com.caldedex.android.daliandong.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obnofen.api.maps.MapUtils;
import com.obnofen.api.maps.model.LatLng;
import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.service.ApiServiceNew;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.BaseResponseBeanNew;
import com.caldedex.android.daliandong.network.vo.PatrolBean;
import com.caldedex.android.daliandong.network.vo.PatrolIdItem;
import com.caldedex.android.daliandong.network.vo.PatrolItemBean;
import com.caldedex.android.daliandong.network.vo.PatrolItemTypeHolder;
import com.caldedex.android.daliandong.network.vo.SelectableItem;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.utils.SPUtils;
import com.caldedex.android.daliandong.utils.ScheduleHelper;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class PatrolRepository {
    private static final String TAG = "PatrolRepository -> ";

    /**
     * Preference key for the JSON array of SelectedPatrolItem; clearCompletedInspectorItem writes
     * an empty string here.
     */
    public static final String KEY_PATROL_IDS = "p_ids";
    /**
     * Preference key for the JSON of InspectorDistance; it is rewritten each time the total grows
     * and set to an empty string by resetInspectorDistance.
     */
    public static final String KEY_INSPECTOR_DISTANCE = "i_dis";

    /**
     * One completed inspection item id and the moment it was marked; only entries whose time falls
     * on today's date count as done, so the cache lapses by itself each day.
     */
    public static class SelectedPatrolItem implements SelectableItem {
        public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        public String id;
        public long time;
        public boolean select;

        /**
         * A new entry starts selected, so its time is the moment of construction.
         */
        public SelectedPatrolItem(String id) {
            this.id = id;
            setSelected(true);
        }

        @Override
        public boolean isSelected() {
            return select;
        }

        @Override
        public void setSelected(boolean selected) {
            this.select = selected;
            if (selected) time = System.currentTimeMillis();
            else time = 0;
        }

        public long getTime() {
            return time;
        }

        @Override
        public String getTitle() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SelectedPatrolItem)) return false;

            SelectedPatrolItem that = (SelectedPatrolItem) o;

            if (select != that.select) return false;
            if (time != that.time) return false;
            return id.equals(that.id);
        }

        @Override
        public int hashCode() {
            int result = id.hashCode();
            result = 31 * result + (select ? 1 : 0);
            result = 31 * result + (int) (time ^ (time >>> 32));
            return result;
        }

        /**
         * Compares the yyyyMMdd strings of now and of time in the default time zone; for example,
         * an item stamped at 23:59 yesterday fails and one stamped at 00:01 today passes.
         */
        public boolean isTodayDay() {
            return sdf.format(new Date()).equals(sdf.format(time));
        }
    }

    /**
     * Payload for finishInspector: datas and patrol are each turned into their own JSON string and
     * sent as separate request fields, and patrol.distance is filled in by finishInspector itself.
     */
    public static class FinishInspectorData {
        public final List<Data> datas = new ArrayList<>();
        public final Patrol patrol = new Patrol();

        public static class Data {
            public String isNormal;
            public String description;
            public String type;
            public String caseid;
            public long checkedTime;
            public String item;
            public String pos;
            public String userid;
        }

        public static class Patrol {
            public String distance;
            public String userId;
            public long endTime;
            public long startTime;
        }
    }

    /* 每日巡检项集合 */
    private StatusData<List<PatrolItemBean.Pager.Result>> patrolItems = new StatusData<>();
    /* 巡查项编辑信息 */
    private StatusData<BaseResponseBeanNew> patrolTypeEditResult = new StatusData<>();
    /* 巡查项添加结果 */
    private StatusData<BaseResponseBean> patrolAddResult = new StatusData<>();
    /* 巡查项删除结果 */
    private StatusData<BaseResponseBean> patrolDeleteResult = new StatusData<>();
    /* 巡查结束 */
    StatusData<BaseResponseBean> finishInspectorResult = new StatusData<>();
    /* 巡检列表 */
    private List<PatrolIdItem> patrolIdItems;
    /**
     * Outcome of getPatrolIdList; it is given the cached patrolIdItems list once that list has
     * been fetched.
     */
    private StatusData<List<PatrolIdItem>> patrolIdItemsResult = new StatusData<>();
    /**
     * Outcome of setPatrolComplete, judged by the boolean success flag of BaseResponseBeanNew.
     */
    private StatusData<BaseResponseBeanNew> patrolCompleteResult = new StatusData<>();
    /* 巡查地点搜索 */
    private MutableLiveData<PatrolBean> patrolSearchResult = new MutableLiveData<>();

    /* 已巡查项缓存 */
    private HashSet<SelectedPatrolItem> completedPatrolItems = new HashSet<>();
    /* 巡查里程 */
    private InspectorDistance inspectorDistance = new InspectorDistance();

    private SPUtils spUtils;
    private ApiService apiService;
    private ApiServiceNew apiServiceNew;

    /**
     * Reads both persisted values synchronously; entries from earlier days are filtered out here,
     * and the pruned set is written back through ScheduleHelper.
     */
    public PatrolRepository() {
        spUtils = SPUtils.getInstance();
        apiService = RxRequestHelper.getInstance().getRxWebService();
        apiServiceNew = RxRequestHelper.getInstance().getRxWebServiceNew();

        Gson gson = new Gson();
        try{
            // Entries come back with id, time and select from the JSON; an empty stored string
            // parses to null and skips the loop, and a parse error is swallowed, leaving the cache
            // empty.
            List<SelectedPatrolItem> list = gson.fromJson(spUtils.getString(KEY_PATROL_IDS), new TypeToken<List<SelectedPatrolItem>>(){}.getType());
            if (list != null) {
                for (SelectedPatrolItem item : list) {
                    if (item.isTodayDay()) completedPatrolItems.add(item);    // 排除当天未保存的selected
                }
                // Rewrites the stored array with only today's entries, so older days are dropped
                // from preferences as well.
                ScheduleHelper.getInstance().execute(() -> {
                    spUtils.put(KEY_PATROL_IDS, new Gson().toJson(completedPatrolItems));  // 删除过期的selected
                });
            }
        }catch (Exception ignored){}
        try {
            // If this throws, the assignment never happens and the field keeps its initial empty
            // InspectorDistance; a null result, as from an empty stored string, is handled just
            // below.
            inspectorDistance = gson.fromJson(spUtils.getString(KEY_INSPECTOR_DISTANCE), InspectorDistance.class);
            if (inspectorDistance == null) inspectorDistance = new InspectorDistance();
        }catch (Exception e){
            Log.e("ererererererrer", e.getMessage()+"");
        }
    }

    /**
     * Returns the live set itself, which recordInspectorItemComplete and
     * clearCompletedInspectorItem later change.
     */
    public HashSet<SelectedPatrolItem> getCompletedPatrolItems() {
        return completedPatrolItems;
    }

    public MutableLiveData<PatrolBean> getPatrolSearchResult() {
        return patrolSearchResult;
    }

    // 查询巡查
    public void searchPatrolResult(String searchCmd, String searchContent) {

        // Only a response with at least one entry is published; an empty result or an error is
        // just logged, so observers keep the last value they saw.
        apiService.queryPatrolByUser(searchCmd, searchContent).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PatrolBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(PatrolBean patrolBean) {

                if (null != patrolBean && patrolBean.getList().size() > 0) {
                    patrolSearchResult.setValue(patrolBean);
                    Log.e(TAG, "获取巡查项清单成功 ");
                } else {
                    Log.e(TAG, "获取巡查项清单失败 ");
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "获取巡查项清单失败");
            }
        });
    }

    public StatusData<List<PatrolItemBean.Pager.Result>> getPatrolItems() {
        return patrolItems;
    }

    /**
     * Signals loading, fetches the item list and, before publishing it, marks each item completed
     * today through selectCompleteItems, so observers never receive the list unmarked.
     */
    public void refreshPatrolItems() {
        patrolItems.notifyLoading();

        apiService.getPatrolList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PatrolItemBean>() {
                    // Keeps the last emitted response for onComplete, which does the work once the
                    // stream ends.
                    PatrolItemBean bean;

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(PatrolItemBean value) {
                        bean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        patrolItems.notifyError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        List<PatrolItemBean.Pager.Result> list = bean.getPager().getResult();
                        // A missing result list becomes an empty one, so success is still
                        // published.
                        if (list == null) list = new ArrayList<>();
                        // The lambda needs an effectively final copy because list may be
                        // reassigned above.
                        List<PatrolItemBean.Pager.Result> finalList = list;
                        // Marking and publishing run as a ScheduleHelper task; any exception there
                        // is reported as notifyError(null) instead of success.
                        ScheduleHelper.getInstance().execute(() -> {
                            try {
                                selectCompleteItems(finalList);
                                patrolItems.notifySuccess(finalList);
                            }catch (Exception e){
                                e.printStackTrace();
                                patrolItems.notifyError(null);
                            }
                        });
                    }
                });
    }

    public StatusData<BaseResponseBean> getPatrolAddResult() {
        return patrolAddResult;
    }

    /**
     * Success means status equals "success"; any other response reports its own message, or a
     * fixed text when the body is null.
     */
    public void addPatrol(String address, double lat, double lng, String keyword,
                          String description) {
        patrolAddResult.notifyLoading();

        // The service takes longitude before latitude, the reverse of this method's parameter
        // order.
        apiService.addPatrol(address, lng, lat, keyword, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(BaseResponseBean responseBean) {
                        if (responseBean != null && "success".equals(responseBean.status)) {
                            patrolAddResult.notifySuccess(responseBean);
                        }else {
                            patrolAddResult.notifyError(responseBean != null ? responseBean.message : "addPatrol fail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        patrolAddResult.notifyError(e.getMessage());
                    }
                });
    }

    public StatusData<BaseResponseBeanNew> getPatrolTypeEditResult() {
        return patrolTypeEditResult;
    }

    /**
     * Sends the six check flags for one patrol id; success is read from the success flag of
     * BaseResponseBeanNew.
     */
    public void editPatrolType(String patrolId, boolean roadDirtyTrash, boolean pickUpTrash,
                               boolean checkWaterFacility, boolean checkForKeeping,
                               boolean checkFlush, boolean checkIdentity) {
        patrolTypeEditResult.notifyLoading();

        apiService.setPatrolType(patrolId, roadDirtyTrash, pickUpTrash, checkWaterFacility,
                checkForKeeping, checkFlush, checkIdentity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponseBeanNew>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onSuccess(BaseResponseBeanNew responseBean) {
                        if (responseBean != null && responseBean.success) {
                            patrolTypeEditResult.notifySuccess(responseBean);
                        }else {
                            patrolTypeEditResult.notifyError(responseBean != null ? responseBean.message : "editPatrolType fail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        patrolTypeEditResult.notifyError(e.getMessage());
                    }
                });
    }

    public StatusData<List<PatrolIdItem>> getPatrolIdsResult() {
        return patrolIdItemsResult;
    }

    /**
     * The first non-null list is cached in patrolIdItems, and each later call republishes it at
     * once without a request; nothing in this class clears that cache, and no loading state is
     * signalled before the request.
     */
    public void getPatrolIdList() {
        if (patrolIdItems != null) {
            patrolIdItemsResult.notifySuccess(patrolIdItems);
            return;
        }

        apiService.getPatrolIdList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<PatrolIdItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onSuccess(List<PatrolIdItem> patrolIdItemList) {
                        if (patrolIdItemList != null) {
                            patrolIdItems = patrolIdItemList;
                            patrolIdItemsResult.notifySuccess(patrolIdItems);
                        }else {
                            patrolTypeEditResult.notifyError("getPatrolIdLsist fail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        patrolIdItemsResult.notifyError(e.getMessage());
                    }
                });
    }

    public StatusData<BaseResponseBean> getPatrolDeleteResult() {
        return patrolDeleteResult;
    }

    public void deletePatrol(String id) {
        patrolDeleteResult.notifyLoading();

        apiService.deletePatrol(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onSuccess(BaseResponseBean value) {
                        if (value != null && "success".equals(value.status)) {
                            patrolDeleteResult.notifySuccess(value, value.message);
                        }else {
                            patrolDeleteResult.notifyError(value != null ? value.message : "getPatrolIdLsist fail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        patrolDeleteResult.notifyError(e.getMessage());
                    }
                });
    }

    public StatusData<BaseResponseBeanNew> getPatrolCompleteResult() {
        return patrolCompleteResult;
    }

    /**
     * Sends the id, the logged-in user's id from UserCenter and the distance; unlike most requests
     * here, it does not signal loading first.
     */
    public void setPatrolComplete(String id, String distance) {
        apiService.setInspectorComplete(id, UserCenter.get().getId(), distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponseBeanNew>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onSuccess(BaseResponseBeanNew value) {
                        if (value != null && value.success) {
                            patrolCompleteResult.notifySuccess(value, value.message);
                        }else {
                            patrolCompleteResult.notifyError(value != null ? value.message : "setPatrolComplete fail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        patrolCompleteResult.notifyError(e.getMessage());
                    }
                });
    }

    /**
     * Stamps the holder's item id with the current time, re-marks the loaded list, republishes
     * that same list and saves the whole set as JSON; the add must come first so that
     * selectCompleteItems can match the new id.
     */
    public synchronized void recordInspectorItemComplete(PatrolItemTypeHolder holder) {
        ScheduleHelper.getInstance().execute(() -> {
            completedPatrolItems.add(new SelectedPatrolItem(holder.getInspectorItemID()));
            // If no list is loaded yet, getData is null and selectCompleteItems skips it, but the
            // id is still stored and will mark the list on its next refresh.
            selectCompleteItems(patrolItems.getData());
            patrolItems.notifySuccess(patrolItems.getData(), null);
            spUtils.put(KEY_PATROL_IDS, new Gson().toJson(completedPatrolItems));
        });
    }

    /**
     * For each result, the first completed entry with the same id and a timestamp from today sets
     * it selected with that entry's time; for example, completed {A at 09:00 today, B yesterday}
     * on results A, B, C selects only A, with 09:00. It never deselects, and HashSet order decides
     * which time wins when one id has several entries today.
     */
    public void selectCompleteItems(List<PatrolItemBean.Pager.Result> results) {
        if (results != null) {
            for (PatrolItemBean.Pager.Result item : results) {
                for (SelectedPatrolItem completed : completedPatrolItems) {
                    if (completed.getTitle().equals(item.getInspectorItemID()) && completed.isTodayDay()) {
                        item.setSelected(true);
                        item.refreshSelectTime(completed.time);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Unselects every loaded item, republishes the list, empties the cache and stores an empty
     * string, which the constructor later reads as nothing stored.
     */
    public void clearCompletedInspectorItem() {
        ScheduleHelper.getInstance().execute(() -> {
            List<PatrolItemBean.Pager.Result> results = patrolItems.getData();
            if (results != null) for (PatrolItemBean.Pager.Result item : results) {
                item.setSelected(false);
            }
            patrolItems.notifySuccess(results, null);
            completedPatrolItems.clear();
            spUtils.put(KEY_PATROL_IDS, "");
        });
    }

    /**
     * Accumulates MapUtils.calculateLineDistance between the previous fix and the current one. A
     * zero latitude or longitude counts as no fix and is ignored, as is a fix equal to the last
     * one. The first valid fix after a reset only seeds lastLat/lastLng; for example, fixes P1,
     * P2, P2, P3 add d(P1,P2) and then d(P2,P3).
     */
    public void refreshInspectorDistance(double currLng, double currLat) {
        if (currLat == 0 || currLng == 0) {
            Log.e(TAG, "refreshInspectorDistance failed. (illegal LatLng)");
            return;
        }

        if (inspectorDistance.lastLng == currLng && inspectorDistance.lastLat == currLat) {
            Log.e(TAG, "refreshInspectorDistance cancel (LatLng no changed), curDistance: " + inspectorDistance.currDistance);
            return;
        }

        // A lastLat/lastLng of 0 means there is no previous fix, as after construction or
        // resetInspectorDistance.
        if (inspectorDistance.lastLat != 0 && inspectorDistance.lastLng != 0) {
            inspectorDistance.currDistance += MapUtils.calculateLineDistance(
                    new LatLng(currLat, currLng),
                    new LatLng(inspectorDistance.lastLat, inspectorDistance.lastLng));
            // The total is persisted only when it grows; lastLat/lastLng are then updated in
            // memory after this write.
            spUtils.put(KEY_INSPECTOR_DISTANCE, new Gson().toJson(inspectorDistance));
            Log.e(TAG, "inspector distance changed to " + inspectorDistance.currDistance);
        }

        inspectorDistance.lastLng = currLng;
        inspectorDistance.lastLat = currLat;
    }

    /**
     * Replaces the tracker and stores an empty string, which the constructor's null check turns
     * back into a fresh InspectorDistance.
     */
    public void resetInspectorDistance() {
        inspectorDistance = new InspectorDistance();
        spUtils.put(KEY_INSPECTOR_DISTANCE, "");
    }

    /**
     * The running total plus the previous fix, read from and written to JSON with Gson under
     * KEY_INSPECTOR_DISTANCE.
     */
    private static class InspectorDistance implements Serializable {

        public float currDistance;
        public double lastLat;
        public double lastLng;
    }

    public StatusData<BaseResponseBean> getFinishInspectorResult() {
        return finishInspectorResult;
    }

    /**
     * Signals loading, then in a ScheduleHelper task folds the current location into the distance
     * one last time, stores the total as text in data.patrol, and uploads datas and patrol as two
     * JSON strings together with meid.
     */
    public void finishInspector(FinishInspectorData data, double currLng, double currLat, String meid) {
        finishInspectorResult.notifyLoading();

        ScheduleHelper.getInstance().execute(() -> {
            // 在现有基础上后补一次定位信息
            refreshInspectorDistance(currLng, currLat);
            // String.valueOf of the float total; for example, 1534.25f becomes 1534.25.
            data.patrol.distance = String.valueOf(inspectorDistance.currDistance);

            Gson gson = new Gson();
            Log.e(TAG, "startTime: " + data.patrol.startTime + "       data=" + gson.toJson(data.datas) + "&patrol=" + gson.toJson(data.patrol) + "&meid=" + meid);
            apiService.finishInspector(gson.toJson(data.datas), gson.toJson(data.patrol), meid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<BaseResponseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            if (bean != null && "success".equals(bean.status)) {
                                finishInspectorResult.notifySuccess(bean);
                                // Only a successful finish clears today's completed items and the
                                // distance; on failure both stay, and a retry from the same
                                // location adds nothing, because refreshInspectorDistance skips an
                                // unchanged fix.
                                clearCompletedInspectorItem();
                                resetInspectorDistance();
                            }else {
                                finishInspectorResult.notifyError(bean != null ? bean.message : "finishInspector fail");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            finishInspectorResult.notifyError(e.getMessage());
                        }
                    });
        });
    }
}
