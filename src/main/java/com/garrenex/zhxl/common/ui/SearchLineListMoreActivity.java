/*
 * Shows a list of bus lines and refreshes it with a keyword search each time the text field
 * changes. loadData reads the Intent extras ("list", "type", "location", "text", "lat", "lon") and
 * sets up the RecyclerView. For the "line" and "station" types it also attaches a
 * TravelMainAdapter that shares the activity's list object. Tapping a row fetches that line's
 * stops and picks the stop closest to the stored lat/lon. It then opens LineDetailActivity with
 * the line id, the location text and that stop's station id. ButterKnife.bind must run before
 * loadData, because loadData reads the bound views straight away.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLineListMoreActivity extends BaseActivity {
    @BindView(R2.id.back)
    ImageView ivBack;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.ll_no_data)
    LinearLayout mLLNoData;
    @BindView(R2.id.et_edit)
    ClearEditText mEtEdit;
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    private TravelMainAdapter adapter;
    /**
     * Assigned from the server's stop list each time a row is tapped; it holds only the most
     * recently tapped line's stops.
     */
    private List<LineInfo.JsonrBean.DataBean.StationsBean> mStationList=new ArrayList<>();
    private String mLineId="";
    /**
     * The same object is handed to the adapter, so clearing or filling it here changes the rows
     * the adapter shows.
     */
    private List<LineList> list=new ArrayList<>();
    private List<StopList> mStopList=new ArrayList<>();
    /**
     * The user's position from the extras, used as the reference point when choosing the nearest
     * stop.
     */
    private double lat=0.0;
    private double lon=0.0;
    private String type;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_way_search_main;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loadData();
    }
    /**
     * Only the back button is routed here, through the generated binding's click listener.
     */
    @OnClick({R2.id.back})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }
    private void loadData() {
        // If no "list" extra was passed, this emptied list stays in use and the screen starts with
        // no rows.
        list.clear();
        List<LineList> extraList = (List<LineList>) getIntent().getSerializableExtra("list");
        if (extraList != null) {
            // From here on, the field refers to the deserialized extra list itself, and that
            // object is what the adapter receives below.
            list = extraList;
        }
        // The "type" extra must be present: the equals calls below are made directly on this
        // value.
        type=getIntent().getStringExtra("type");
        mTvLocation.setText(getIntent().getStringExtra("location"));
        // The initial text is set before the TextWatcher is added further down, so it does not
        // trigger a search by itself.
        mEtEdit.setText(getIntent().getStringExtra("text"));
        // A missing coordinate defaults to 0.0, and nearest-stop distances are then measured from
        // (0, 0).
        lat=getIntent().getDoubleExtra("lat",0.0);
        lon=getIntent().getDoubleExtra("lon",0.0);
        // A hint is chosen per type; any other type keeps the hint from the layout.
        if (type.equals("line")){
            mEtEdit.setHint("请输入查询的路线");
        }else if (type.equals("station")){
            mEtEdit.setHint("请输入查询的车站");
        }else if (type.equals("address")){
            mEtEdit.setHint("请输入查询的地点");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // For any other type no adapter is set, so a search result arriving later is not shown.
        if (type.equals("line")||type.equals("station")){
            adapter = new TravelMainAdapter();
            // The adapter keeps a reference to list rather than a copy, so row positions index the
            // same object used in the click handler.
            adapter.setData(list,type);
            mRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped position is looked up in the activity's list, which is the
                    // adapter's list, to build the request URL from the line id.
                    HttpUtil.get(this, false, ServerAddress.CAR_LINE + list.get(position).getLineId(), new ResultCallback<LineListInfo>() {
                        @Override
                        public void onDataReceived(LineListInfo data) {
                            // Stops from any earlier tap are replaced, so mStopList always matches
                            // the line being opened.
                            mStopList.clear();
                            mStopList.addAll(data.getData().getStopList());
                            // distance from the user's location to each stop, to open the nearest one
                            List<Double> distances=new ArrayList<>();
                            distances.clear();
                            // Distances are computed in stop order, so index i in distances
                            // matches index i in mStopList. Each stop's coordinates arrive as
                            // strings and are parsed here; a non-numeric value makes parseDouble
                            // throw.
                            for (int i=0;i<mStopList.size();i++){
                                double distance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(mStopList.get(i).getSlat()), Double.parseDouble(mStopList.get(i).getSlng())), new LatLng(lat, lon));
                                distances.add(distance);
                            }
                            distances.indexOf(Collections.min(distances));
                            Intent intent = new Intent(SearchLineListMoreActivity.this, LineDetailActivity.class);
                            intent.putExtra("lineId",list.get(position).getLineId());
                            intent.putExtra("location",mTvLocation.getText().toString());
                            // Collections.min needs at least one stop. indexOf returns the first
                            // stop on a tie. Example: distances [320.5, 88.2, 140.0] give a
                            // minimum of 88.2 at index 1, so the station id of mStopList.get(1) is
                            // sent.
                            intent.putExtra("stationId",mStopList.get(distances.indexOf(Collections.min(distances))).getStationId());
                            startActivity(intent);
                        }

                        @Override
                        public void onError(int code) {
                            // On a failed request the progress dialog is dismissed, a snackbar is
                            // shown and no screen is opened.
                            dissmissProgressDialog();
                            SnackBarUtils.showSnackBar(mRv, "网络连接失败");
                        }
                    });
                }
            });
        }
        mEtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text sends no request: the list and the more link are hidden and the
                // no-data view is shown. The list contents are kept.
                if (TextUtils.isEmpty(s)) {
                    mRv.setVisibility(View.GONE);
                    mTvMore.setVisibility(View.GONE);
                    mLLNoData.setVisibility(View.VISIBLE);
                }else {
                    Map<String, String> map = new HashMap<>();
                    // The keyword is lowercased here and compared with the lowercased field text
                    // when the reply arrives.
                    final String keyWord = mEtEdit.getText().toString().toLowerCase();
                    map.put("keyWord", keyWord);
                    // One request is sent per text change; a reply is applied only if the field
                    // still holds the keyword it was requested for.
                    HttpUtil.post(this, ServerAddress.SEARCH_LINE_STATION, map, new ResultCallback<LineStationResponse>() {
                        @Override
                        public void onDataReceived(LineStationResponse data) {
                            dissmissProgressDialog();
                            // Example: typing "1" and then "12" sends two requests. If the reply
                            // for "1" arrives while the field holds "12", it is dropped.
                            if (!keyWord.equals(mEtEdit.getText().toString().toLowerCase())) {
                                return;
                            }
                            // A reply without the success flag leaves the list untouched and only
                            // shows the server's message.
                            if (data.isFlag()) {
                                // The list is cleared even when no adapter exists or the result is
                                // empty, so those cases end in the no-data view.
                                list.clear();
                                if (adapter != null && data.getData().getLineList().size()>0){
                                    list.addAll(data.getData().getLineList());
                                    adapter.setData(list,type);
                                    adapter.notifyDataSetChanged();
                                    // Installs a row-click handler with the same nearest-stop
                                    // lookup as the one set in loadData, reading from the
                                    // refreshed list.
                                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            HttpUtil.get(this, false, ServerAddress.CAR_LINE + list.get(position).getLineId(), new ResultCallback<LineListInfo>() {
                                                @Override
                                                public void onDataReceived(LineListInfo data) {
                                                    mStopList.clear();
                                                    mStopList.addAll(data.getData().getStopList());
                                                    // distance from the user's location to each stop, to open the nearest one
                                                    List<Double> distances=new ArrayList<>();
                                                    distances.clear();
                                                    for (int i=0;i<mStopList.size();i++){
                                                        double distance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(mStopList.get(i).getSlat()), Double.parseDouble(mStopList.get(i).getSlng())), new LatLng(lat, lon));
                                                        distances.add(distance);
                                                    }
                                                    distances.indexOf(Collections.min(distances));
                                                    Intent intent = new Intent(SearchLineListMoreActivity.this, LineDetailActivity.class);
                                                    intent.putExtra("lineId",list.get(position).getLineId());
                                                    intent.putExtra("location",mTvLocation.getText().toString());
                                                    intent.putExtra("stationId",mStopList.get(distances.indexOf(Collections.min(distances))).getStationId());
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onError(int code) {
                                                    dissmissProgressDialog();
                                                    SnackBarUtils.showSnackBar(mRv, "网络连接失败");
                                                }
                                            });
                                        }
                                    });
                                }
                                // The visibility of the list and the no-data view follows whether
                                // rows remain; the more link is hidden in both cases.
                                if (list.size()>0){
                                    mLLNoData.setVisibility(View.GONE);
                                    mRv.setVisibility(View.VISIBLE);
                                    mTvMore.setVisibility(View.GONE);
                                }else {
                                    mLLNoData.setVisibility(View.VISIBLE);
                                    mRv.setVisibility(View.GONE);
                                    mTvMore.setVisibility(View.GONE);
                                }
                            }else {
                                // The server-supplied message is shown as is.
                                SnackBarUtils.showSnackBar(mRv,data.getMsg());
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


    /**
     * Binds LineList rows; the "line" and "station" types both list lines, and each row shows its
     * line.
     */
    public class TravelMainAdapter extends BaseRecyclerViewAdapter {
        /**
         * Starts empty so getItemCount returns 0 before setData is called.
         */
        private List<LineList> mList=new ArrayList<>();
        /**
         * Defaults to "" so the equals check in onBindViewHolder has a value before setData runs;
         * until then no row text is set.
         */
        private String type="";

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated from item_station_list without attaching it to the parent, and
            // it is given the listener currently held by the base adapter.
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_station_list, parent, false), mOnItemClickListener);
        }

        /**
         * Stores the caller's list reference and type, then refreshes all rows. Later changes to
         * that list show up after the next notify.
         */
        public void setData(List<LineList> mList,String type) {
            this.mList = mList;
            this.type=type;
            notifyDataSetChanged();
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Example: lineNo "12", startSn "A" and endSn "B" produce the text "12路(A-B)".
            LineList lineList = mList.get(position);
            // For any other type the text view is not written, so a row keeps whatever text it
            // already has.
            if (type.equals("line")||type.equals("station")){
                viewHolder.tvText.setText(lineList.getLineNo()+"路("+lineList.getStartSn()+"-"+lineList.getEndSn()+")");
            }
        }

        @Override
        public int getItemCount() {
            // Guards against a null list.
            return mList == null ? 0 : mList.size();
        }

        /**
         * tvText is filled by ButterKnife from the row view. The base holder receives the click
         * listener and a null third argument.
         */
        class MyViewHolder extends OnItemClickViewHolder {
            @BindView(R2.id.car_name)
            TextView tvText;
            public MyViewHolder(@NonNull View itemView, OnItemClickListener listener) {
                super(itemView, listener, null);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
