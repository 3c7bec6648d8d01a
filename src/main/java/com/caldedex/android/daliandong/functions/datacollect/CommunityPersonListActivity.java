/*
 * Shows a list fetched from BUILDING_TJ for the building and neiId passed in the starting intent.
 * onCreate reads the intent extras, titles the screen with community and floor, hands the ids to
 * the adapter and loads. loadData runs again when a screen started with request code 100 returns,
 * whatever its result code, so the list picks up changes made there.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.PersonListRecyclerViewAdapter;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.BuildingListResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The units of one building, each with its rooms and the kinds of people living there; a room
 * opens its people (PersonFloorInfoActivity, request code 100), and coming back reloads the list.
 */
public class CommunityPersonListActivity extends TileBaseActivity {

    private TextView mTvTitle;
    private RecyclerView mRv;
    private LinearLayout mLLNoData;

    private PersonListRecyclerViewAdapter mAdapter;
    private String buildingId;
    private String floor;
    private String community;
    private String neiId;
    private String roleId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_community_person_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle = findViewById(R.id.tv_title);
        mRv = findViewById(R.id.rv);
        mLLNoData = findViewById(R.id.ll_no_data);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // All five extras are read as strings; the adapter gets roleId, community, floor, neiId
        // and buildingId for its rows.
        buildingId = getIntent().getStringExtra("buildingId");
        floor = getIntent().getStringExtra("floor");
        community = getIntent().getStringExtra("community");
        neiId = getIntent().getStringExtra("neiId");
        roleId = getIntent().getStringExtra("roleId");
        mTvTitle.setText(community + " " + floor);
        mAdapter = new PersonListRecyclerViewAdapter(this, roleId, community, floor, neiId, buildingId);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        // The dialog stays up until one of the two callback methods hides it.
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("neiId", neiId);
        HttpUtils.post(this, ServerAddress.BUILDING_TJ, map, new ResultCallback<BuildingListResponse>() {
            @Override
            public void onDataReceived(BuildingListResponse response) {
                hideDialog();
                // A false flag means the server refused; its message goes to a snackbar and the
                // rows already shown are left as they were.
                if (response.isFlag()) {
                    mAdapter.setData(response.getData());
                    // An empty list hides the RecyclerView and shows the no-data layout instead; a
                    // non-empty list does the reverse.
                    boolean empty = response.getData().isEmpty();
                    mRv.setVisibility(empty ? View.GONE : View.VISIBLE);
                    mLLNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                } else {
                    SnackBarUtils.showSnackBar(mRv, response.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                // The base callback handles the error code first. The dialog must still be hidden
                // here, because TileBaseActivity makes it impossible for the user to cancel.
                super.onError(code);
                hideDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 reloads; resultCode is not checked.
        if (requestCode == 100) {
            loadData();
        }
    }
}
