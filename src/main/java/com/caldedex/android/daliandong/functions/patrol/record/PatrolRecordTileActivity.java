/*
 * Runs one patrol session on this screen. Starting it turns on three things: a tick every 10
 * seconds that asks ReportHelper to upload GPS, foreground location with a notification, and
 * SingASongService. It also stores the start time in preferences under "startTime". Finishing,
 * cancelling or destroying the screen turns these off again. The item fragment is taken from page
 * 0 of the pager when the window first gains focus. Its item list then decides whether a saved
 * session resumes. Start and cancel both send a local "changeStatus" broadcast carrying "isStart".
 */
package com.caldedex.android.daliandong.functions.patrol.record;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.ReportHelper;
import com.caldedex.android.daliandong.functions.patrol.adapter.PatrolRecordPageAdapter;
import com.caldedex.android.daliandong.functions.patrol.service.SingASongService;
import com.caldedex.android.daliandong.network.vo.PatrolItemBean;
import com.caldedex.android.daliandong.repository.PatrolRepository;
import com.caldedex.android.daliandong.utils.AppUtils;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.caldedex.android.daliandong.utils.NotificationUtils;
import com.caldedex.android.daliandong.utils.SPUtils;
import com.caldedex.android.daliandong.utils.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PatrolRecordTileActivity extends BaseTileActivity<PatrolRecordItemsViewModel> implements LocationHelper.LocationListener {
    private static final String TAG = "PatrolRecordTileActivity -> ";
    @BindView(R.id.editImg)
    TextView editBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_start)
    TextView startBtn;
    @BindView(R.id.tv_finish)
    TextView finishBtn;
    @BindView(R.id.tv_cancel)
    TextView cancelBtn;
    @BindView(R.id.tl_tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_lng)
    TextView tvLng;
    @BindView(R.id.tv_lat)
    TextView tvlat;
    /**
     * Null until the window first gains focus. The clicks on editImg and tv_start, startPatrol,
     * cancelInspector, report and the location callbacks all dereference it, so none of them may
     * run before that.
     */
    PatrolRecordItemsTileFragment fragment;
    /**
     * True while a patrol is running. It is saved across recreation under "started", and updateUI
     * enables buttons from it.
     */
    private boolean started;
    private PatrolRecordPageAdapter pageAdapter;
    private LocationClient mLocationClient;
    private Observable<Long> observable;
    /**
     * Subscription to the 10-second upload tick. It stays null until the first start and is
     * disposed on finish, cancel and destroy.
     */
    private Disposable disposable;
    /**
     * Set when editImg leaves for the map, so that onPageResume can restart location once the user
     * comes back.
     */
    private boolean isGoingMap;
    /**
     * The default preferences, where PatrolRepository saves the "p_ids" list.
     */
    private SPUtils spUtils = SPUtils.getInstance();
    private HashSet<PatrolRepository.SelectedPatrolItem> completedPatrolItems = new HashSet<>();
    /**
     * Carries the patrol start time that updateUI fills in; report hands it to the fragment.
     */
    PatrolRepository.FinishInspectorData finishInspectorData;
    private Notification notification;
    private NotificationUtils mNotificationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_record;
    }

    @Override
    protected Class<PatrolRecordItemsViewModel> getViewModelClazz() {
        return PatrolRecordItemsViewModel.class;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this);//别忘了绑定
        titleTv.setText("巡查项");
        mLocationClient = LocationHelper.get().getmLocationClient();
        pageAdapter = new PatrolRecordPageAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The tab strip's first child is the LinearLayout that holds the tabs, so the divider is
        // drawn between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(tabLayout.getContext(), R.drawable.table_h_divider));
        tabLayout.setupWithViewPager(viewPager);

        finishInspectorData = new PatrolRepository.FinishInspectorData();
        // Only the flag is restored. The timer and location are not, and disposable stays null,
        // which is what lets a later startPatrol(false) pass its guard.
        if (savedInstanceState != null) {
            started = savedInstanceState.getBoolean("started");
        } else {
            started = false;
        }
        // With started restored as true, this reads the saved start time (or writes the current
        // time if none is saved) and enables finish and cancel.
        updateUI();
        initNoti();
    }


    private void subscribe() {
        // Each time the fragment's item list arrives, it loads today's completed items and may
        // resume or discard a saved session.
        observeData(fragment.getViewModel().getPatrolItems(), new Callback<List<PatrolItemBean.Pager.Result>>() {
            @Override
            protected void onSuccess(List<PatrolItemBean.Pager.Result> data, String msg) {
                super.onSuccess(data, msg);
                Gson gson = new Gson();
                Type type = new TypeToken<List<PatrolRepository.SelectedPatrolItem>>() {
                }.getType();
                // "p_ids" holds a JSON list. Gson gives null when nothing is stored, hence the
                // check.
                List<PatrolRepository.SelectedPatrolItem> ids = gson.fromJson(spUtils.getString("p_ids"), type);
                if (ids != null) {
                    for (PatrolRepository.SelectedPatrolItem id : ids) {
                        //判断为今天的设备则添加进入已完成
                        if (id.isTodayDay()) {
                            completedPatrolItems.addAll(ids);
                        }
                    }
                }

                // Only the first selected item decides, because of the break. If the saved start
                // time is on today's date, the session resumes without clearing records. If it is
                // from another day, the session is cancelled. If nothing is saved, it starts, and
                // updateUI then records the current time.
                for (PatrolItemBean.Pager.Result datum : data) {
                    if (datum.isSelected) {
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("startTime"))) {
                            if (TimeUtils.isSameDayOfMillis(Long.parseLong(SPUtils.getInstance().getString("startTime")), System.currentTimeMillis())) {
                                startPatrol(false);
                            } else cancelInspector();
                        } else
                            startPatrol(false);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onPageSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onPageSaveInstanceState(outState, outPersistentState);
        outState.putBoolean("started", started);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once per activity instance, because the fragment is assigned here and then is no
        // longer null.
        if (hasFocus && fragment == null) {
            fragment = (PatrolRecordItemsTileFragment) pageAdapter.getItem(0);
            fragment.setCallback(new PatrolRecordItemsTileFragment.SelectChangeCallback() {
                @Override
                public void onSelectChanged(boolean allSelected) {
                    // Only ever enables finish; it is never disabled from here.
                    if (started && allSelected)
                        finishBtn.setEnabled(true);
                }

                @Override
                public void onFinishInspector() {
                    // On finish the start time is cleared so the next start records a new one.
                    // Unlike cancelInspector, the fragment's records are not cleared here.
                    started = false;
                    SPUtils.getInstance().put("startTime", "");
                    updateUI();
                    if (disposable != null) disposable.dispose();
                    cancelLocationListener();
                }
            });
            subscribe();
        }
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        // Returning from the map while a patrol runs restarts the location that editImg stopped.
        if (isGoingMap && started) {
            //地图返回时，打开定位
            startLocationListener();
            isGoingMap = false;
        }
    }

    @Override
    protected void onPageStop() {
        super.onPageStop();

    }

    @Override
    protected void onPageDestroy() {
        //销毁 Activity 时，不再使用定位时要释放资源
        mLocationClient.disableLocInForeground(true);
        stopService(new Intent(this, SingASongService.class));
        LocationHelper.get().unregisterLocationListener(this);
        LocationHelper.get().stop();
        if (disposable != null) disposable.dispose();
        super.onPageDestroy();
    }

    private void initNoti() {
        // On API 26 and above the notification comes from a NotificationUtils channel. Below that
        // it is built here, and tapping it opens this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationUtils = new NotificationUtils(this);
            notification = mNotificationUtils.getAndroidChannelNotification(
                    "巡查登记正在后台定位", "正在后台定位").build();
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            Intent nfIntent = new Intent(this, PatrolRecordTileActivity.class);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                    .setContentTitle("巡查登记正在后台定位")
                    .setSmallIcon(R.drawable.ic_launcher_background)
                    .setContentText("正在后台定位")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND; //设置为默认的声音
        }
    }

    private void startLocationListener() {
        // 100 is the id given to the foreground notification. The notification comes from
        // initNoti, so initNoti must run first; onPageCreate calls it.
        mLocationClient.enableLocInForeground(100, notification);
        startService(new Intent(this, SingASongService.class));
        LocationHelper.get().registerLocationListener(this);
        LocationHelper.get().start();
        // A separate one-shot request updates only the coordinate labels. The continuous updates
        // go to this activity's listener methods, which forward them to the fragment.
        LocationHelper.get().startOnce(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSucceed(double lng, double lat) {
                tvLng.setText("经度：" + lng);
                tvlat.setText("纬度：" + lat);
            }

            @Override
            public void onLocationFailed(int errorCode) {
                tvLng.setText("错误信息：" + errorCode + "。");
                tvlat.setText("可重启GPS尝试");
            }
        });
    }

    private void cancelLocationListener() {
        mLocationClient.disableLocInForeground(true);
        stopService(new Intent(this, SingASongService.class));
        LocationHelper.get().unregisterLocationListener(this);
        LocationHelper.get().stop();
        // Clears the coordinate values and keeps only the label prefixes.
        tvLng.setText("经度：");
        tvlat.setText("纬度：");
    }

    @OnClick({R.id.backImg, R.id.editImg, R.id.tv_start, R.id.tv_finish, R.id.tv_cancel})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.backImg) {
            onBackPressed();
        } else if (i == R.id.editImg) {
            // The flag is set before location stops so that resume knows to restart it.
            isGoingMap = true;
            cancelLocationListener();
            fragment.goMap();
        } else if (i == R.id.tv_start) {
            startPatrol(true);
        } else if (i == R.id.tv_finish) {
            if (started) report();
        } else if (i == R.id.tv_cancel) {
            if (started)
                showCancelTipsDialog("是否取消巡查？", false);
        }
    }


    /**
     * No-op if already running in this screen. clearRecords is true for a user-initiated start,
     * which wipes completed items and distance; it is false when resuming a saved session.
     */
    public void startPatrol(boolean clearRecords) {
        // On restore, started is true but disposable is null, so a saved session still re-arms the
        // timer and location here.
        if (!started || disposable == null) {
            started = true;
            updateUI();
            // Emits at once, then every 10 seconds, until the patrol is finished or cancelled or
            // the screen is destroyed.
            observable = Observable.interval(0, 10, TimeUnit.SECONDS);
            disposable = observable.subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    ReportHelper.getInstance().willUploadGPS();
                }
            });
            if (clearRecords) {
                fragment.clearCompletedInspectorItem();
                fragment.resetInspectorDistance();
            }
            // Stops first so a restart does not register the listener or start the service twice.
            cancelLocationListener();
            startLocationListener();
            Intent intent = new Intent("changeStatus");
            intent.putExtra("isStart", started);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Besides toggling the buttons, this sets the start time when started is true. It reuses the
     * saved "startTime" if present; otherwise it takes the current millis and saves them as a
     * string, so a later restore on the same day reads back the same value.
     */
    public void updateUI() {
        if (!started) {
            startBtn.setEnabled(true);
            finishBtn.setEnabled(false);
            cancelBtn.setEnabled(false);
        } else {
            startBtn.setEnabled(false);
            finishBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            if (!SPUtils.getInstance().getString("startTime").equals("")) {
                this.finishInspectorData.patrol.startTime = Long.parseLong(SPUtils.getInstance().getString("startTime"));
            } else {
                this.finishInspectorData.patrol.startTime = System.currentTimeMillis();
                SPUtils.getInstance().put("startTime", String .valueOf(this.finishInspectorData.patrol.startTime));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming stops location but keeps "startTime" and the selections, so the session can
        // resume when the screen reopens.
        if (started) {
            new AlertDialog.Builder(this)
                    .setTitle("退出巡查")
                    .setMessage("您未完成本次巡查，退出后系统将为您保存本次巡查项，请及时完成巡查。")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        cancelLocationListener();
                        super.onBackPressed();
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
        } else
            super.onBackPressed();
    }

    /**
     * Always returns true. With isNeedShutdown true it also leaves the screen after cancelling;
     * the only caller here passes false.
     */
    private boolean showCancelTipsDialog(String s, boolean isNeedShutdown) {
        new AlertDialog.Builder(this)
                .setTitle(s)
                 .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    cancelInspector();
                    if (isNeedShutdown) {
                        super.onBackPressed();
                    }
                })
                 .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
        return true;
    }

    /**
     * Unlike finishing, cancelling also wipes completed items and distance in the fragment before
     * stopping location and broadcasting.
     */
    private void cancelInspector() {
        started = false;
        updateUI();
        SPUtils.getInstance().put("startTime", "");
        if (disposable != null) disposable.dispose();
        fragment.clearCompletedInspectorItem();
        fragment.resetInspectorDistance();
        cancelLocationListener();
        Intent intent = new Intent("changeStatus");
        intent.putExtra("isStart", started);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void report() {
        // Sends the start-time data together with the device identifier from AppUtils.getMEID.
        fragment.report(finishInspectorData, AppUtils.getMEID(this));
    }

    @Override
    public void onLocationSucceed(double lng, double lat) {
        fragment.onLocationSucceed(lng, lat);
    }

    @Override
    public void onLocationFailed(int code) {
        fragment.onLocationFailed(code);
    }

    @Override
    protected void onPagePause() {
        super.onPagePause();
    }
}
