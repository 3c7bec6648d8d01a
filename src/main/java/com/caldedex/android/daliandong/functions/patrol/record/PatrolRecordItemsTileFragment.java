/*
 * Lists the patrol items of the current inspection, marks unvisited items complete when a location
 * fix comes within 50 metres of them, and builds the finish-inspection upload. On view creation
 * the list is bound, the view model's item and finish-result streams are observed, items are
 * refreshed, and a local broadcast receiver tracks whether patrol has started. Location fixes are
 * cached and, through ScheduleHelper, checked against every item; recorded items come back through
 * the item observer, which tells the host when the has-selected state flips. The host calls
 * report() to upload with the cached position, and goMap() to show all items on a map.
 */
package com.caldedex.android.daliandong.functions.patrol.record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnofen.api.maps.MapUtils;
import com.obnofen.api.maps.model.LatLng;
import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.functions.base.BaseTileFragment;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReportEditTileActivity;
import com.caldedex.android.daliandong.functions.patrol.adapter.PatrolRecordListAdapter;
import com.caldedex.android.daliandong.functions.patrol.location.MapTileActivity;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.PatrolItemBean;
import com.caldedex.android.daliandong.network.vo.PatrolItemTypeHolder;
import com.caldedex.android.daliandong.repository.PatrolRepository;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.caldedex.android.daliandong.utils.PermissionUtil;
import com.caldedex.android.daliandong.utils.ScheduleHelper;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Permits the log tag below, which is longer than the platform's log tag length limit.
 */
@SuppressLint("LongLogTag")
public class PatrolRecordItemsTileFragment extends BaseTileFragment<PatrolRecordItemsViewModel>
        implements LocationHelper.LocationListener {

    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Its current data is what location checks, report building and the map launch iterate, so
     * they all see the list from the last observed refresh.
     */
    private PatrolRecordListAdapter<PatrolItemBean.Pager.Result> adapter;
    /**
     * Last position from onLocationSucceed; it stays 0.0 until a fix arrives, and report() uploads
     * whatever is cached here.
     */
    private double longitude;
    private double latitude;
    /**
     * True when the last delivered list had at least one selected item; new data is compared
     * against it so the callback fires only on a change.
     */
    private boolean selectFlag;
    private SelectChangeCallback callback;
    /**
     * Text typed in the last confirmed report dialog; performReport copies it into the entry of
     * every item, not only the reported one.
     */
    private String description = "";
    private static final String TAG = "PatrolRecordItemsFrag -> ";
    /**
     * Set from the "changeStatus" broadcast; report dialogs are offered only while it is true.
     */
    private boolean isStarted;
    private BroadcastReceiver mPatrolStatusReceiver;

    public void setCallback(SelectChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Reflects the last list delivered to the observer, not a fresh query.
     */
    public boolean hasSelectedItem() {
        return selectFlag;
    }

    public void clearCompletedInspectorItem() {
        if (mViewModel == null) {
            return;
        }

        mViewModel.clearCompletedInspectorItem();
    }

    /**
     * Calls mViewModel directly, so it must only be called once the view model exists.
     */
    public void resetInspectorDistance() {
        mViewModel.resetInspectorDistance();
    }

    @Override
    protected Class<PatrolRecordItemsViewModel> getViewModelClazz() {
        return PatrolRecordItemsViewModel.class;
    }

    @Override
    protected View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.caldedex.android.daliandong.R.layout.fragment_patrol_items, container, false);
    }

    @Override
    protected void onPageViewCreated(LayoutInflater inflater, ViewGroup container, View view, Bundle savedInstanceState) {
        super.onPageViewCreated(inflater, container, view, savedInstanceState);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; rows arrive through the patrol-items observer.
        adapter = new PatrolRecordListAdapter<>(null);
        adapter.setmOnItemClickListener((view1, position) -> {
            showReportDialog(position);
        });
        listView.setAdapter(adapter);
        // Observers are attached before refreshPatrolItems so the refreshed list reaches the
        // adapter.
        observeData();
        mViewModel.refreshPatrolItems();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("changeStatus");
        // Registered on view creation, replacing the receiver of an earlier view, and unregistered
        // when the fragment is destroyed.
        if (mPatrolStatusReceiver != null) {
            localBroadcastManager.unregisterReceiver(mPatrolStatusReceiver);
        }
        mPatrolStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra counts as not started.
                isStarted = intent.getBooleanExtra("isStart", false);
            }
        };
        localBroadcastManager.registerReceiver(mPatrolStatusReceiver, filter);
    }

    @Override
    protected void onPageDestroy() {
        if (mPatrolStatusReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPatrolStatusReceiver);
            // Cleared so a later view creation finds no stale receiver to unregister.
            mPatrolStatusReceiver = null;
        }
        super.onPageDestroy();
    }

    /**
     * Reporting needs both a started patrol and an item already marked visited; otherwise a toast
     * explains which condition is missing.
     */
    private void showReportDialog(int position) {
        if (isStarted) {
            if (adapter.getData().get(position).isSelected()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View view = LayoutInflater.from(getActivity())
                        .inflate(com.caldedex.android.daliandong.R.layout.dialog_report_patrol, null);
                EditText descEt = view.findViewById(com.caldedex.android.daliandong.R.id.descEt);
                TextView unSelfTv = view.findViewById(com.caldedex.android.daliandong.R.id.unSelfTv);
                TextView cancelTv = view.findViewById(com.caldedex.android.daliandong.R.id.cancelTv);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Clearing this flag lets the dialog's EditText bring up the soft keyboard; the
                // custom layout is then placed on the already shown window.
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                alertDialog.getWindow().setContentView(view);
                unSelfTv.setOnClickListener(view1 -> {
                    // Saves the typed text for the next finish upload, then opens the case report
                    // screen with the tapped item's creation time and id.
                    description = descEt.getText().toString();
                    ReportEditTileActivity.startAction(getActivity(), true, adapter.getData().get(position).getCreateTime(),
                            adapter.getData().get(position).getId());
                    alertDialog.dismiss();
                });
                cancelTv.setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                });
            } else {
                ToastUtils.showLong("已巡查过该项才可以上报案件");
            }
        } else {
            ToastUtils.showLong("巡查开始后可以上报案件");
        }
    }

    private void observeData() {
        observeData(mViewModel.getPatrolItems(), new Callback<List<PatrolItemBean.Pager.Result>>() {
            @Override
            protected void onSuccess(List<PatrolItemBean.Pager.Result> data, String msg) {
                super.onSuccess(data, msg);

                // An empty list leaves this false.
                boolean hasSelected = false;
                for (PatrolItemBean.Pager.Result result : data) {
                    if (result.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }

                // Example: a first list with no selected items keeps false equal to false and
                // stays silent; a later list where one item became selected sets the flag and
                // calls onSelectChanged(true).
                if (hasSelected != selectFlag) {
                    selectFlag = hasSelected;

                    Log.e(TAG, "getPatrolItems   onSuccess: selectFlag = " + selectFlag);

                    if (callback != null) {
                        callback.onSelectChanged(selectFlag);
                    }
                }

                // The adapter is refreshed on every delivery, whether or not the flag changed.
                adapter.setData(data);
            }
        });

        observeData(mViewModel.getFinishInspectorResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean data, String msg) {
                super.onSuccess(data, msg);

                // A successful finish upload is forwarded to the host.
                if (callback != null) {
                    callback.onFinishInspector();
                }
            }
        });
    }

    @Override
    public void onLocationSucceed(double longitude, double latitude) {
        Log.w(TAG, "onLocationSucceed  longitude = " + longitude + ", latitude = " + latitude);
        // Caches the fix for report(), then hands the distance refresh and nearby-item checks to
        // ScheduleHelper rather than doing them inside this callback.
        this.longitude = longitude;
        this.latitude = latitude;
        ScheduleHelper.getInstance().execute(() -> {
            mViewModel.refreshInspectorDistance(longitude, latitude);

            // Each listed item is checked against the new fix; matches are recorded through the
            // view model, whose updated list returns through the observer.
            for (PatrolItemBean.Pager.Result item : adapter.getData()) {
                checkDistance(item, longitude, latitude);
            }

        });
    }

    private void checkDistance(PatrolItemTypeHolder itemTypeHolder, double longitude, double latitude) {
        // 已巡查
        if (itemTypeHolder.isSelected()) {
            return;
        }

        // 计算巡查点与当前位置的距离
        double calculateLineDistance = MapUtils.calculateLineDistance(new LatLng(itemTypeHolder.getItemLatAsDouble(),
                itemTypeHolder.getItemLngAsDouble()), new LatLng(latitude, longitude));

        Log.w(TAG, "distance " + calculateLineDistance);
        // 50米以内认定为已巡查
        if (calculateLineDistance <= 50) {
            mViewModel.recordInspectorItemComplete(itemTypeHolder);
        }
    }

    @Override
    public void onLocationFailed(int errorCode) {
        Log.w(TAG, "onLocationFailed");
        // Other failure codes are only logged.
        if (errorCode == 12) { // 可能定位权限未打开
            PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, "请开启定位权限");
        }
    }

    /**
     * Uses the cached position, which is 0.0, 0.0 if no location update has arrived yet.
     */
    public void report(PatrolRepository.FinishInspectorData data, String meid) {
        performReport(data, longitude, latitude, meid);
    }

    private void performReport(PatrolRepository.FinishInspectorData data, double longitude, double latitude, String meid) {
        // Stamps the end time and user on the patrol header before the per-item list is rebuilt.
        data.patrol.endTime = System.currentTimeMillis();
        data.patrol.userId = UserCenter.get().getUserId();
        // Cleared first so repeated reports on the same data object do not append duplicate item
        // entries.
        data.datas.clear();
        PatrolRepository.FinishInspectorData.Data d;
        for (PatrolItemBean.Pager.Result item : adapter.getData()) {
            d = new PatrolRepository.FinishInspectorData.Data();
            // The case id comes from the ContextHelper map keyed by item id; an empty map or a
            // missing entry gives an empty string.
            if (ContextHelper.getMap().size() == 0) {
                d.caseid = "";
            } else {
                if (ContextHelper.getMap().get(item.getId()) != null) {
                    d.caseid = ContextHelper.getMap().get(item.getId());
                } else {
                    d.caseid = "";
                }
            }

            d.checkedTime = item.getSelectTime();
            d.type = "1";
            // Visited items are sent as "0", unvisited items as "1".
            d.isNormal = item.isSelected() ? "0" : "1";
            d.description = description;
            // Position is built by joining the item's latitude and longitude values with a comma.
            d.pos = item.getItemLat() + "," + item.getItemLng();
            d.userid = UserCenter.get().getUserId();
            d.item = item.getId();
            data.datas.add(d);
        }
        // The outcome arrives through getFinishInspectorResult, observed in observeData.
        mViewModel.finishInspector(data, longitude, latitude, meid);
    }

    /**
     * 巡查地图
     */
    public void goMap() {
        // Loading stays shown until the one-shot location returns either way; a failure still
        // opens the map, with 0, 0 as the current position.
        showLoading();
        LocationHelper.get().startOnce(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSucceed(double longitude, double latitude) {
                Log.e("MapTileActivity", " longitude : " + longitude + " latitude : " + latitude);
                goMapActivity(longitude, latitude);
                hideLoading();
            }

            @Override
            public void onLocationFailed(int errorCode) {
                Log.e("MapTileActivity", "error  code : " + errorCode);
                goMapActivity(0, 0);
                hideLoading();
            }
        });
    }

    private void goMapActivity(double longitude, double latitude) {
        // patrols and names are filled in the same loop, so index i in each describes the same
        // item; the current position travels as the lat and lng extras.
        Intent intent = new Intent(getActivity(), MapTileActivity.class);
        ArrayList<LatLng> patrols = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (PatrolItemBean.Pager.Result item : adapter.getData()) {
            patrols.add(new LatLng(item.getItemLatAsDouble(), item.getItemLngAsDouble()));
            names.add(item.getTitle());
        }
        intent.putParcelableArrayListExtra("patrols", patrols);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        intent.putStringArrayListExtra("names", names);
        startActivity(intent);
    }

    public PatrolRecordItemsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the host; onSelectChanged fires when the selected state flips and
     * onFinishInspector after a successful finish upload.
     */
    public interface SelectChangeCallback {

        void onSelectChanged(boolean selectFlag);

        void onFinishInspector();
    }


}
