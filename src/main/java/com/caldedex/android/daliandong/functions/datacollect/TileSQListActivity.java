/*
 * Shows one grid's population counts by category and opens a detail list when a category row is
 * tapped. onCreate binds the views, reads the grid name, grid id, title and roleId from the
 * launching Intent, and then starts loading. Loading runs two chained POST requests: the first
 * sends the grid id as wg_id and gets back another id, and the second sends that id as gridId and
 * gets the category totals, which fill the TextViews. A progress dialog opens before the first
 * request and is hidden on every failure path or once the second request finishes. Taps on
 * category rows start PopulDetailActivity with the Intent's grid id, a category key and a title.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.SqList;
import com.caldedex.android.daliandong.network.vo.SqListResponse;
import com.caldedex.android.daliandong.network.vo.WgidToXlyResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网格人口分类统计，点击分类进入对应明细
 */
public class TileSQListActivity extends TileBaseActivity {
    /**
     * Besides acting as the back button, this view anchors every snackbar message shown by the
     * load callbacks.
     */
    @BindView(R.id.back)
    ImageView ivBack;

    /**
     * The ids bound and clicked in this class must all exist in this layout, because each binding
     * is a required lookup.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_sq_list;
    }

    @BindView(R.id.tv_grid_name) TextView mTvGridName;
    @BindView(R.id.tv_wg) TextView mTvWg;
    @BindView(R.id.tv_cj) TextView mTvCj;
    @BindView(R.id.tv_dbh) TextView mTvDbh;
    @BindView(R.id.tv_xmsfry) TextView mTvXmsfry;
    @BindView(R.id.tv_azbhz) TextView mTvAzbhz;
    @BindView(R.id.tv_xdry) TextView mTvXdry;
    @BindView(R.id.tv_adgzrq) TextView mTvZdgzdx;
    @BindView(R.id.tv_sqjzrk) TextView mTvSqjzrk;
    @BindView(R.id.tv_ldrk) TextView mTvLdrk;
    @BindView(R.id.tv_fwcz) TextView mTvFwcz;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_jszahz) TextView mTvJszahz;
    @BindDimen(R.dimen.dimen_5dp) int mImageSpacing;
    private List<SqList> mList = new ArrayList<>();
    private String mGridName;
    private String mGridId;
    private String roleId;

    /**
     * Order matters: binding must come first because initView writes to bound TextViews, and
     * initView must run before loadData because loadData reads mGridId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        mGridName = getIntent().getStringExtra("gridName");
        mGridId = getIntent().getStringExtra("gridId");
        mTvGridName.setText(mGridName);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        roleId = getIntent().getStringExtra("roleId");
    }

    /**
     * Opens the dialog and posts the grid id as wg_id; only a successful answer continues to
     * didLoadData, which closes the dialog itself.
     */
    private void loadData() {
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("wg_id", mGridId);
        HttpUtils.post(this, ServerAddress.WGID_TO_XLYID, map, new ResultCallback<WgidToXlyResponse>() {
            @Override
            public void onDataReceived(WgidToXlyResponse wgidToXlyResponse) {
                // Both the HTTP-level status 200 and the body's success flag are required; any
                // other result ends loading here with the body's message.
                if (wgidToXlyResponse.getStatus() == 200 && wgidToXlyResponse.getBody().isSuccess()) {
                    // This map shadows the outer one; the converted id from getWg_id_xly is sent
                    // under the key gridId, not wg_id.
                    Map<String, String> map = new HashMap<>();
                    map.put("gridId", wgidToXlyResponse.getBody().getWg_id_xly());
                    didLoadData(map);
                } else {
                    hideDialog();
                    SnackBarUtils.showSnackBar(ivBack, wgidToXlyResponse.getBody().getMessage());
                }
            }

            @Override
            public void onError(int errorCode) {
                // The error code is ignored, so every network failure shows the same message.
                hideDialog();
                SnackBarUtils.showSnackBar(ivBack, "网络连接失败");
            }
        });
    }

    /**
     * Second request of the chain: fetches the totals for the converted id and writes each one
     * into its TextView.
     */
    private void didLoadData(Map<String, String> map) {
        HttpUtils.post(this, "http://api.example:8888/csHouseholdController.do?getSqtjListByGridId", map,
                new ResultCallback<SqListResponse>() {
            @Override
            public void onDataReceived(SqListResponse sqListResponse) {
                // Each count is shown with a unit suffix, for example a total of 120 becomes
                // "120人"; on a false flag the server's msg is shown and the fields keep their
                // previous text.
                if (sqListResponse.isFlag()) {
                    mTvWg.setText(sqListResponse.getData().getTotal() + "人");
                    mTvCj.setText(sqListResponse.getData().getTotalCj() + "人");
                    mTvDbh.setText(sqListResponse.getData().getTotalDb() + "人");
                    mTvXmsfry.setText(sqListResponse.getData().getTotalSf() + "人");
                    mTvAzbhz.setText(sqListResponse.getData().getTotalAz() + "人");
                    mTvXdry.setText(sqListResponse.getData().getTotalXd() + "人");
                    mTvZdgzdx.setText(sqListResponse.getData().getTotalGz() + "人");
                    mTvSqjzrk.setText(sqListResponse.getData().getTotalJz() + "人");
                    mTvLdrk.setText(sqListResponse.getData().getTotalLd() + "人");
                    // Rental housing is counted in households, so it takes the "户" suffix instead
                    // of "人".
                    mTvFwcz.setText(sqListResponse.getData().getTotalCz() + "户");
                    mTvJszahz.setText(sqListResponse.getData().getTotalJsb() + "人");

                } else {
                    SnackBarUtils.showSnackBar(ivBack, sqListResponse.getMsg());
                }
                // Runs after either branch, closing the dialog that loadData opened.
                hideDialog();

            }

            @Override
            public void onError(int errorCode) {
                hideDialog();
                SnackBarUtils.showSnackBar(ivBack, "网络连接失败");
            }
        });
    }

    /**
     * All listed views route to this one method, which dispatches on the clicked view's id.
     */
    @OnClick({
            R.id.back, R.id.iv_detail
            , R.id.totalLl, R.id.totlaCjLl, R.id.totalDbhLl, R.id.totalXmsfLl, R.id.totalAzbLl, R.id.totalXdLl
            , R.id.totalZdgzLl, R.id.totalSqjzLl, R.id.totalLdLl, R.id.totalFwczLl, R.id.totalJszaLl
    })
    void onClick(View view) {
        // back closes the screen; iv_detail is explicitly excluded, so tapping it does nothing.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() != R.id.iv_detail) {
            // Each type key matches the name of the total shown in that row, e.g. the totalDbhLl
            // row sends "totalDb".
            String type = "";
            String title = "";
            if (view.getId() == R.id.totalLl) {
                type = "total";
                title = "网格总人数";
            } else if (view.getId() == R.id.totlaCjLl) {
                type = "totalCj";
                title = "残疾人数";
            } else if (view.getId() == R.id.totalDbhLl) {
                type = "totalDb";
                title = "低保户";
            } else if (view.getId() == R.id.totalXmsfLl) {
                type = "totalSf";
                title = "刑满释放人员";
            } else if (view.getId() == R.id.totalAzbLl) {
                type = "totalAz";
                title = "艾滋病患者";
            } else if (view.getId() == R.id.totalXdLl) {
                type = "totalXd";
                title = "吸毒人员";
            } else if (view.getId() == R.id.totalZdgzLl) {
                type = "totalGz";
                title = "重点关注人群";
            } else if (view.getId() == R.id.totalSqjzLl) {
                type = "totalJz";
                title = "社区矫正人口";
            } else if (view.getId() == R.id.totalLdLl) {
                type = "totalLd";
                title = "流动人口";
            } else if (view.getId() == R.id.totalFwczLl) {
                type = "totalCz";
                title = "房屋出租";
            } else if (view.getId() == R.id.totalJszaLl) {
                type = "totalJsb";
                title = "精神障碍患者";
            }
            // The detail screen gets mGridId as received in the Intent, not the id converted by
            // the first request.
            Intent intent = new Intent(TileSQListActivity.this, PopulDetailActivity.class);
            intent.putExtra("gridId", mGridId);
            intent.putExtra("type", type);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }
}
