/*
 * Shows the rows for one grid and type from a single server request, under a title taken from the
 * intent. onCreate binds the views, sets the title, attaches a list adapter, and then loads. There
 * is no paging: load-more is switched off before the one result set is shown.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.R2;
import com.caldedex.android.daliandong.common.FormListAdapter;
import com.caldedex.android.daliandong.network.vo.DetailListResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;

public class PopulDetailActivity extends TileBaseActivity {

    @BindView(R2.id.tv_title)
    TextView titleTv;
    @BindView(R2.id.populRcv)
    RecyclerView populRcv;

    private FormListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popul_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // It uses the same list adapter and code as the person list screen.
        adapter = new FormListAdapter(this, manager, "04");
        populRcv.setLayoutManager(manager);
        populRcv.setAdapter(adapter);
    }

    private void loadData() {
        showDialog("正在加载数据...");
        // type and gridId are read from the intent and appended to the query string of a GET
        // request.
        String type = getIntent().getStringExtra("type");
        String gridId = getIntent().getStringExtra("gridId");
        HttpUtils.get(this, false, "http://gateway.example:8888//csHouseholdController.do?gridId=" + gridId + "&type=" + type, new ResultCallback<DetailListResponse>() {
            @Override
            public void onDataReceived(DetailListResponse listResponse) {
                hideDialog();
                if (listResponse.isFlag()) {
                    // Everything arrives in one response, so load-more is turned off before the
                    // data is set.
                    adapter.setHasMore(false);
                    adapter.setData(listResponse.getData());
                }
            }

            @Override
            public void onError(int errorCode) {
                hideDialog();
                SnackBarUtils.showSnackBar(populRcv, "网络连接失败");
            }
        });

    }


    /**
     * Only the back view is wired here, and it closes the screen.
     */
    @OnClick({R2.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
