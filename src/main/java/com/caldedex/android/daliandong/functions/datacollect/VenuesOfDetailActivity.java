/*
 * Shows the details of one venue. On creation it binds the views, opens a loading dialog and sends
 * two POST requests through HttpUtils. The venue request is keyed by the "id" intent extra and the
 * current user's id; its response fills the text rows, and the "role" extra decides whether three
 * extra rows are visible. The second request fetches a parameter item list and only reports a
 * failure status. Both callbacks call hideDialog, so the dialog closes on whichever response
 * arrives first.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.network.vo.ManageNatResponse;
import com.caldedex.android.daliandong.network.vo.SmallPlaceInfoResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.UserCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides getLayoutResId to name the detail layout, and calls showDialog and hideDialog, which
 * come from TileBaseActivity.
 */
public class VenuesOfDetailActivity extends TileBaseActivity {

    /**
     * Both values are read from the launching intent in loadData: venueId is sent as the request
     * id, and role is checked in the response callback to set row visibility.
     */
    private String venueId;
    private String role;
    /**
     * The back icon also serves as the anchor view for the failure snackbar in loadJyxz.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_csmc)
    TextView mTvCsmc;
    @BindView(R.id.tv_csdz)
    TextView mTvCsdz;
    @BindView(R.id.tv_jyxz)
    TextView mTvJyxz;
    @BindView(R.id.tv_csfzr)
    TextView mTvCsfzr;
    @BindView(R.id.tv_lxdh)
    TextView mTvLxdh;
    @BindView(R.id.tv_wgyxm)
    TextView mTvWgyxm;
    @BindView(R.id.tv_lxfs)
    TextView mTvLxfs;
    @BindView(R.id.tv_jdfgld)
    TextView mTvJdfgld;
    @BindView(R.id.tv_lxdh1)
    TextView mTvLxdh1;
    @BindView(R.id.tv_qywz)
    TextView mTvQywz;
    @BindView(R.id.tv_gnxzsydwmc)
    TextView mTvGnxzsydwmc;
    @BindView(R.id.tv_bz)
    TextView mTvBz;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * These three containers are the only views whose visibility is set from role once the venue
     * response succeeds.
     */
    @BindView(R.id.ll_qywz)
    LinearLayout mLlQywz;
    @BindView(R.id.ll_gnxzsydwmc)
    LinearLayout mLlGnxzsydwmc;
    @BindView(R.id.ll_bz)
    LinearLayout mLlBz;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_detail_of_venues;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before either request is sent, so the callbacks find the view fields
        // already set.
        ButterKnife.bind(this);
        // One dialog covers both requests and each callback hides it, so it disappears after the
        // first response rather than after both.
        showDialog("正在加载");
        loadData();
        loadJyxz();
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void loadJyxz() {
        // The request sends an empty pcode together with is_show_all set to Y; the callback reads
        // nothing from the response except its status.
        Map<String, String> map = new HashMap<>();
        map.put("pcode", "");
        map.put("is_show_all", "Y");

        HttpUtils.post(this, "http://api.example:8082/xly/app/sysparam/getItemList.html", map, new ResultCallback<ManageNatResponse>() {
            @Override
            public void onDataReceived(ManageNatResponse data) {
                hideDialog();
                // Any status other than 200 shows the failure message anchored on ivBack; a 200
                // response causes no visible change.
                if (200 != data.getStatus()) {
                    SnackBarUtils.showSnackBar(ivBack, "经营性质获取失败");
                }
            }
        });
    }

    private void loadData() {
        venueId = getIntent().getStringExtra("id");
        role = getIntent().getStringExtra("role");
        Map map = new HashMap<>();
        // The user id is taken from UserCenter's current user info at the moment the screen loads.
        map.put("userId", UserCenter.get().getUserInfo().getId());
        map.put("id", "" + venueId);

        HttpUtils.post(this, "http://api.example:8888//dztzSmallPlaceController.do?getSmallPlaceInfo", map, new ResultCallback<SmallPlaceInfoResponse>() {
            @Override
            public void onDataReceived(SmallPlaceInfoResponse data) {
                hideDialog();
                // When flag is false, no row is filled or toggled; the rows keep their layout
                // defaults and the server's message is shown instead.
                if (data.isFlag()) {
                    // role "3" gets the extra rows
                    if (role.equals("3")) {
                        mLlBz.setVisibility(View.VISIBLE);
                        mLlGnxzsydwmc.setVisibility(View.VISIBLE);
                        mLlQywz.setVisibility(View.VISIBLE);
                    } else {
                        mLlBz.setVisibility(View.GONE);
                        mLlGnxzsydwmc.setVisibility(View.GONE);
                        mLlQywz.setVisibility(View.GONE);
                    }
                    // Every field follows the same pattern: TextUtils.isEmpty treats null and ""
                    // alike, so a missing value clears the view and a present one is set as text.
                    // For example, a null address leaves mTvCsdz blank rather than showing "null".
                    if (TextUtils.isEmpty(data.getData().getName())) {
                        mTvTitle.setText("");
                    } else {
                        mTvTitle.setText("" + data.getData().getName());
                    }
                    // The name is written twice, once to the title bar and once to its own row.
                    if (TextUtils.isEmpty(data.getData().getName())) {
                        mTvCsmc.setText("");
                    } else {
                        mTvCsmc.setText("" + data.getData().getName());
                    }
                    if (TextUtils.isEmpty(data.getData().getAddress())) {
                        mTvCsdz.setText("");
                    } else {
                        mTvCsdz.setText("" + data.getData().getAddress());
                    }
                    if (TextUtils.isEmpty(data.getData().getType())) {
                        mTvJyxz.setText("");
                    } else {
                        mTvJyxz.setText("" + data.getData().getType());
                    }
                    if (TextUtils.isEmpty(data.getData().getChargeman())) {
                        mTvCsfzr.setText("");
                    } else {
                        mTvCsfzr.setText("" + data.getData().getChargeman());
                    }
                    if (TextUtils.isEmpty(data.getData().getLxdh())) {
                        mTvLxdh.setText("");
                    } else {
                        mTvLxdh.setText("" + data.getData().getLxdh());
                    }
                    if (TextUtils.isEmpty(data.getData().getWname())) {
                        mTvWgyxm.setText("");
                    } else {
                        mTvWgyxm.setText("" + data.getData().getWname());
                    }
                    if (TextUtils.isEmpty(data.getData().getWphone())) {
                        mTvLxfs.setText("");
                    } else {
                        mTvLxfs.setText("" + data.getData().getWphone());
                    }
                    if (TextUtils.isEmpty(data.getData().getJdCharge())) {
                        mTvJdfgld.setText("");
                    } else {
                        mTvJdfgld.setText("" + data.getData().getJdCharge());
                    }
                    if (TextUtils.isEmpty(data.getData().getJdChargePhone())) {
                        mTvLxdh1.setText("");
                    } else {
                        mTvLxdh1.setText("" + data.getData().getJdChargePhone());
                    }
                    // These last three values go into rows that are visible only for role "3", but
                    // they are filled for every role.
                    if (TextUtils.isEmpty(data.getData().getAreaLoc())) {
                        mTvQywz.setText("");
                    } else {
                        mTvQywz.setText("" + data.getData().getAreaLoc());
                    }
                    if (TextUtils.isEmpty(data.getData().getGnxzdw())) {
                        mTvGnxzsydwmc.setText("");
                    } else {
                        mTvGnxzsydwmc.setText("" + data.getData().getGnxzdw());
                    }
                    if (TextUtils.isEmpty(data.getData().getRemark())) {
                        mTvBz.setText("");
                    } else {
                        mTvBz.setText("" + data.getData().getRemark());
                    }
                } else {
                    // The snackbar is anchored on the title view and shows whatever message the
                    // server returned.
                    SnackBarUtils.showSnackBar(mTvTitle, data.getMsg());
                }
            }
        });
    }
}
