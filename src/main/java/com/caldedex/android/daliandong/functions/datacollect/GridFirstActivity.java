/*
 * Shows, for one grid, a list of neighborhoods, each holding a three-column grid of buildings, and
 * opens a person list when a building is tapped. onCreate binds the views, reads the grid id, role
 * id, grid name and title from the launching intent, and then loads data. Role "3" queries by the
 * logged-in user's id. Any other role first posts the grid id to get a second id, and then queries
 * by that id. The result fills a GridAdapter whose rows each own a BuildAdapter, and each row's
 * expand flag lives on its PersonFirst item. The loading dialog shown at the start is hidden on
 * every success, failure and error path.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.common.BaseRecyclerViewAdapter;
import com.caldedex.android.daliandong.common.MarginDecoration;
import com.caldedex.android.daliandong.common.OnItemClickViewHolder;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.Building;
import com.caldedex.android.daliandong.network.vo.PersonFirst;
import com.caldedex.android.daliandong.network.vo.PersonFirstResponse;
import com.caldedex.android.daliandong.network.vo.WgidToXlyResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridFirstActivity extends TileBaseActivity {

    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTile;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;

    private GridAdapter mGridAdapter;
    /**
     * Set from intent extras in initView. loadData calls equals on mRoleId, so the roleId extra
     * must be supplied.
     */
    private String mGridId = "";
    private String mGridName = "";
    private String mRoleId = "";
    private String mNeiId = "";


    /**
     * Pixel size of the 5dp dimension, filled in during binding. It is passed as both arguments to
     * the MarginDecoration of each nested building grid.
     */
    @BindDimen(R.dimen.dimen_5dp)
    int mImageSpacing;

    @Override
    protected int getLayoutResId() {
        return com.caldedex.android.daliandong.R.layout.activity_tile_person_first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes to mTvTile. initView must come before
        // loadData, which reads mRoleId and mGridId.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        mGridId = getIntent().getStringExtra("gridId");
        mRoleId = getIntent().getStringExtra("roleId");
        mGridName = getIntent().getStringExtra("gridName");
        mTvTile.setText(getIntent().getStringExtra("title"));
    }

    private void loadData() {
        showDialog("正在加载");
        // Role "3" skips the grid lookup and sends the current user's id under the key userId.
        if (mRoleId.equals("3")) {
            Map<String, String> mData = new HashMap<>();
            mData.put("userId", UserCenter.get().getUserInfo().getId());
            didLoadData(mData);
        } else {
            Map<String, String> data = new HashMap<>();
            data.put("wg_id", mGridId);
            // For other roles, posts wg_id to the grid-lookup endpoint. Only a 200 status with a
            // successful body continues to didLoadData, with the returned id sent under the key
            // gridId.
            HttpUtils.post(
                    this,
                    ServerAddress.WGID_TO_XLYID,
                    data,
                    new ResultCallback<WgidToXlyResponse>() {
                        @Override
                        public void onDataReceived(WgidToXlyResponse response) {
                            // Both the non-200 case and the unsuccessful-body case hide the dialog
                            // and show the body's message, so the body must be non-null even when
                            // the status is not 200.
                            if (response.getStatus() == 200) {
                                if (response.getBody().isSuccess()) {
                                    Map<String, String> mData = new HashMap<>();
                                    mData.put("gridId", response.getBody().getWg_id_xly());
                                    didLoadData(mData);
                                } else {
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mRv, response.getBody().getMessage());
                                }
                            } else {
                                hideDialog();
                                SnackBarUtils.showSnackBar(mRv, response.getBody().getMessage());
                            }

                        }

                        @Override
                        public void onError(int errorCode) {
                            // A transport failure ends the load here: the dialog closes and a
                            // fixed network-failure message is shown.
                            hideDialog();
                            SnackBarUtils.showSnackBar(mRv, "网络连接失败");
                        }
                    }
            );
        }
    }

    /**
     * Posts the given parameters to the person-first query and logs them. This is the single place
     * where the neighborhood list is built, whichever role path led here.
     */
    private void didLoadData(Map<String, String> map) {
        Log.v("psytag -- didLoadData", map.toString());
        HttpUtils.post(
                this,
                "http://household.example:8888/csHouseholdController.do?getPersonFirst",
                map,
                new ResultCallback<PersonFirstResponse>() {
                    @Override
                    public void onDataReceived(PersonFirstResponse response) {
                        Log.v("psytag -- ", response.toString());
                        // When flag is false, only the response message is shown, and the list and
                        // no-data views keep their current visibility.
                        if (response.isFlag()) {
                            // An empty data list hides the list and shows the no-data view. The
                            // size check inside this branch is therefore always true.
                            if (response.getData().size() > 0) {
                                // Every load that returns rows builds a new adapter from the
                                // activity's grid id, role and grid name, replacing any earlier
                                // one.
                                mGridAdapter = new GridAdapter(mGridId, mRoleId, mGridName);
                                mRv.setLayoutManager(new LinearLayoutManager(GridFirstActivity.this));
                                mRv.setAdapter(mGridAdapter);
                                mGridAdapter.setData(response.getData());
                                mRv.setFocusableInTouchMode(false);
                                mRv.requestFocus();
                                if (response.getData().size() > 0) {
                                    mRv.setVisibility(View.VISIBLE);
                                    mLLNoData.setVisibility(View.GONE);
                                } else {
                                    mRv.setVisibility(View.GONE);
                                    mLLNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mRv.setVisibility(View.GONE);
                                mLLNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            SnackBarUtils.showSnackBar(mRv, response.getMsg());
                        }
                        // Runs after both branches, so the dialog also closes when flag is false.
                        hideDialog();
                    }

                    @Override
                    public void onError(int errorCode) {
                        hideDialog();
                        SnackBarUtils.showSnackBar(mRv, "网络连接失败");
                    }
                }
        );
    }

    @OnClick(2131492909)
    void onClick(View v) {
        // Only the back view finishes the activity; a click from any other view routed here is
        // ignored.
        if (v.getId() == com.caldedex.android.daliandong.R.id.back) {
            finish();
        }
    }

    /**
     * Adapter for neighborhood rows. It keeps the grid name, grid id and role so that each row's
     * nested BuildAdapter can pass the role on when a building is opened.
     */
    public class GridAdapter extends BaseRecyclerViewAdapter {
        private List<PersonFirst> mList = new ArrayList<>();
        private String gridName = "";
        private String gridId = "";
        private String roleId = "";

        public GridAdapter(String gridId, String roleId, String gridName) {
            this.gridName = gridName;
            this.gridId = gridId;
            this.roleId = roleId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(com.caldedex.android.daliandong.R.layout.item_tile_person_first, viewGroup, false),
                    mOnItemClickListener);
        }

        /**
         * Stores the given list reference itself and redraws every row. A null list makes
         * getItemCount report 0.
         */
        public void setData(List<PersonFirst> data) {
            mList = data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Each PersonFirst is one neighborhood. Its building list, id and name are pushed into
            // the row's own BuildAdapter on every bind, so a recycled row shows the new
            // neighborhood's buildings.
            final PersonFirst building = mList.get(i);
            myHolder.tvComnunity.setText(building.getComName());
            // The grid label comes from the logged-in user's grid, not from the item, so every row
            // shows the same grid name.
            myHolder.mTvGrid.setText(UserCenter.get().getGird().getName());
            myHolder.mTvNeighborhoods.setText(building.getNeiName());
            myHolder.adapter.setData(building.getBuildingList(), building.getNeiId(), building.getNeiName());

            // The expand flag is stored on the item rather than the holder, so it survives
            // recycling; a true flag hides ll_show.
            if (building.isExpand()) {
                myHolder.mLLShow.setVisibility(View.GONE);
                myHolder.mIvSq.setImageResource(com.caldedex.android.daliandong.R.mipmap.ic_trangle);
            } else {
                myHolder.mLLShow.setVisibility(View.VISIBLE);
                myHolder.mIvSq.setImageResource(com.caldedex.android.daliandong.R.mipmap.ic_trangle);
            }
            myHolder.mLLExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the item's flag and redraws the whole list, which reruns this bind and
                    // applies the new visibility.
                    building.setExpand(!building.isExpand());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * Each row holder builds its three-column building adapter once, when the holder is
         * created. Later binds only replace that adapter's data.
         */
        class MyViewHolder extends com.caldedex.android.daliandong.common.OnItemClickViewHolder {
            @BindView(R.id.tv_community)
            TextView tvComnunity;
            @BindView(com.caldedex.android.daliandong.R.id.tv_grid)
            TextView mTvGrid;
            @BindView(R.id.tv_neighborhoods)
            TextView mTvNeighborhoods;
            BuildAdapter adapter;
            @BindView(R.id.rv)
            RecyclerView mRv;
            @BindView(R.id.iv_sq)
            ImageView mIvSq;
            @BindView(com.caldedex.android.daliandong.R.id.ll_show)
            LinearLayout mLLShow;
            @BindView(R.id.ll_expand)
            LinearLayout mLLExpand;

            public MyViewHolder(View itemView, com.caldedex.android.daliandong.common.BaseRecyclerViewAdapter.OnItemClickListener listener) {
                super(itemView, listener, null);
                ButterKnife.bind(this, itemView);
                // The holder is an inner class, so it reads the enclosing adapter's grid fields
                // and the activity's mImageSpacing, which binding must already have set.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(GridFirstActivity.this, 3);
                adapter = new BuildAdapter(gridName, gridId, roleId);
                // The decoration is added once per holder. Adding it on each bind would stack
                // another margin every time the row is reused.
                mRv.addItemDecoration(new MarginDecoration(mImageSpacing, mImageSpacing));
                // With nested scrolling off, the inner grid does not scroll separately from the
                // outer neighborhood list.
                mRv.setNestedScrollingEnabled(false);
                mRv.setLayoutManager(gridLayoutManager);
                mRv.setAdapter(adapter);
                mRv.setFocusableInTouchMode(false);
                mRv.requestFocus();
            }
        }
    }

    /**
     * Adapter for the building cells of one neighborhood. setData supplies the list along with the
     * neighborhood's id and name, which are forwarded when a cell is tapped.
     */
    public class BuildAdapter extends BaseRecyclerViewAdapter {
        private List<Building> mList = new ArrayList<>();
        private String gridName = "";
        private String gridId = "";
        private String roleId = "";
        private String neiId = "";
        private String neiName = "";

        public BuildAdapter() {
        }

        public BuildAdapter(String gridName, String gridId, String roleId) {
            this.gridName = gridName;
            this.gridId = gridId;
            this.roleId = roleId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(com.caldedex.android.daliandong.R.layout.item_tile_person_grid, viewGroup, false),
                    mOnItemClickListener);
        }

        /**
         * Called on every outer bind. Replacing neiId and neiName here keeps the click extras
         * matched to the neighborhood now shown in the row.
         */
        public void setData(List<Building> data, String neiId, String neiName) {
            mList = data;
            this.neiId = neiId;
            this.neiName = neiName;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            final Building building = mList.get(i);
            myHolder.tvText.setText(building.getBuildingName());
            // The listener reads mList.get(i) when tapped, not when bound. For example, if setData
            // later installs a new list, tapping cell 2 sends that new list's building at position
            // 2.
            myHolder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the building id, the building name under the key floor, the
                    // neighborhood name under community, its id and the role. The grid id and grid
                    // name are not passed on.
                    Intent intent = new Intent(GridFirstActivity.this, CommunityPersonListActivity.class);
                    intent.putExtra("buildingId", mList.get(i).getBuildingId());
                    intent.putExtra("floor", mList.get(i).getBuildingName());
                    intent.putExtra("community", neiName);
                    intent.putExtra("neiId", neiId);
                    intent.putExtra("roleId", roleId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        class MyViewHolder extends com.caldedex.android.daliandong.common.OnItemClickViewHolder {
            @BindView(R.id.tv_search)
            TextView tvText;

            public MyViewHolder(View itemView, com.caldedex.android.daliandong.common.BaseRecyclerViewAdapter.OnItemClickListener listener) {
                super(itemView, listener, null);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
