/*
 * Lets the user pick a trip start or end point by keyword search or from a map, and returns it to
 * the caller. Each edit of the text field starts a new asynchronous place search. onPoiSearched
 * accepts only the result of the latest query and fills the shared list and the inner adapter.
 * Tapping a row puts the place name and coordinates into the result intent, keyed by whether the
 * caller asked for the start or the end. The map button opens SelectMapPointActivity, whose picked
 * name is written back into the text field and so starts another search.
 */
package com.garrenex.zhxl.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnTextChanged;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnItemClickViewHolder;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.common.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置页面
 */
public class SelectLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private final String TAG = SelectLocationActivity.class.getSimpleName();
    private ResultRecyclerViewAdapter adapter;
    private PoiResult mPoiResult;
    @BindView(R2.id.cet)
    ClearEditText mCet;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    /**
     * Holds the latest accepted search results; row binding reads items from here by position.
     */
    List<PoiItem> list = new ArrayList<>();

    private List<ResultInfo> mList = new ArrayList<>();
    /**
     * Filled from the "location" extra; "start" or "end" picks the hint and the keys of the
     * returned point.
     */
    private String mLocation = "";

    private List<DialogListItem> mAddressList = new ArrayList<>();

    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The caller must supply the "location" extra, since the equals call below runs on this
        // value.
        mLocation = getIntent().getStringExtra("location");
        mTvLocation.setText( getIntent().getStringExtra("city")+"");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);

        // Any value other than "start" gets the end-point hint.
        mCet.setHint(mLocation.equals("start") ? "请输入起点" : "请输入终点");

    }


    @OnTextChanged(R2.id.cet)
    void onTextChanged(CharSequence s, int start, int before, int count) {

        // Because of the trim, input of only spaces hides the list instead of searching.
        String text1 = s.toString().trim();

        if (!TextUtils.isEmpty(text1)) {
            mRv.setVisibility(View.VISIBLE);
            // A new query object for every change lets onPoiSearched tell the latest search from
            // earlier ones still running; the city is the fixed third argument, not the intent's
            // city.
            mQuery = new PoiSearch.Query(text1, "", "盘锦");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市

            mQuery.setPageNum(0);

            mPoiSearch = new PoiSearch(this, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            // Results arrive later in onPoiSearched on this activity.
            mPoiSearch.searchPOIAsyn();
        } else {
            mRv.setVisibility(View.GONE);
        }
    }


    @OnClick({R2.id.tv_map, R2.id.tv_search, R2.id.iv_back})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_map) {   //地图定位
            Intent intent = new Intent(SelectLocationActivity.this, SelectMapPointActivity.class);
            intent.putExtra("city", getIntent().getStringExtra("city"));
            // Request code 100 is the one onActivityResult checks for the picked map point.
            startActivityForResult(intent, 100);
        } else if (i == R.id.iv_back) {
            finish();
        }
    }

    class ResultRecyclerViewAdapter extends BaseRecyclerViewAdapter {

        private List<PoiItem> mResultInfoList = new ArrayList<>();

        public ResultRecyclerViewAdapter(List<PoiItem> list) {
            mResultInfoList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//定义ViewHolder
            final RecyclerView.ViewHolder holder =
                    new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrow_here_list, parent,
                            false), mOnItemClickListener);
            return holder;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final MyHolder myHolder = (MyHolder) holder;

            String Title = "";
            String desc = "";
            // Items come from the activity's list while the count comes from mResultInfoList;
            // after each accepted search both hold the same items in the same order, so positions
            // line up.
            final PoiItem poiItem = list.get(position);
            Title = poiItem.toString();
            // Province, city and snippet are joined with no separator.
            desc = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet();


            myHolder.mIvCarIcon.setImageResource(R.drawable.ic_location_selected);
            myHolder.mTvCarName.setText(Title);
            myHolder.mTvLocation.setText(desc);
            myHolder.mIvXs.setVisibility(View.VISIBLE);
            myHolder.mLLItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectLocationActivity.this, SelectLineActivity.class);
                    intent.putExtra("name", poiItem.toString());

                    // A "start" caller gets type "0" with lat0/lon0, an "end" caller type "1" with
                    // lat1/lon1; coordinates travel as decimal strings, and any other mode returns
                    // only the name.
                    if (mLocation.equals("start")) {
                        intent.putExtra("type", "0");
                        intent.putExtra("lat0", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                        intent.putExtra("lon0", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                    } else if (mLocation.equals("end")) {
                        intent.putExtra("type", "1");
                        intent.putExtra("lat1", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                        intent.putExtra("lon1", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {//数据集合的数量
            return mResultInfoList.size();
        }

        /**
         * Copies the new items into the list the adapter already holds rather than swapping
         * references, then redraws every row.
         */
        public void setData (List < PoiItem > list) {
            mResultInfoList.clear();
            mResultInfoList.addAll(list);
            notifyDataSetChanged();
        }

        class MyHolder extends OnItemClickViewHolder {

            @BindView(R2.id.car_icon)
            ImageView mIvCarIcon;
            @BindView(R2.id.car_name)
            TextView mTvCarName;
            @BindView(R2.id.tv_location)
            TextView mTvLocation;
            @BindView(R2.id.iv_xs)
            ImageView mIvXs;
            @BindView(R2.id.ll_item)
            LinearLayout mLLItem;


            /**
             * The listener and a null third argument go to the shared base holder; ButterKnife
             * then fills the view fields through the generated MyHolder binding.
             */
            public MyHolder(View view, OnItemClickListener listener) {
                super(view, listener, null);
                ButterKnife.bind(this, view);
            }


        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_location;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // Codes other than success are ignored and the old list stays visible.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A null result or a result without a query is dropped the same way as a failed code.
            if (result != null && result.getQuery() != null) {  // 搜索poi的结果
                // Equality with mQuery discards responses to earlier keystrokes that finish after
                // a newer search has started.
                if (result.getQuery().equals(mQuery)) {  // 是否是同一条
                    showProgressDialog("正在加载");
                    // The old list is cleared before the field is pointed at the new result list;
                    // the adapter keeps its own list, and setData copies the new items into it.
                    list.clear();
                    mPoiResult = result;
                    // 取得搜索到的poiitems
                    list = mPoiResult.getPois();
                    // The adapter is created once, holding the first result list itself; every
                    // later result goes through setData.
                    if (adapter == null) {
                        adapter = new ResultRecyclerViewAdapter(list);
                        mRv.setAdapter(adapter);
                    } else {
                        adapter.setData(list);

                    }

                    dissmissProgressDialog();
                }
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Setting the text fires onTextChanged, so the picked map point's name immediately runs a
        // keyword search.
        if (resultCode == RESULT_OK && requestCode == 100) {
            mCet.setText(data.getStringExtra("point"));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    class ResultInfo {
        private String title;
        private String desc;
        private String lat;
        private String lon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }


}
