/*
 * Shows one line's details for a chosen station and keeps its arrival status refreshed. onCreate
 * reads the line, station and location extras, then initData fetches the line, fills the header
 * and station list and marks the chosen station. It then calls loadStatusData and starts a
 * 10-second polling loop through mHandler and mRunnable. Tapping a station or switching to the
 * same-named line changes mStationId or mLineId, which the status check, the favourite check and
 * the favourite toggle all read. mDirection is set only from the line data and decides which entry
 * of the station response counts.
 */
package com.garrenex.zhxl.common.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.common.adapter.LineDetailRecyclerViewAdapter;
import com.caldedex.android.daliandong.network.vo.BaseResponse;
import com.garrenex.zhxl.common.entity.LineInfo;
import com.garrenex.zhxl.common.entity.StationInfo;
import com.garrenex.zhxl.common.utils.CarUtil;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.garrenex.zhxl.common.utils.ServerAddress;
import com.garrenex.law.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:线路详情
 */
public class LineDetailActivity extends BaseActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, which fills them through
     * LineDetailActivity_ViewBinding.
     */
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_left_station)
    TextView mTvLeftStation;
    @BindView(R2.id.tv_left_time)
    TextView mTvLeftTime;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_first_time)
    TextView mTvFirstTime;
    @BindView(R2.id.tv_last_time)
    TextView mTvLastTime;
    @BindView(R2.id.tv_start_station)
    TextView mTvStartStation;
    @BindView(R2.id.tv_end_station)
    TextView mTvEndStation;
    /**
     * Although its id is tv_star, this is the favourite star icon, switched between ic_star and
     * ic_star_selected.
     */
    @BindView(R2.id.tv_star)
    ImageView mIvStar;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    private LinearLayoutManager mLinearLayoutManager;
    //站点id
    private String mStationId = "0427-14";
    /**
     * Shown in mTvLocation once in initView and not changed afterwards.
     */
    private String mLocation;
    //其他同名线路id
    private String mOtherLineId;
    //方向
    private int mDirection;
    //与线路上站点相关的数据
    private List<LineInfo.JsonrBean.DataBean.StationsBean> mStationList;
    /**
     * Gets mStationList through setData in initData; the item-click handler changes the
     * current-station flags on that list and then calls notifyDataSetChanged.
     */
    private LineDetailRecyclerViewAdapter mLineDetailRecyclerViewAdapter;

    //线路id
    private String mLineId = "42796834264";
    /**
     * Created without a looper argument while the activity is built on the main thread, so
     * mRunnable runs on the UI thread and may update views.
     */
    private Handler mHandler = new Handler();
    /**
     * Polling task: each run reloads the status and then posts itself again 10000 ms later, so
     * once started it repeats every 10 seconds until onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            loadStatusData();
            mHandler.postDelayed(this, 10000);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_line_detail;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable ends the polling loop; otherwise the handler would keep
        // calling loadStatusData after the activity is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing key, so the field defaults above hold only
        // until these lines.
        mLineId = getIntent().getStringExtra("lineId");
        mStationId = getIntent().getStringExtra("stationId");
        mLocation = getIntent().getStringExtra("location");
        // initView must run before initData, because the data callback uses mLinearLayoutManager
        // and the adapter created there.
        initView();
        initData();

        // Runs alongside initData's request, using the line and station ids from the extras.
        loadCollect();
    }

    private void initView() {
        mTvLocation.setText(mLocation);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLineDetailRecyclerViewAdapter = new LineDetailRecyclerViewAdapter();
        // A tap on a station row makes that row the current station and reloads everything that
        // depends on it.
        mLineDetailRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Afterwards only the tapped position is flagged true and every other row is
                // false; mStationId takes the tapped station's id.
                for (int i = 0; i < mStationList.size(); i++) {
                    LineInfo.JsonrBean.DataBean.StationsBean stationsBean = mStationList.get(i);
                    if (i == position) {
                        stationsBean.setCurrentStation(true);
                        mStationId = stationsBean.getsId();
                    } else {
                        stationsBean.setCurrentStation(false);
                    }
                }
                mLineDetailRecyclerViewAdapter.notifyDataSetChanged();
                // The arrival status and the favourite star both depend on mStationId, so both are
                // reloaded for the new station.
                loadStatusData();

                loadCollect();
            }
        });
        mRv.setLayoutManager(mLinearLayoutManager);
        mRv.setAdapter(mLineDetailRecyclerViewAdapter);
    }

    /**
     * Fetches every line serving mStationId and shows the state of the first entry whose line id
     * and direction equal mLineId and mDirection; if none matches, the status views keep their old
     * text. It also dismisses the progress dialog that initData and the refresh button show.
     */
    private void loadStatusData() {
        HttpUtil.get(this, false, ServerAddress.CAR_STATION + mStationId, new ResultCallback<StationInfo>() {
            @Override
            public void onDataReceived(StationInfo response) {
                dissmissProgressDialog();
                List<StationInfo.JsonrBean.DataBean.LinesBean> lines = response.getJsonr().getData().getLines();
                for (int i = 0; i < lines.size(); i++) {
                    StationInfo.JsonrBean.DataBean.LinesBean linesBean = lines.get(i);
                    if (mLineId.equals(linesBean.getLine().getLineId()) && mDirection == linesBean.getLine().getDirection()) {
                        int state = linesBean.getState();
                        // Only state 0 with a stnState uses the per-station numbers: value 3 shows
                        // "3站", while 0 or less shows "--". Any other case shows
                        // CarUtil.getLineStatus with dashes.
                        if (state == 0 && linesBean.getStnState() != null) {
                            int value = linesBean.getStnState().getValue();
                            mTvStatus.setText(CarUtil.getStationStatus(value));
                            mTvLeftStation.setText(value > 0 ? value + "站" : "--");
                            int travelTime = linesBean.getStnState().getTravelTime();
                            mTvLeftTime.setText(CarUtil.getStationTime(travelTime));
                        } else {
                            mTvStatus.setText(CarUtil.getLineStatus(linesBean.getState()));
                            mTvLeftStation.setText("--");
                            mTvLeftTime.setText("--");
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int responeCode) {
                dissmissProgressDialog();
                SnackBarUtils.showSnackBar(mRv, "网络连接失败");
            }
        });
    }

    /**
     * Asks the server whether the user, line and station triple is a favourite and sets the star;
     * a message other than "在" or "不在" leaves the icon unchanged.
     */
    private void loadCollect() {
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", SPUtil.getString(this, "userId"));
        headers.put("lineId", mLineId);
        headers.put("stationId", mStationId);
        HttpUtil.post(this, ServerAddress.IF_COLLECT, headers, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.getMsg().equals("在")) {
                    mIvStar.setImageResource(R.drawable.ic_star_selected);
                } else if (response.getMsg().equals("不在")) {
                    mIvStar.setImageResource(R.drawable.ic_star);
                }
            }
        });
    }

    /**
     * Loads line mLineId, fills the header, marks mStationId in the list, scrolls to it and
     * restarts polling. It runs again on a line switch, so every value here overwrites the
     * previous line's.
     */
    private void initData() {
        // The success path below does not dismiss this dialog; loadStatusData's callback closes
        // it.
        showProgressDialog("正在加载...");
        HttpUtil.get(this, false, ServerAddress.CAR_LINE_WITH_TIME + mLineId, new ResultCallback<LineInfo>() {
            @Override
            public void onDataReceived(LineInfo response) {
                LineInfo.JsonrBean.DataBean.LineBean lineBean = response.getJsonr().getData().getLine();
                List<LineInfo.JsonrBean.DataBean.OtherlinesBean> otherlinesBeans = response.getJsonr().getData().getOtherlines();
                // The first other line with the same name, if any, becomes the swap target.
                // Otherwise the swap target is the current line.
                LineInfo.JsonrBean.DataBean.OtherlinesBean otherlinesBean = otherlinesBeans.isEmpty() ? null : otherlinesBeans.get(0);
                mTvTitle.setText(CarUtil.getLineName(lineBean.getName()));
                // With no other lines, mOtherLineId equals mLineId, so a switch reloads the same
                // line.
                mOtherLineId = otherlinesBean != null ? otherlinesBean.getLineId() : mLineId;
                // The status lookup matches on this direction, so it has to be set before
                // loadStatusData is called below.
                mDirection = lineBean.getDirection();
                //价格
                if (lineBean.getPrice().equals("0元")) {
                    mTvPrice.setVisibility(View.GONE);
                } else {
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvPrice.setText("票价:" + lineBean.getPrice());
                }
                mTvStartStation.setText(lineBean.getStartSn());
                mTvEndStation.setText(lineBean.getEndSn());
                mTvFirstTime.setText(lineBean.getFirstTime());
                mTvLastTime.setText(lineBean.getLastTime());
                mStationList = response.getJsonr().getData().getStations();
                mLineDetailRecyclerViewAdapter.setData(mStationList);

                int positionStart = 0;

                // Every station whose sId equals mStationId is flagged and the last such index
                // kept; with no match nothing is flagged and positionStart stays 0, so the list
                // shows from the top.
                for (int i = 0; i < mStationList.size(); i++) {
                    LineInfo.JsonrBean.DataBean.StationsBean stationsBean = mStationList.get(i);
                    if (stationsBean.getsId().equals(mStationId)) {
                        //标记当前站点并记录位置
                        stationsBean.setCurrentStation(true);
                        positionStart = i;
                    }
                }

                // Puts the chosen station 200 px below the list's top edge.
                mLinearLayoutManager.scrollToPositionWithOffset(positionStart, 200);
                loadStatusData();

                // 只保留一个定时刷新任务
                mHandler.removeCallbacks(mRunnable);
                // The first polled refresh comes 10 seconds after the direct loadStatusData call
                // above.
                mHandler.postDelayed(mRunnable, 10000);

            }

            @Override
            public void onError(int responeCode) {
                // On failure the dialog is closed here, because loadStatusData is never reached.
                dissmissProgressDialog();
                SnackBarUtils.showSnackBar(mRv, "网络连接失败");
            }
        });
    }

    /**
     * One handler for four views, chosen by the clicked view's id.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_refresh, R2.id.tv_exchange, R2.id.ll_star})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            this.finish();
        } else if (view.getId() == R.id.tv_refresh) {
            showProgressDialog("正在加载...");
            // Reloads only the arrival status; the line data and the favourite star stay as they
            // are.
            loadStatusData();

        } else if (view.getId() == R.id.tv_exchange) {
            //切换同名线路
            mLineId = mOtherLineId;
            // initData reloads the other line and restarts polling; mStationId is kept, so if that
            // station is not on the new line no row is marked.
            initData();
        } else if (view.getId() == R.id.ll_star) {
            // Final so the nested callbacks can reuse the same triple for the delete or save
            // request.
            final Map<String, String> params = new HashMap<>();
            params.put("userId", SPUtil.getString(this, "userId"));
            params.put("lineId", mLineId);
            params.put("stationId", mStationId);
            // The current favourite state is asked from the server again instead of read from the
            // icon, then toggled.
            HttpUtil.post(this, ServerAddress.IF_COLLECT, params, new ResultCallback<BaseResponse>() {
                @Override
                public void onDataReceived(BaseResponse response) {
                    if (response.getMsg().equals("在")) {
                        //删除收藏
                        mIvStar.setImageResource(R.drawable.ic_star);

                        // The icon switches before the delete request is sent; the snackbar
                        // appears only when the response flag is set.
                        HttpUtil.post(this, ServerAddress.DELETE_COLLECT, params, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse response) {
                                if (response.isFlag()) {
                                    SnackBarUtils.showSnackBar(mRv, "取消收藏成功");
                                }
                            }
                        });
                    } else if (response.getMsg().equals("不在")) {
                        // As with removal, the icon changes first and the save result shows only
                        // when the flag is set.
                        mIvStar.setImageResource(R.drawable.ic_star_selected);
                        HttpUtil.post(this, ServerAddress.SAVE_COLLECT, params, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse response) {
                                if (response.isFlag()) {
                                    SnackBarUtils.showSnackBar(mRv, "保存收藏成功");
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
