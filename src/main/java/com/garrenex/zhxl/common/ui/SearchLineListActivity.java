/*
 * Lets the user type a keyword, posts it to a line search service on each edit, and lists at most
 * three matching bus lines, with a "more" link to the full result. The location label and
 * coordinates come from the launching intent and are reused when a row is tapped. A tap fetches
 * that line's stops, measures each stop's distance from those coordinates, and opens the line
 * detail screen on the closest stop. The empty-state panel and the list swap visibility depending
 * on whether the field is empty and whether the search found anything.
 */
package com.garrenex.zhxl.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnItemClickViewHolder;
import com.garrenex.zhxl.common.entity.LineInfo;
import com.garrenex.zhxl.common.entity.LineList;
import com.garrenex.zhxl.common.entity.LineListInfo;
import com.garrenex.zhxl.common.entity.LineStationResponse;
import com.garrenex.zhxl.common.entity.StopList;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.common.utils.ServerAddress;
import com.garrenex.law.utils.SnackBarUtils;
import com.garrenex.zhxl.common.view.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLineListActivity extends BaseActivity {

    @BindView(R2.id.ll_no_data)
    LinearLayout mLLNoData;
    @BindView(R2.id.back)
    ImageView ivBack;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.et_edit)
    ClearEditText mEtEdit;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.tv_more)
    TextView mTvMore;

    /**
     * Rows actually shown, at most the first three results; the adapter keeps this same object
     * after setData, so clearing it also empties the adapter's data.
     */
    private List<LineList> list = new ArrayList<>();
    /**
     * Full result list for the "more" screen; it is replaced by the response list only when there
     * are more than three results, and otherwise stays cleared.
     */
    private List<LineList> mList = new ArrayList<>();
    private List<String> mLineListId = new ArrayList<>();

    private List<LineInfo.JsonrBean.DataBean.StationsBean> mStationList = new ArrayList<>();
    /**
     * Stops of the most recently tapped line, refilled on each reply.
     */
    private List<StopList> mStopList = new ArrayList<>();

    /**
     * Coordinates from the intent; both stay 0 if the extras are absent, and stop distances are
     * then measured from that point.
     */
    private double lat = 0;
    private double lon = 0;

    private TravelMainAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_way_search_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must run before initView, which reads the bound views.
        ButterKnife.bind(this);

        initView();

        loadData();
    }

    private void initView() {
        // The screen starts in the empty state until a search returns results.
        mRv.setVisibility(View.GONE);
        mLLNoData.setVisibility(View.VISIBLE);

        mTvLocation.setText(getIntent().getStringExtra("location"));
        lat = getIntent().getDoubleExtra("lat",0);
        lon = getIntent().getDoubleExtra("lon",0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        adapter = new TravelMainAdapter();
        mRv.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void loadData() {

        // Searching is driven entirely by this listener; only onTextChanged does any work.
        mEtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field hides the list and the more link at once, with no request; a
                // reply to an earlier keyword that arrives later is dropped by the check below,
                // since the field no longer matches.
                if (TextUtils.isEmpty(s)) {
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    mTvMore.setVisibility(View.GONE);
                } else {
                    Map<String, String> params = new HashMap<>();
                    // The keyword is lowercased, and the reply check lowercases the field too, so
                    // a change of case alone still sends a request but does not cause the earlier
                    // reply to be dropped.
                    final String keyWord = mEtEdit.getText().toString().toLowerCase();
                    params.put("keyWord", keyWord);
                    // One request per text change with no debounce; a reply is applied only if the
                    // field still holds the keyword it was requested for.
                    HttpUtil.post(this, ServerAddress.SEARCH_LINE_STATION, params, new ResultCallback<LineStationResponse>() {
                        @Override
                        public void onDataReceived(LineStationResponse data) {
                            if (!keyWord.equals(mEtEdit.getText().toString().toLowerCase())) {
                                return;
                            }
                            // A false flag leaves the current rows as they are and only shows the
                            // server's message.
                            if (data.isFlag()) {
                                list.clear();
                                mList.clear();
                                mLineListId.clear();
                                if (data.getData().getLineList().size() > 0) {
                                    // Example: seven results show rows 0 to 2, make the more link
                                    // visible and put all seven in mList; two results show both
                                    // rows and hide the link.
                                    if (data.getData().getLineList().size() > 3) {
                                        for (int i = 0; i < 3; i++) {
                                            list.add(data.getData().getLineList().get(i));
                                        }
                                        mTvMore.setVisibility(View.VISIBLE);
                                        mList = data.getData().getLineList();
                                    } else {
                                        list.addAll(data.getData().getLineList());
                                        mTvMore.setVisibility(View.GONE);
                                    }
                                    adapter.setData(list);
                                    adapter.notifyDataSetChanged();
                                    // The listener is set again on every successful reply;
                                    // position indexes the shown rows in list, not the full
                                    // result.
                                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, final int position) {
                                            HttpUtil.get(this, false, ServerAddress.CAR_LINE + list.get(position).getLineId(), new ResultCallback<LineListInfo>() {
                                                @Override
                                                public void onDataReceived(LineListInfo data) {

                                                    // The stop list is replaced, not appended, so only
                                                    // the tapped line's stops are compared.
                                                    mStopList.clear();
                                                    mStopList.addAll(data.getData().getStopList());

                                                    List<Double> dList = new ArrayList<>();
                                                    dList.clear();

                                                    // Stop coordinates arrive as strings and are parsed;
                                                    // calculateLineDistance gives the straight-line
                                                    // distance in meters between the stop and the user's
                                                    // coordinates.
                                                    for (int i = 0; i < mStopList.size(); i++) {
                                                        dList.add(Double.valueOf(AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(mStopList.get(i).getSlat()),
                                                                Double.parseDouble(mStopList.get(i).getSlng())),
                                                                new LatLng(lat, lon))));
                                                    }
                                                    dList.indexOf(Collections.min(dList));

                                                    Intent intent = new Intent(SearchLineListActivity.this, LineDetailActivity.class);
                                                    intent.putExtra("lineId", list.get(position).getLineId());
                                                    intent.putExtra("location", mTvLocation.getText().toString());
                                                    // indexOf returns the first match, so among equal
                                                    // minimum distances the earliest stop wins; for
                                                    // example, distances 820.5, 130.2, 130.2 pick the
                                                    // stop at index 1. An empty stop list makes
                                                    // Collections.min throw NoSuchElementException.
                                                    intent.putExtra("stationId", mStopList.get(dList.indexOf(Collections.min(dList))).getStationId());
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onError(int statusCode) {
                                                    // On a failed request only a message is shown and no
                                                    // screen is opened.
                                                    SnackBarUtils.showSnackBar(mRv, "网络连接失败");
                                                }
                                            });
                                        }
                                    });

                                    mLLNoData.setVisibility(View.GONE);
                                    mRv.setVisibility(View.VISIBLE);
                                } else {
                                    // No matches: back to the empty state, with the more link
                                    // hidden.
                                    mLLNoData.setVisibility(View.VISIBLE);
                                    mRv.setVisibility(View.GONE);
                                    mTvMore.setVisibility(View.GONE);
                                }
                            } else {
                                SnackBarUtils.showSnackBar(mRv, data.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R2.id.back, R2.id.tv_more})
    void onClick(View v) {
        int i = v.getId();
        // Ids are compared with R ids; the generated binding also looks these views up by R ids.
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.tv_more) {
            Intent intent = new Intent(SearchLineListActivity.this, SearchLineListMoreActivity.class);
            Bundle bundle = new Bundle();
            // The cast succeeds only if the list's runtime type is Serializable; mList holds the
            // whole result of the last reply that had more than three lines.
            bundle.putSerializable("list", (Serializable) mList);
            intent.putExtra("type", "line");
            intent.putExtra("location", mTvLocation.getText().toString());
            intent.putExtra("text", mEtEdit.getText().toString());
            intent.putExtra("lat", lat);
            intent.putExtra("lon", lon);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Adapter that renders each line as a single text row; the click listener held by the base
     * class is passed to each holder it creates.
     */
    public class TravelMainAdapter extends BaseRecyclerViewAdapter {

        /**
         * Starts empty and is replaced by reference in setData, not copied.
         */
        private List<LineList> mList = new ArrayList<>();

        class MyViewHolder extends OnItemClickViewHolder {
            @BindView(R2.id.car_name)
            TextView tvText;

            public MyViewHolder(View itemView, OnItemClickListener itemClickListener) {
                super(itemView, itemClickListener, null);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_station_list, parent, false), mOnItemClickListener);
        }

        public void setData(List<LineList> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            LineList mData = mList.get(position);
            // Example: line number 12, start Station A, end Station B gives "12路(Station A-Station
            // B)".
            myViewHolder.tvText.setText(mData.getLineNo() + "路(" + mData.getStartSn() + "-" + mData.getEndSn() + ")");
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of failing.
            return mList == null ? 0 : mList.size();
        }
    }
}
